/*
 * Status callback for a session reopened from a stored token. When the session reports open, it
 * requests the current user through FacebookUserCallback, which completes the connection; other
 * states are only logged.
 */
package com.fensaria.wedo.social;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

final class FacebookSessionCallback implements Session.StatusCallback {

	private FacebookLogin owner;

	FacebookSessionCallback(FacebookLogin owner) {
		this.owner = owner;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		owner.logger.logError("openActiveSessionWithAccessToken callback");
		owner.logger.logError("state:" + state.toString());
		if (session.isOpened()) {
			owner.logger.logError("isOpend");
			Request.executeMeRequestAsync(session, new FacebookUserCallback(owner));
			return;
		}
	}

}
