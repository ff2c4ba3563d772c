// Stand-in for the Sina Weibo Android SDK: signs in on this machine.
package com.weibo.sdk.android;

public class Weibo {

	private static Weibo instance = null;

	public Oauth2AccessToken accessToken = null;

	private Weibo() {
	}

	public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
		if (instance == null)
			instance = new Weibo();
		return instance;
	}
}
