/*
 * Handles taps on the user-info page's social buttons and editable rows, and does nothing while
 * page.connected is false. An fb, qq or weibo tap sets socialType to 1, 2 or 3. If that account is
 * already bound, the provider's connectSocial runs at once; otherwise a confirmation dialog runs
 * it through FbConnectListener, QqConnectListener or WeiboConnectListener. The email and nickname
 * rows open OthersCell0 for result with request code 0.
 */
package com.fensaria.wedo.view.others;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.fensaria.wedo.R;

final class SocialBindClickListener implements View.OnClickListener
{

	OthersPage0 page;

	/**
	 * Instantiates a new social bind click listener.
	 * 
	 * @param others the others
	 */
	SocialBindClickListener(OthersPage0 others) 
	{
		this.page = others;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) 
	{
		if (page.connected == true)
		{
			page.clickSound.play();

			page.logger.log("XOnClickListener:");

			Intent intent = new Intent();

			// Only an unbound social button sets this; the other branches act directly and never
			// show the builder.
			boolean showDialog = false;

			// 建立對話盒
			AlertDialog.Builder builder = new AlertDialog.Builder(page);
			builder.setTitle(R.string.others_socialAccount_bind_title);
			// A null listener makes Cancel just close the dialog.
			builder.setNegativeButton(R.string.com_cancel, null);
			
			View dialogView = page.getLayoutInflater().inflate(R.layout.com_soical_connect_tip, null);
			builder.setView(dialogView);

			// 對話盒內容
			switch (v.getId()) 
			{
				case R.id.others_page0_btn_fb:
					page.socialType = 1;

					// socialType 1, 2 and 3 index socialBound 0, 1 and 2.
					if (page.socialBound[page.socialType - 1]) 
					{
						page.logger.log("FB disconnect");
						page.prepareConnect();
						page.facebookLogin.connectSocial(page.socialHandler, true);
					} 
					else 
					{
						page.logger.log("FB connect");

						builder.setPositiveButton(R.string.com_sure,
								new FbConnectListener(this));

						showDialog = true;
					}
					break;

				case R.id.others_page0_btn_qq:
					page.socialType = 2;

					if (page.socialBound[page.socialType - 1]) 
					{
						page.logger.log("QQ disconnect");
						page.prepareConnect();
						page.qqLogin.connectSocial(page.socialHandler, true);
					} 
					else 
					{
						page.logger.log("QQ connect");

						builder.setPositiveButton(R.string.com_sure,
								new QqConnectListener(this));

						showDialog = true;
					}
					break;

				case R.id.others_page0_btn_weibo:
					page.socialType = 3;

					if (page.socialBound[page.socialType - 1]) 
					{
						page.logger.log("Weibo disconnect");
						page.prepareConnect();
						page.sinaLogin.connectSocial(page.socialHandler, true);
					}
					else 
					{
						page.logger.log("Weibo connect");

						builder.setPositiveButton(R.string.com_sure,
								new WeiboConnectListener(this));

						showDialog = true;
					}
					break;

				case R.id.others_page0_layout5:
					page.socialType = 4;

					intent.putExtra("title", R.string.others_update_email);
					intent.putExtra("value", page.emailText.getText().toString());
					intent.putExtra("hint", R.string.ca_tip5);
					// Type 0 and 1 are the values CellSubmitClickListener's switch treats as email
					// and nickname.
					intent.putExtra("type", 0);
					intent.setClass(page, OthersCell0.class);

					page.startActivityForResult(intent, 0);

					break;

				case R.id.others_page0_layout4:
					page.socialType = 5;

					page.logger.log(Integer.toString(page.prefs.getString("FB_Token").length()));
					page.logger.log(Integer.toString(page.prefs.getString("QQ_Token").length()));
					page.logger.log(Integer.toString(page.prefs.getString("Sina_Token").length()));

					// The nickname editor opens only when all three provider tokens are empty;
					// with any token stored, the tap ends here with nothing shown.
					if (page.prefs.getString("FB_Token").length() > 0
							|| page.prefs.getString("QQ_Token").length() > 0
							|| page.prefs.getString("Sina_Token").length() > 0) {
						break;
					}

					intent.putExtra("title", R.string.others_update_nickname);
					intent.putExtra("value", page.prefs.getString("PREF_UserName"));
					intent.putExtra("hint", R.string.ca_tip4);
					intent.putExtra("type", 1);
					intent.setClass(page, OthersCell0.class);

					page.startActivityForResult(intent, 0);
					break;
			}

			if (showDialog)
			{
				try 
				{
					builder.show();
				} 
				catch (Exception e) 
				{
					// A failure to show the dialog is logged instead of propagating.
					page.logger.log(e.getMessage());
				}
			}
		}
	}
}
