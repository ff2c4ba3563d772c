package com.fensaria.wedo.social;

import com.facebook.Session;
import com.facebook.SessionState;

final class FacebookLogoutCallback implements Session.StatusCallback {

	private FacebookLogin owner;

	FacebookLogoutCallback(FacebookLogin xLoginFacebook) {
		this.owner = xLoginFacebook;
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
