// Stand-in for the Sina Weibo Android SDK: single sign-on, signs the user of this install in at once.
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;

import java.util.UUID;

public class SsoHandler {

	private final Activity activity;
	private final Weibo weibo;

	public SsoHandler(Activity activity, Weibo weibo) {
		this.activity = activity;
		this.weibo = weibo;
	}

	// the user of this install: one uid and one token (which names the uid), made on first sign-in
	public void authorize(WeiboAuthListener listener) {
		SharedPreferences prefs = activity.getSharedPreferences("com.weibo.standin", Context.MODE_PRIVATE);
		if (!prefs.contains("uid")) {
			UUID uuid = UUID.randomUUID();
			String uid = String.format("%010d", Math.abs(uuid.getMostSignificantBits() % 10000000000L));
			prefs.edit().putString("uid", uid).putString("token", "2.00" + uid + "." + uuid.toString().replace("-", "")).commit();
		}
		Bundle values = new Bundle();
		values.putString("access_token", prefs.getString("token", ""));
		values.putString("expires_in", "7776000");
		values.putString("uid", prefs.getString("uid", ""));
		weibo.accessToken = new Oauth2AccessToken(values.getString("access_token"), values.getString("expires_in"));
		listener.onComplete(values);
	}
}
