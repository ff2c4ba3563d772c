/*
 * Records the tapped item index as the page's category, which SongConfirmListener reads when it
 * sends the setting.
 */
package com.fensaria.wedo.view.group;

import android.content.DialogInterface;

final class SongChoiceListener implements DialogInterface.OnClickListener {
	private GroupPage6 page;

	SongChoiceListener(GroupPage6 page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.page.category = which;
	}
}
