/*
 * Click handler that builds a fresh dialog from GroupPage4, stores it in the page's dialog field
 * and shows it.
 */
package com.fensaria.wedo.view.group;

import android.view.View;

final class PageShowClickListener implements View.OnClickListener {
	private GroupPage4 page;

	PageShowClickListener(GroupPage4 page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		this.page.dialog = this.page.createDialog();
		this.page.dialog.show();
	}

}
