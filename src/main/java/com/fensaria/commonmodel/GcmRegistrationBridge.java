package com.fensaria.commonmodel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.android.gcm.GCMRegistrar;

public final class GcmRegistrationBridge {
	private static Handler handler = null;
	
	public static void setHandler(Handler handler) {
		GcmRegistrationBridge.handler = handler;
	}
	
	public static boolean register(final Context context, final String regId) {
		GCMRegistrar.setRegisteredOnServer(context, true);
		NotificationConfig.saveRegistrationId(context, regId);
		Message message1 = new Message();
		Bundle bundle = new Bundle();
		message1.what = 0;
		bundle.putString("regID", regId);
		message1.setData(bundle);
		handler.sendMessage(message1);
		return true;
	}

	public static void unregister(final Context context, final String regId) {
		GCMRegistrar.setRegisteredOnServer(context, false);
		Message message1 = new Message();
		Bundle bundle = new Bundle();
		message1.what = 1;
		bundle.putString("regID", regId);
		message1.setData(bundle);
		handler.sendMessage(message1);
	}
}
