/*
 * Moves the pager when a tab is picked and records that tab as currentTab. While
 * ignoreTabSelection is set, one selection event is skipped; every selection then clears the flag,
 * so only the first event after setupTabs sets it is muted.
 */
package com.fensaria.wedo.view.market;

import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.ActionBar.TabListener;

final class MarketTabListener implements TabListener {

	private MarketFragment owner;

	MarketTabListener(MarketFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onTabReselected(final Tab tab, final FragmentTransaction transaction) {

	}

	@Override
	public final void onTabSelected(final Tab tab, final FragmentTransaction transaction) {
		if (!this.owner.ignoreTabSelection) {
			this.owner.currentTab = tab.getPosition();
			this.owner.viewPager.setCurrentItem(tab.getPosition());
		}
		this.owner.ignoreTabSelection = false;
	}

	@Override
	public final void onTabUnselected(final Tab tab, final FragmentTransaction transaction) {
	}
}
