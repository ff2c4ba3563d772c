package com.fensaria.commonmodel;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.gcm.GCMRegistrar;

import java.util.Locale;

public final class IGS_Common {

	private static final IGS_Common instance = new IGS_Common();
	private static Context context = null;

	public String deviceId = "";
	public String macAddress = "";
	public String uuid = "";
	public String osName = "";
	public String osVersion = "";
	public String deviceModel = "";
	public String device = "";
	public String locale = "zh-Hant";
	public String language = "zh-Hant";

	private IGS_Common() {
	}

	public static IGS_Common getInstance() {
		return instance;
	}

	public static void setContext(Context context) {
		IGS_Common.context = context;
	}

	public final void loadDeviceInfo() {
		osName = "Android";
		osVersion = Build.VERSION.RELEASE;
		deviceModel = Build.MODEL;
		device = Build.DEVICE;
	}

	public final void loadDeviceId(ContentResolver resolver) {
		deviceId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
		macAddress = deviceId;
		uuid = deviceId;
	}

	public final void loadLocale() {
		locale = localeName(Locale.getDefault());
		language = locale;
	}

	public final void updateLanguage() {
		language = localeName(Locale.getDefault());
	}

	// 簡體: zh-CN, zh-SG and the Hans script; 繁體 otherwise
	private static String localeName(Locale current) {
		if ("Hans".equals(current.getScript())
				|| ("zh".equals(current.getLanguage()) && ("CN".equals(current.getCountry()) || "SG".equals(current.getCountry()))))
			return "zh-Hans";
		return "zh-Hant";
	}

	public final void initPush(Handler handler, Class<?> activity) {
		GcmRegistrationBridge.setHandler(handler);
		NotificationConfig.setNotificationActivity(activity);
		final String regId = GCMRegistrar.getRegistrationId(context);
		if (regId.length() == 0) {
			GCMRegistrar.register(context, NotificationConfig.senderId);
		} else {
			GcmRegistrationBridge.register(context, regId);
		}
	}
}
