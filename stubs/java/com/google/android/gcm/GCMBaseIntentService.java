// Stand-in for the GCM client library (gcm.jar): hands registrations and messages on.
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

	protected abstract void onRegistered(Context context, String regId);

	protected abstract void onUnregistered(Context context, String regId);

	protected abstract void onMessage(Context context, Intent intent);

	protected void onDeletedMessages(Context context) {
	}

	public abstract void onError(String errorId);

	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		handle(this, intent);
	}

	final void handle(Context context, Intent intent) {
		if (REGISTRATION.equals(intent.getAction()))
			onRegistered(context, intent.getStringExtra("registration_id"));
		else if (RECEIVE.equals(intent.getAction()))
			onMessage(context, intent);
	}
}
