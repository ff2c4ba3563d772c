/*
 * Confirm button that sends index 0 with category 3 for the current group, then records 0 as the
 * page's currentIndex.
 */
package com.fensaria.wedo.view.group;

import android.content.DialogInterface;

final class ResetSongClickListener implements DialogInterface.OnClickListener {
	private GroupPage6 page;

	ResetSongClickListener(GroupPage6 page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		this.page.sendSetting(this.page.group.getIdGroup(), 0,
				3);
		this.page.currentIndex = 0;
	}
}
