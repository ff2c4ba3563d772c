/*
 * Opens the detail screen for a tapped market row. When the page is enabled, it puts the item in
 * the "data" extra and starts MarketPage2 for a result with request code 112.
 */
package com.fensaria.wedo.view.market;

import android.view.View;
import android.widget.AdapterView;

import com.fensaria.wedo.json.MarketItem;

final class MarketItemClickListener implements AdapterView.OnItemClickListener 
{
	private MarketPage page; 
	
	MarketItemClickListener(MarketPage page)
	{
		this.page = page;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int pos, long id)
	{
		if(page.enabled)
		{
			page.timer.restart();		
			// Positions are offset by one: pos 1 reads visibleItems index 0, and pos 0 would give
			// index -1 and throw.
			MarketItem mi = (MarketItem) (page.visibleItems.get(pos - 1));
			page.intent.putExtra("data", mi);
			page.intent.setClass(page.getContext(), MarketPage2.class);
			page.getActivity().startActivityForResult(page.intent, 112);
			
		}
	}
}
