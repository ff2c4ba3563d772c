/*
 * Makes the action-bar tabs follow swipes: each newly selected page becomes currentTab, and the
 * matching navigation item is selected, which in turn reaches MarketTabListener.
 */
package com.fensaria.wedo.view.market;

import android.support.v4.view.ViewPager;

final class MarketPageChangeListener implements ViewPager.OnPageChangeListener {

	private MarketFragment owner;

	MarketPageChangeListener(MarketFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageScrollStateChanged(final int state) {
	}

	@Override
	public final void onPageScrolled(final int position, final float offset, final int offsetPixels) {

	}

	@Override
	public final void onPageSelected(final int index) {
		this.owner.currentTab = index;
		this.owner.getActivity().getSupportActionBar()
				.setSelectedNavigationItem(index);
	}
}
