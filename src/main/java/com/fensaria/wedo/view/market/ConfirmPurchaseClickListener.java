/*
 * Positive-button handler that replaces the default one on the CREATEBAND purchase dialog after it
 * is shown. It submits the exchange with the page's mode ordinal only when the page is enabled and
 * checkGroupName returns true.
 */
package com.fensaria.wedo.view.market;

import android.view.View;

final class ConfirmPurchaseClickListener implements View.OnClickListener
{
	private ExchangeClickListener buyListener;
	
	ConfirmPurchaseClickListener(ExchangeClickListener bListener)
	{
		this.buyListener = bListener;
	}
	
	@Override
	public final void onClick(View v)
	{
		if(buyListener.page.enabled)
		{
			buyListener.page.timer.restart();
			if(buyListener.page.checkGroupName())
			{
				buyListener.page.submitExchange(buyListener.page.mode.ordinal());
			}
		}
	}
}
