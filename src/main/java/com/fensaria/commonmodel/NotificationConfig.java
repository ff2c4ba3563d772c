package com.fensaria.commonmodel;

import android.content.Context;
import android.content.SharedPreferences;

public final class NotificationConfig {

	// GCM sender id (the project number of the push service account)
	public static String senderId = "YOUR_GCM_SENDER_ID";
	public static Class<?> notificationActivity = null;

	public static void setNotificationActivity(Class<?> activity) {
		notificationActivity = activity;
	}

	public static void saveRegistrationId(Context context, String regId) {
		SharedPreferences.Editor editor = context.getSharedPreferences("notification.pref", Context.MODE_PRIVATE).edit();
		editor.putString("regId", regId);
		editor.commit();
	}
}
