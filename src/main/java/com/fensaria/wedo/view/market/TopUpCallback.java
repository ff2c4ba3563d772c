package com.fensaria.wedo.view.market;

import com.fensaria.wedo.callback.ResultCallback;

final class TopUpCallback implements ResultCallback
{
	private MarketPage1 page;

	TopUpCallback(MarketPage1 page)
	{
		this.page = page;
	}

	// the purchase is stored in PREF_Transaction_IAB: hand it to the server
	@Override
	public final void onRefresh()
	{
		page.purchasing = true;
		page.progressDialog.show();
		page.postTransaction();
	}

	@Override
	public final void onResult(int result)
	{
		page.handler.sendEmptyMessage(9999);
	}
}
