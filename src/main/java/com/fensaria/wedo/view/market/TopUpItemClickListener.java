package com.fensaria.wedo.view.market;

import android.view.View;
import android.widget.AdapterView;

final class TopUpItemClickListener implements AdapterView.OnItemClickListener
{
	private MarketPage1 page;

	TopUpItemClickListener(MarketPage1 page)
	{
		this.page = page;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int pos, long id)
	{
		page.selectedIndex = pos;
		page.progressDialog.show();
		page.platform.Post(page.platform.Cmd.checkPurchaseEligible, "{}", 14, page.requestListener);
	}
}
