/*
 * Positive-button handler for the confirm dialog that SocialConnectClickListener shows when weibo
 * is not yet bound. It calls SocialBindPage.expectBindResult, then weiboAuth.connectSocial, which
 * reports to socialHandler.
 */
package com.fensaria.wedo.view.createaccount;

import android.content.DialogInterface;

final class WeiboBindConfirmListener implements DialogInterface.OnClickListener
{
	private SocialConnectClickListener connectListener;
	
	WeiboBindConfirmListener(SocialConnectClickListener connectListener)
	{
		this.connectListener = connectListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		SocialBindPage.expectBindResult(connectListener.page);
		connectListener.page.weiboAuth.connectSocial(connectListener.page.socialHandler, true);
	}
}
