package com.fensaria.wedo.view.market;

import com.fensaria.wedo.callback.ResultCallback;

final class MarketCallback2 implements ResultCallback
{
	private MarketPage2 page;

	MarketCallback2(MarketPage2 page)
	{
		this.page = page;
	}

	@Override
	public final void onRefresh()
	{
		page.setResult(200);
	}
}
