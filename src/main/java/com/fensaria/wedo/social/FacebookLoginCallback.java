/*
 * Handles status changes of the interactive Facebook login. Once the session is open, it saves the
 * access token as FB_Token and the expiry in milliseconds as FB_Expires, which connectSocial reads
 * back on the next auto-login. It then asks for the current user through FacebookUserCallback.
 */
package com.fensaria.wedo.social;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

final class FacebookLoginCallback implements Session.StatusCallback {

	private FacebookLogin owner;

	FacebookLoginCallback(FacebookLogin owner) {
		this.owner = owner;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		owner.logger.logError("LoginCallBack");
		owner.logger.logError(state.toString());
		if (session.isOpened()) {
			owner.logger.logError("session is open");
			String seconds = Long.toString(session.getExpirationDate().getTime()).substring(0, 10);
			owner.logger.logError("time:" + session.getExpirationDate().getTime());
			owner.logger.logError("time toString:" + session.getExpirationDate().toString());
			owner.prefs.putString("FB_Token", session.getAccessToken());
			owner.prefs.putString("FB_Expires", Long.toString(session.getExpirationDate().getTime()));
			Request.executeMeRequestAsync(session, new FacebookUserCallback(owner));
		}
	}

}
