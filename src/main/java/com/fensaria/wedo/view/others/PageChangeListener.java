package com.fensaria.wedo.view.others;

import android.support.v4.view.bc;

final class PageChangeListener implements bc {

	private OthersPage1 page;
	
	private PageChangeListener(OthersPage1 _page) {
		
		page = _page;
	}
	
	PageChangeListener(OthersPage1 _page, byte unused) {
		
		this(_page);
	}
	
	@Override
	public final void a(int position, float positionOffset) {}

	@Override
	public final void b(int state) {}

	@Override
	public final void a(int position) {
		
		page.pageSelectedByPager = true;
		
		page.selectTab(position);
	}
}
