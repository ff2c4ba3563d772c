/*
 * A click handler that starts a new group-detail request and switches the loading view into its
 * loading state until the handler resets it.
 */
package com.fensaria.wedo.view.group;

import android.view.View;

final class GroupPage1RefreshListener implements View.OnClickListener
{
	private GroupPage1 page;
	
	GroupPage1RefreshListener(GroupPage1 page)
	{
		this.page = page;
	}
	
	@Override
	public final void onClick(View source)
	{
		this.page.requestGroupDetail();
		this.page.loadingView.setLoading(true);
	}
}
