/*
 * Receives the result of the Weibo SDK authorization started by SinaLogin. On completion with all
 * three expected keys, it copies token, expiry and user id into SinaLogin's fields and UserPrefs,
 * installs a new access token on the Weibo instance and posts message 49 to the handler given to
 * connectSocial. The other callbacks only show a toast.
 */
package com.fensaria.wedo.social;

import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

final class SinaAuthListener implements WeiboAuthListener {
	
	private SinaLogin owner = null;
	
	SinaAuthListener(SinaLogin owner) {
		this.owner = owner;
	}

	// sina call back
	@Override
	public void onCancel() {
		Toast.makeText(owner.getContext(), "Auth cancel", Toast.LENGTH_LONG).show();
	}

	// sina call back
	@Override
	public void onComplete(Bundle values) {
		

		owner.logger.logError("AuthDialogListener onComplete:");
		// Logging the returned keys shows which fields came back when the check below fails.
		owner.logger.logError(values.keySet().toString());

		// If any key is missing, everything is skipped, so the caller gets no message at all for
		// an incomplete bundle.
		if(values.containsKey("access_token") && values.containsKey("expires_in") && values.containsKey("uid")) {
			owner.token = values.getString("access_token");
			owner.expires = values.getString("expires_in");
			owner.uuid = values.getString("uid");
			
			// Saved so the autoLogin path of connectSocial can reuse them later.
			owner.prefs.putString("Sina_Token", owner.token);
			owner.prefs.putString("Sina_Expires", owner.expires);
			owner.prefs.putString("Sina_UUID", owner.uuid);

	    	owner.weibo.accessToken = new Oauth2AccessToken(owner.token, owner.expires);
			
	    	owner.logger.logError("setIsConnect:");
	    	Message msgout = new Message();
	    	msgout.what = 49;
	    	// 49 is the same code SinaUserInfoListener sends after a saved token is confirmed.
	    	owner.handler.sendMessage(msgout);
        
		}
		
	}

	// sina call back
	@Override
	public void onError(WeiboDialogError e) {
		Toast.makeText(owner.getContext(), "Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

	// sina call back
	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(owner.getContext(), "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

}
