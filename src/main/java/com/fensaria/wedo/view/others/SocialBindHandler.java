/*
 * Dispatches its pairs of codes per provider: 17, 33 and 49 fetch the fb, qq or weibo profile into
 * page.imgHandler, mark binding as started and show progress, while 16, 32 and 48 cancel binding.
 */
package com.fensaria.wedo.view.others;

import android.os.Handler;
import android.os.Message;

final class SocialBindHandler extends Handler
{
	/**
	 * Instantiates a new social bind handler.
	 * 
	 * @param page the page
	 */
	SocialBindHandler(OthersPage0 page)
	{
		this.page = page;
	}

	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg)
	{
		page.logger.log("SocialHandler:");
		super.handleMessage(msg);

		switch(msg.what)
		{
			case 16:
				page.cancelBinding();
				break;
				
			// Each provider reads its own prefs keys: fb needs only FB_UUID, while qq and weibo
			// take both token and UUID.
			case 17:
				page.facebookLogin.fetchProfile(page.prefs.getString("FB_UUID"), page.imgHandler);
				page.startBinding();
				page.progressDialog.show();
				break;
				
			case 32:
				page.cancelBinding();
				break;
				
			case 33:
				page.qqLogin.fetchProfile(page.prefs.getString("QQ_Token"), page.prefs.getString("QQ_UUID"), page.imgHandler);
				page.startBinding();
				page.progressDialog.show();
				break;
			
			case 48:
				page.cancelBinding();
				break;

			case 49:
				page.sinaLogin.requestUserInfo(page.prefs.getString("Sina_Token"), page.prefs.getString("Sina_UUID"), page.imgHandler);
				page.startBinding();
				page.progressDialog.show();
				break;
		}
	}
	
	/** The page. */
	private OthersPage0 page;
}
