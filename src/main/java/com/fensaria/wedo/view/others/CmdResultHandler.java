/*
 * Reacts on the handler's thread to the result codes sent after user-info requests. Every message
 * first cancels the progress dialog and builds a fresh result dialog with an OK button, but only
 * code 10 fills and shows it. Code 10 reports a social-account bind, 11 shows fetched user info
 * and 9999 stops the loading indicator; other codes do nothing further.
 */
package com.fensaria.wedo.view.others;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fensaria.wedo.R;

final class CmdResultHandler extends Handler 
{
	/**
	 * Instantiates a new cmd result handler.
	 * 
	 * @param page the page
	 */
	CmdResultHandler(OthersPage0 page) 
	{
		this.page = page;
	}

	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg)
	{
		page.logger.log("CmdHandler:");

		page.progressDialog.cancel();
		
		page.resultDialog = new AlertDialog.Builder(page);
		
		page.resultDialog.setPositiveButton(R.string.com_sure, new DismissDialogListener());
		
		switch (msg.what) 
		{
			// PageRequestListener replaces page.account before sending 10, so getResult reads the
			// account parsed from that reply.
			case 10:
				page.refreshSocialButtons();
				
				// 檢查綁定結果
                switch(page.account.getResult())
                {
                	// 無效
	                case -2:
	                	// For -2, the stored id of the chosen provider is compared with the one
	                	// now in prefs, and that provider's connectSocial runs with false; for a
	                	// socialType outside 1 to 3 both ids stay empty and compare equal, which
	                	// chooses tip3.
	                	String previousId = "";
	                	String currentId = "";
	                	
	                	switch(page.socialType)
	                	{
	                		case 1:
	                			previousId = page.fbAccountId;
	                			currentId = page.prefs.getString("FB_UUID");
	                			page.facebookLogin.connectSocial(page.socialHandler, false);
	                			
	                			break;
	                		case 2:
	                			previousId = page.qqAccountId;
	                			currentId = page.prefs.getString("QQ_UUID");
	                			page.qqLogin.connectSocial(page.socialHandler, false);
	                			
	                			break;
	                		case 3:
	                			previousId = page.sinaAccountId;
	                			currentId = page.prefs.getString("Sina_UUID");
	                			page.sinaLogin.connectSocial(page.socialHandler, false);
	                			
	                			break;
	                	}
	                	
	                	if (previousId.equals(currentId)) {
							page.resultDialog.setTitle(R.string.ca_social_connect_tip3);

						} else {
							page.resultDialog.setTitle(R.string.ca_social_connect_tip4);
						}
                		break;
                		
					// 成功
					case 0:
						// socialType 1 to 3 maps to socialBound index 0 to 2; the first successful
						// bind flips the flag and reports bound, and later ones report updated.
						if (!page.socialBound[page.socialType - 1]) {
							page.resultDialog.setTitle(R.string.others_socialAccount_bind_title);
							page.resultDialog.setMessage(R.string.others_social_bind_succeed);

							page.socialBound[page.socialType - 1] = true;
						}
						else {
							page.resultDialog.setTitle(R.string.others_socialAccount_bind_title);
							page.resultDialog.setMessage(R.string.others_social_update_succeed);
						}

						break;
						
					// 失敗
					default:
						page.resultDialog.setTitle(R.string.others_social_bind_failed);
						break;
            	}
                
                try {
					page.resultDialog.show();

				} catch (Exception e) {
				}
                
                break;
            
			// 查詢結果
			case 11:
				page.showUserInfo();
				if(page.socialType == 0)
					page.loadingView.setVisibility(View.GONE);
				break;
		
			// 請求失敗
			case 9999:
				page.loadingView.setLoading(false);
				break;
		}
		
		super.handleMessage(msg);
	}
	
	/** The page. */
	private OthersPage0 page;
}
