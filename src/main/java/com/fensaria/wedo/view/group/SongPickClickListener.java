/*
 * Builds the setting dialog from the group's current song index, keeps it as the page's dialog and
 * shows it.
 */
package com.fensaria.wedo.view.group;

import android.view.View;

final class SongPickClickListener implements View.OnClickListener {
	private GroupPage6 page;

	SongPickClickListener(GroupPage6 page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		int song = this.page.group.getGroupSong();
		this.page.dialog = this.page.createSettingDialog(song);
		this.page.dialog.show();
	}
}
