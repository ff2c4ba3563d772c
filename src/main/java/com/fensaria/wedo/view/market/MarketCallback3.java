package com.fensaria.wedo.view.market;

import com.fensaria.wedo.callback.ResultCallback;

final class MarketCallback3 implements ResultCallback
{
	private MarketPage1 page;

	MarketCallback3(MarketPage1 page)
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
