/*
 * A dialog button handler. When it is built with finishOnClick set, it clears the stored group id
 * and closes the page; otherwise the click does nothing.
 */
package com.fensaria.wedo.view.group;

import android.content.DialogInterface;

import com.fensaria.wedo.utils.UserPrefs;

final class GroupPage1ExitListener implements DialogInterface.OnClickListener
{
	private GroupPage1 page;
	private final boolean finishOnClick;
	
	GroupPage1ExitListener(GroupPage1 page, boolean finishOnClick)
	{
		this.page = page;
		this.finishOnClick = finishOnClick;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (this.finishOnClick)
		{
			UserPrefs preferences = new UserPrefs(this.page);
			// Writes 0, the same value GroupPage1RequestListener stores after a successful quit.
			preferences.putInt("PREF_IdGroup", 0);
			this.page.finish();
		}
	}
}
