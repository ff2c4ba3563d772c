/*
 * Selection callback for GroupPage5: it stores the chosen index as targetId, which
 * SubmitTextClickListener later sends, and shows the input dialog. The reset, progress and result
 * callbacks do nothing.
 */
package com.fensaria.wedo.view.group;

import com.fensaria.wedo.callback.ResultCallback;

final class PageDialogCallback implements ResultCallback {
	private GroupPage5 page;

	PageDialogCallback(GroupPage5 page) {
		this.page = page;
	}

	@Override
	public final void onSelected(int which) {
		this.page.targetId = which;
		this.page.dialog = this.page.createInputDialog();
		this.page.dialog.show();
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
