/*
 * Status callback that closes an open session, clears its token and reports not connected through
 * setIsConnect(false).
 */
package com.fensaria.wedo.social;

import com.facebook.Session;
import com.facebook.SessionState;

final class FacebookLogoutCallback implements Session.StatusCallback {

	private FacebookLogin owner;

	FacebookLogoutCallback(FacebookLogin owner) {
		this.owner = owner;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		owner.logger.logError("LogoutCallBack");
		if (session.isOpened()) {
			session.closeAndClearTokenInformation();
			owner.setIsConnect(false);
		}
	}

}
