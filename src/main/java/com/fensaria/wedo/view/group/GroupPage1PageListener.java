/*
 * Keeps the selected tab in sync when the user swipes the ViewPager: it stores the new position,
 * switches the page content, selects the matching action-bar tab and rebuilds the options menu.
 */
package com.fensaria.wedo.view.group;

import android.support.v4.view.ViewPager;

final class GroupPage1PageListener implements ViewPager.OnPageChangeListener
{
	private GroupPage1 page;
	
	GroupPage1PageListener(GroupPage1 page)
	{
		this.page = page;
	}

	@Override
	public final void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{		
	}

	@Override
	public final void onPageSelected(int position)
	{
		// tabIndex is set first because the three calls below all read it.
		this.page.tabIndex = position;
		GroupPage1.switchPage(this.page, this.page.tabIndex);
		this.page.getSupportActionBar().setSelectedNavigationItem(this.page.tabIndex);
		this.page.supportInvalidateOptionsMenu();
	}
}
