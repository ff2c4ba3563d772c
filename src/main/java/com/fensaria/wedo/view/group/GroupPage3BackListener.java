/*
 * A click handler that closes the member page without setting a result.
 */
package com.fensaria.wedo.view.group;

import android.view.View;

final class GroupPage3BackListener implements View.OnClickListener
{
	private GroupPage3 page;
	
	GroupPage3BackListener(GroupPage3 page)
	{
		this.page = page;
	}

	@Override
	public final void onClick(View source)
	{
		this.page.finish();
	}
}
