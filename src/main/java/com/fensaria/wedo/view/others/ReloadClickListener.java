/*
 * On click, re-posts recordWeMarket with an empty JSON object body to page.requestListener and
 * turns the loading view's loading state on.
 */
package com.fensaria.wedo.view.others;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	private OthersPage1 page;
	
	ReloadClickListener(OthersPage1 _page) {

		page = _page;
	}
	
	@Override
	public final void onClick(View view) {
		
		page.platformUtils.Post(	page.platformUtils.Cmd.recordWeMarket,
				"{}",
				page.platformUtils.netTimeout,
				page.requestListener);
		
		page.loadingView.setLoading(true);
	}
}
