/*
 * On click, posts fetchMgUserInfo for OthersPage0 to page.requestListener and turns the loading
 * view's loading state on.
 */
package com.fensaria.wedo.view.others;

import android.view.View;

final class RequestClickListener implements View.OnClickListener {

	private OthersPage0 page;
	
	RequestClickListener(OthersPage0 _page) {
		
		page = _page;
	}
	
	@Override
	public final void onClick(View view) {
		// The body is two double-quote characters, a JSON string literal rather than the object
		// ReloadClickListener sends.
		page.platformUtils.Post(	page.platformUtils.Cmd.fetchMgUserInfo,
						"\""+"\"",
						page.platformUtils.netTimeout,
						page.requestListener);
		
		page.loadingView.setLoading(true);
	}
}
