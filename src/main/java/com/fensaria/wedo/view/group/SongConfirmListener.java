/*
 * Confirm button for a song choice: it sends the group id, the captured index and the category the
 * page holds at click time, then records the index as currentIndex.
 */
package com.fensaria.wedo.view.group;

import android.content.DialogInterface;

final class SongConfirmListener implements DialogInterface.OnClickListener {
	private final int index;
	private GroupPage6 page;

	SongConfirmListener(GroupPage6 page, int index) {
		this.page = page;
		this.index = index;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		int categroy = this.page.category;

		this.page.sendSetting(this.page.group.getIdGroup(),
				this.index, categroy);
		this.page.currentIndex = this.index;
	}
}
