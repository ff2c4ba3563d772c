// Stand-in for the GCM client library (gcm.jar, names as ProGuarded in the app): hands registrations and messages on.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	// onRegistered
	protected abstract void b(Context context, String regId);

	// onUnregistered
	protected abstract void c(Context context, String regId);

	protected abstract void onMessage(Context context, Intent intent);

	// onDeletedMessages
	protected void a(Context context) {
	}

	// onError
	public abstract void a(String errorId);

	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		handle(this, intent);
	}

	final void handle(Context context, Intent intent) {
		if (REGISTRATION.equals(intent.getAction()))
			b(context, intent.getStringExtra("registration_id"));
		else if (RECEIVE.equals(intent.getAction()))
			onMessage(context, intent);
	}
}
