/*
 * Top-up button of the insufficient-funds dialog. It calls startGooglePlay on a new
 * GooglePlayLauncher built with the page context and 112, then cancels the dialog.
 */
package com.fensaria.wedo.view.market;

import android.content.DialogInterface;

final class TopUpListener implements DialogInterface.OnClickListener 
{
	private ExchangeClickListener buyListener;
	TopUpListener(ExchangeClickListener bListener)
	{
		this.buyListener = bListener;	
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		new GooglePlayLauncher(buyListener.page.getContext(), 112).startGooglePlay();
		dialog.cancel();
	}
}
