/*
 * Handles the messages that carry a loaded avatar or a social profile. Code 1 either sends the
 * bind request or refreshes the view, depending on page.bindingSocial. Codes 2, 3 and 4 read a qq,
 * weibo or fb profile bundle, store the name and start loading its avatar. When a profile lacks
 * its expected key, the progress dialog is cancelled and a token-invalid alert is shown if that
 * provider's rule says so.
 */
package com.fensaria.wedo.view.others;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.R;

import java.util.ArrayList;
import java.util.List;

final class LoginHandler extends Handler
{
	/**
	 * Instantiates a new login handler.
	 * 
	 * @param page the page
	 */
	LoginHandler(OthersPage0 page) 
	{
		this.page = page;
	}

	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg) 
	{
		page.logger.log("ImgHandler:");
		
		boolean tokenValid = true;
		
	    // The alert is built for every message but shown only when tokenValid ends up false; its
	    // OK button has no listener and just closes it.
	    AlertDialog.Builder builder = new AlertDialog.Builder(page);
	    builder.setTitle(R.string.others_social_token_invalid_title);
	    builder.setMessage(R.string.others_social_token_invalid_msg);
	    builder.setPositiveButton(R.string.com_sure, null);
		
		switch (msg.what) 
		{
			// ImageLoadTask sends code 1 once page.avatarBitmap has been set.
			case 1:
				if(page.bindingSocial)
					page.sendBindRequest();
				else
					page.updateView();

				break;
				
			case 2:
				Bundle qqData = msg.getData();
				if(qqData.containsKey("figureurl_qq_2"))
				{
					page.socialName = qqData.getString("nickname");
					page.loadAvatar(qqData.getString("figureurl_qq_2"), page.imgHandler);
				}
				else
				{
					page.progressDialog.cancel();
					
					tokenValid = false;
				}
				
				break;
				
			case 3:
				Bundle weiboData = msg.getData();
				page.logger.logSeparator();
				// Without avatar_large, only an error_code in the list below marks the token
				// invalid; a missing or unlisted code just cancels progress.
				if(weiboData.containsKey("avatar_large"))
				{
					page.logger.log("bundle.containsKey(avatar_large)");
					
					page.socialName = weiboData.getString("name");
					page.loadAvatar(weiboData.getString("avatar_large"), page.imgHandler);
				}
				else
				{
					page.progressDialog.cancel();
					
					if(weiboData.containsKey("error_code"))
					{
						String errorCode = weiboData.getString("error_code");
						
						// Weibo error codes treated as an invalid token
						List<String> invalidTokenCodes = new ArrayList<String>();
						invalidTokenCodes.add("21301");
						invalidTokenCodes.add("21314");
						invalidTokenCodes.add("21315");
						invalidTokenCodes.add("21316");
						invalidTokenCodes.add("21317");
						invalidTokenCodes.add("21327");
						
						if(invalidTokenCodes.contains(errorCode))
							tokenValid = false;
					}
				}
				
				break;
				
			case 4:
				Bundle fbData = msg.getData();
				if(fbData.containsKey("name"))
				{
					page.socialName = fbData.getString("name");
					page.loadAvatar(page.facebookLogin.buildAvatarUrl(page.prefs.getString("FB_UUID")), page.imgHandler);
				}
				else
				{
					page.progressDialog.cancel();
					// A missing CODE leaves the token valid, and so does 200; any other value
					// shows the alert.
					if(fbData.containsKey("CODE") == true)
					{
						if(fbData.getInt("CODE") != 200)
							tokenValid = false;
					}
				}
				
				break;
		}
		
		if(tokenValid == false)
	    {
	    	try 
			{
				builder.show();
			} 
			catch (Exception e) 
			{
			}
	    }
		
		super.handleMessage(msg);
	}
	
	/** The page. */
	private OthersPage0 page;
};
