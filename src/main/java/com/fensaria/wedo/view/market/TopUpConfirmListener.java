package com.fensaria.wedo.view.market;

import android.content.DialogInterface;

final class TopUpConfirmListener implements DialogInterface.OnClickListener
{
	private TopUpHandler handler;

	TopUpConfirmListener(TopUpHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		handler.activity.billingHelper.start(Integer.valueOf(handler.activity.selectedIndex));
		dialog.cancel();
	}
}
