/*
 * Dialog button handler that finishes GroupPage5, whichever button index it receives.
 */
package com.fensaria.wedo.view.group;

import android.content.DialogInterface;

final class PageFinishClickListener implements DialogInterface.OnClickListener {
	private GroupPage5 page;

	PageFinishClickListener(GroupPage5 page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.page.finish();
	}
}
