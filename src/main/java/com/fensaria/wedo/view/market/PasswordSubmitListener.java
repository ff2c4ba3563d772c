/*
 * Positive-button handler of the password dialog. When the page is enabled, it restarts the timer
 * and leaves all checking to validatePasswords.
 */
package com.fensaria.wedo.view.market;

import android.view.View;

final class PasswordSubmitListener implements View.OnClickListener
{
	private ExchangeClickListener buyListener;
	
	PasswordSubmitListener(ExchangeClickListener bListener)
	{
		this.buyListener = bListener;
	}
	
	@Override
	public final void onClick(View v)
	{
		if(buyListener.page.enabled)
		{
			buyListener.page.timer.restart();
			buyListener.page.validatePasswords();
		}
	}
}
