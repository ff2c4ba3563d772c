// Stand-in for the Sina Weibo Android SDK: an error of the authorization dialog.
package com.weibo.sdk.android;

public class WeiboDialogError extends Throwable {

	public WeiboDialogError(String message) {
		super(message);
	}
}
