// Stand-in for the GCM client library (gcm.jar): registers on this machine.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}

	// makes a registration id and hands it to <app package>.GCMIntentService, as GCM's broadcast does
	public static void register(Context context, String... senderIds) {
		String regId = "APA91b" + UUID.randomUUID().toString().replace("-", "");
		prefs(context).edit().putString("regId", regId).commit();
		Intent intent = new Intent(GCMBaseIntentService.REGISTRATION);
		intent.putExtra("registration_id", regId);
		try {
			GCMBaseIntentService service = (GCMBaseIntentService) context.getClassLoader()
					.loadClass(context.getPackageName() + ".GCMIntentService").newInstance();
			service.handle(context, intent);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getRegistrationId(Context context) {
		return prefs(context).getString("regId", "");
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean("onServer", flag).commit();
	}

	public static boolean isRegisteredOnServer(Context context) {
		return prefs(context).getBoolean("onServer", false);
	}
}
