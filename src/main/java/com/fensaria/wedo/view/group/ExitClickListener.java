/*
 * Dialog button handler that finishes its GroupPage6 activity, whichever button index it receives.
 */
package com.fensaria.wedo.view.group;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
	private GroupPage6 page;

	ExitClickListener(GroupPage6 page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		this.page.finish();
	}
}
