package com.fensaria.wedo.view.market;

import com.fensaria.wedo.callback.ResultCallback;

final class ItemPageCallback implements ResultCallback
{
	private MarketPage2 page;

	ItemPageCallback(MarketPage2 page)
	{
		this.page = page;
	}

	@Override
	public final void onRefresh()
	{
		page.setResult(200);
	}
}
