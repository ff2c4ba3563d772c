// Stand-in for the Facebook Android SDK 3: the profile picture of a user (blank on this machine).
package com.facebook.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ProfilePictureView extends FrameLayout {

	private String profileId = null;

	public ProfilePictureView(Context context) {
		super(context);
	}

	public final void setProfileId(String profileId) {
		this.profileId = profileId;
	}
}
