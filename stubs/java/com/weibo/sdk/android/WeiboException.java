// Stand-in for the Sina Weibo Android SDK: an error answered by Weibo.
package com.weibo.sdk.android;

public class WeiboException extends Exception {

	public WeiboException(String message) {
		super(message);
	}
}
