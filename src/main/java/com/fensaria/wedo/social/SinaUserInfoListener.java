/*
 * Handles the Weibo users/show reply that connectSocial requests for a saved, still-valid token. A
 * parsed profile with name and image URL is saved to UserPrefs. Any non-empty parse result posts
 * message 49, the same code SinaAuthListener sends after a new login; SDK and I/O errors post 48
 * instead.
 */
package com.fensaria.wedo.social;

import android.os.Message;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

final class SinaUserInfoListener implements RequestListener {
	
	private SinaLogin owner = null;
	
	SinaUserInfoListener(SinaLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(String response) {
		
		owner.logger.logError("onComplete:" + response);
		List<Map<String, String>> logins = null;
    	logins = owner.parser.parse(owner.endpoints.socialSina, response);
        // An empty parse result posts nothing, so the caller hears neither 49 nor 48.
        if (logins.size() > 0) {
			Map<String, String> map = logins.get(0);
			
			// Both keys are required; a reply missing either still posts 49 but leaves the saved
			// name and image unchanged.
			if(map.containsKey("name") && map.containsKey("profile_image_url")) {
	        	owner.prefs.putString("Sina_UserName", map.get("name"));
	        	owner.prefs.putString("Sina_ImgURL", map.get("profile_image_url"));
			}
        
        	owner.logger.logError("setIsConnect:");
        	Message msgout = new Message();
        	msgout.what = 49;
        	owner.handler.sendMessage(msgout);
        }
         
	}

	@Override
	public void onError(WeiboException e) {
		owner.logger.logError("WeiboException:");
		owner.logger.logError(e.toString());
		owner.handler.sendEmptyMessage(48);
	}

	@Override
	public void onIOException(IOException e) {
		owner.logger.logError("IOException:");
		owner.handler.sendEmptyMessage(48);
	}
	
}
