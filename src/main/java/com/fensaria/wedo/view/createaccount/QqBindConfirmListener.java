/*
 * Positive-button handler for the confirm dialog that SocialConnectClickListener shows when qq is
 * not yet bound. It calls SocialBindPage.expectBindResult, then qqAuth.connectSocial, which
 * reports to socialHandler.
 */
package com.fensaria.wedo.view.createaccount;

import android.content.DialogInterface;

final class QqBindConfirmListener implements DialogInterface.OnClickListener
{
	private SocialConnectClickListener connectListener;
	
	QqBindConfirmListener(SocialConnectClickListener connectListener)
	{
		this.connectListener = connectListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		SocialBindPage.expectBindResult(connectListener.page);
		connectListener.page.qqAuth.connectSocial(connectListener.page.socialHandler, true);
	}
}
