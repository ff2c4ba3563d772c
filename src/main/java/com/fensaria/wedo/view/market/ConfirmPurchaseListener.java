/*
 * Positive-button handler of the purchase dialog. It submits the exchange with the ordinal of the
 * mode that ExchangeClickListener set before showing the dialog, then cancels the dialog.
 */
package com.fensaria.wedo.view.market;

import android.content.DialogInterface;

final class ConfirmPurchaseListener implements DialogInterface.OnClickListener
{
	private ExchangeClickListener buyListener;
	
	ConfirmPurchaseListener(ExchangeClickListener bListener)
	{
		this.buyListener = bListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		buyListener.page.submitExchange(buyListener.page.mode.ordinal());
		dialog.cancel();
	}
}
