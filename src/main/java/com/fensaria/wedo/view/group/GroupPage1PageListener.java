package com.fensaria.wedo.view.group;

import android.support.v4.view.bc;

final class GroupPage1PageListener implements bc
{
	private GroupPage1 page;
	
	private GroupPage1PageListener(GroupPage1 page)
	{
		this.page = page;
	}

	GroupPage1PageListener(GroupPage1 page, byte marker)
	{
		this(page);
	}

	@Override
	public final void b(int state)
	{
	}

	@Override
	public final void a(int position, float positionOffset)
	{		
	}

	@Override
	public final void a(int position)
	{
		this.page.tabIndex = position;
		GroupPage1.selectTab(this.page, this.page.tabIndex);
		this.page.getSupportActionBar().setSelectedNavigationItem(this.page.tabIndex);
		this.page.getSherlock().dispatchInvalidateOptionsMenu();
	}
}
