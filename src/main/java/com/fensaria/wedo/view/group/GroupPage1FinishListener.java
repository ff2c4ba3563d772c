/*
 * A dialog button handler that closes the group page only when constructed with finishOnClick
 * true, so one dialog type can either end the page or simply be acknowledged.
 */
package com.fensaria.wedo.view.group;

import android.content.DialogInterface;

final class GroupPage1FinishListener implements DialogInterface.OnClickListener
{
	private GroupPage1 page;
	private final boolean finishOnClick;
	
	GroupPage1FinishListener(GroupPage1 page, boolean finishOnClick)
	{
		this.page = page;
		this.finishOnClick = finishOnClick;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (this.finishOnClick)
			this.page.finish();
	}
}
