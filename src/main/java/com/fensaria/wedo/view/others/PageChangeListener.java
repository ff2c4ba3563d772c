/*
 * Syncs OthersPage1's tabs with ViewPager swipes by calling selectTab for the newly selected page.
 */
package com.fensaria.wedo.view.others;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

	private OthersPage1 page;
	
	PageChangeListener(OthersPage1 _page) {
		
		page = _page;
	}
	
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public final void onPageScrollStateChanged(int state) {}

	@Override
	public final void onPageSelected(int position) {
		
		// Must be set before selectTab so that TabCheckedListener does not move the pager a second
		// time.
		page.pageSelectedByPager = true;
		
		page.selectTab(position);
	}
}
