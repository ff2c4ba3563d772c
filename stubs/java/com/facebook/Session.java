// Stand-in for the Facebook Android SDK 3: signs in on this machine.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.UUID;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static Session activeSession = null;

	private final Context context;
	private SessionState state = SessionState.CLOSED;
	private AccessToken accessToken = null;

	private Session(Context context) {
		this.context = context.getApplicationContext();
	}

	// the user of this install: one id and one token, made on first sign-in
	static SharedPreferences user(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("com.facebook.standin", Context.MODE_PRIVATE);
		if (!prefs.contains("id")) {
			UUID uuid = UUID.randomUUID();
			String id = String.format("100%012d", Math.abs(uuid.getMostSignificantBits() % 1000000000000L));
			prefs.edit().putString("id", id).putString("token", "fb" + uuid.toString().replace("-", "")).commit();
		}
		return prefs;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	// no login screen: the user of this install is signed in at once
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		String token = user(activity).getString("token", "");
		Date expires = new Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000);
		return openActiveSessionWithAccessToken(activity, AccessToken.createFromExistingAccessToken(token, expires, null,
				AccessTokenSource.FACEBOOK_APPLICATION_SERVICE, null), callback);
	}

	public static Session openActiveSessionWithAccessToken(Context context, AccessToken accessToken, StatusCallback callback) {
		Session session = new Session(context);
		activeSession = session;
		if (accessToken.token != null && accessToken.token.length() > 0
				&& (accessToken.expires == null || accessToken.expires.after(new Date()))) {
			session.accessToken = accessToken;
			session.state = SessionState.OPENED;
		}
		if (callback != null)
			callback.call(session, session.state, null);
		return session;
	}

	public final boolean isOpened() {
		return state == SessionState.OPENED;
	}

	public final boolean isClosed() {
		return state == SessionState.CLOSED;
	}

	public final void closeAndClearTokenInformation() {
		accessToken = null;
		state = SessionState.CLOSED;
	}

	public final String getAccessToken() {
		return accessToken == null ? null : accessToken.token;
	}

	public final Date getExpirationDate() {
		return accessToken == null ? null : accessToken.expires;
	}

	public final boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return isOpened();
	}

	final Context getContext() {
		return context;
	}
}
