/*
 * Handles a song pick on GroupPage6 by asking for a category in a single-choice dialog. It passes
 * the picked index on to SongCategoryOkListener for confirmation. The page field is not private so
 * that listener can reach it.
 */
package com.fensaria.wedo.view.group;

import android.app.AlertDialog;

import com.fensaria.wedo.R;
import com.fensaria.wedo.callback.ResultCallback;

final class SongCategoryCallback implements ResultCallback {
	final GroupPage6 page;

	SongCategoryCallback(GroupPage6 page) {
		this.page = page;
	}

	@Override
	public final void onSelected(int which) {
		// The dialog always opens with item 3 checked, whatever category was stored before.
		this.page.category = 3;
		AlertDialog.Builder dailog = new AlertDialog.Builder(this.page);
		dailog.setTitle(R.string.group_groupsong_category);
		dailog.setSingleChoiceItems(R.array.group_song_lv, this.page.category,
				this.page.categoryListener);
		dailog.setNegativeButton(R.string.com_cancel, null);
		dailog.setPositiveButton(R.string.com_sure,
				new SongCategoryOkListener(this, which));
		dailog.show();
	}

	@Override
	public final void onReset() {
	}

	@Override
	public final void onProgress(int progress, int size) {
	}

	@Override
	public final void onResult(Object result) {
	}
}
