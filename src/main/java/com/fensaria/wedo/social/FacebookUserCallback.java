/*
 * Completes a Facebook connection when the user request returns. A user replaces the owner's view
 * with a ProfilePictureView, is saved as FB_UUID and FB_UserName, and is reported as connected.
 */
package com.fensaria.wedo.social;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;
import com.facebook.widget.ProfilePictureView;

final class FacebookUserCallback implements Request.GraphUserCallback {

	private FacebookLogin owner;

	FacebookUserCallback(FacebookLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onCompleted(GraphUser user, Response response) {
		owner.logger.logError("XGraphUserCallback onCompleted:");
		if (user != null) {
			owner.logger.logError("Session Request OK");
			owner.profileView = new ProfilePictureView(owner.getContext());
			owner.profileView.setProfileId(user.getId());
			owner.setView(owner.profileView);
			owner.prefs.putString("FB_UUID", user.getId());
			owner.prefs.putString("FB_UserName", user.getName());
			owner.setIsConnect(true);
			return;
		}
		// A response with no user restarts the interactive login.
		owner.login();
	}

}
