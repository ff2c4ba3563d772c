/*
 * Positive button of the category dialog: it builds the confirmation dialog for the song index
 * captured at selection time, keeps it as the page's dialog, shows it and cancels the category
 * dialog.
 */
package com.fensaria.wedo.view.group;

import android.content.DialogInterface;

final class SongCategoryOkListener implements DialogInterface.OnClickListener {
	private final int index;
	private SongCategoryCallback songCategory;

	SongCategoryOkListener(SongCategoryCallback songCategory,
			int index) {
		this.songCategory = songCategory;
		this.index = index;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		this.songCategory.page.dialog = this.songCategory.page
				.createConfirmDialog(this.index);
		this.songCategory.page.dialog.show();
		dialog.cancel();
	}
}
