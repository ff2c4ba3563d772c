/*
 * Click handler for the social bind page's buttons. For the fb, qq and weibo buttons it records
 * socialType, then either reconnects at once when that account is already bound or shows a confirm
 * dialog whose positive button runs the same connect through a per-service listener. The next
 * button calls SocialBindPage.goNext instead.
 */
package com.fensaria.wedo.view.createaccount;

import android.view.View;

import com.fensaria.wedo.R;

final class SocialConnectClickListener implements android.view.View.OnClickListener
{
	SocialBindPage page;
	SocialConnectClickListener(SocialBindPage page)
	{
		this.page = page;
	}

	@Override
	public final void onClick(View view)
	{
		page.logger.log("XOnClickListener onClick:");
		// Set to 1 only when a positive button was added, so the dialog built above is shown only
		// in the not-yet-bound cases.
		byte byte0 = 0;
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(page.getContext());
		builder.setTitle(R.string.others_socialAccount_bind_title);
		builder.setNegativeButton(R.string.com_cancel, null);
		View view1 = page.getInflater().inflate(R.layout.com_soical_connect_tip, null);
		builder.setView(view1);
		switch(view.getId())
		{
		default:
			break;

		case R.id.createaccount_page2_btn_fb:
			page.socialType = 1;
			// socialType runs from 1 to 3, so boundFlags is indexed 0 for fb, 1 for qq and 2 for
			// weibo.
			if(page.boundFlags[page.socialType - 1])
			{
				page.logger.log("FB disconnect");
				SocialBindPage.expectBindResult(page);
				page.fbAuth.connectSocial(page.socialHandler, true);
			} else
			{
				page.logger.log("FB connect");
				builder.setPositiveButton(R.string.com_sure, new FbBindConfirmListener(this));
				byte0 = 1;
			}
			break;

		case R.id.createaccount_page2_btn_qq:
			page.socialType = 2;
			if(page.boundFlags[page.socialType - 1])
			{
				page.logger.log("QQ disconnect");
				SocialBindPage.expectBindResult(page);
				page.qqAuth.connectSocial(page.socialHandler, true);
			} else
			{
				page.logger.log("QQ connect");
				builder.setPositiveButton(R.string.com_sure, new QqBindConfirmListener(this));
				byte0 = 1;
			}
			break;

		case R.id.createaccount_page2_btn_weibo:
			page.socialType = 3;
			if(page.boundFlags[page.socialType - 1])
			{
				page.logger.log("Weibo disconnect");
				SocialBindPage.expectBindResult(page);
				page.weiboAuth.connectSocial(page.socialHandler, true);
			} else
			{
				page.logger.log("Weibo connect");
				builder.setPositiveButton(R.string.com_sure, new WeiboBindConfirmListener(this));
				byte0 = 1;
			}
			break;

		case R.id.createaccount_page2_btn_next:
			SocialBindPage.goNext(page);
			break;
		}
		if(byte0 != 0)
		{
			try
			{
				// A failure to show the dialog is logged by its message and not rethrown.
				builder.show();
			}
			catch(Exception exception)
			{
				page.logger.log(exception.getMessage());
			}
		}
	}
}
