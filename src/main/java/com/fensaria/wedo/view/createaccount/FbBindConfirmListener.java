/*
 * Positive-button handler for the confirm dialog that SocialConnectClickListener shows when fb is
 * not yet bound. It calls SocialBindPage.expectBindResult, then fbAuth.connectSocial, which
 * reports to socialHandler.
 */
package com.fensaria.wedo.view.createaccount;

import android.content.DialogInterface;

final class FbBindConfirmListener implements DialogInterface.OnClickListener
{
	private SocialConnectClickListener connectListener;
	
	FbBindConfirmListener(SocialConnectClickListener connectListener)
	{
		this.connectListener = connectListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		SocialBindPage.expectBindResult(connectListener.page);
		connectListener.page.fbAuth.connectSocial(connectListener.page.socialHandler, true);
	}
}
