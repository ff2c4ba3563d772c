/*
 * Retry button for GroupPage4: it requests the data again and puts the retry view into its loading
 * state.
 */
package com.fensaria.wedo.view.group;

import android.view.View;

final class GroupPage4RefreshListener implements View.OnClickListener {

	GroupPage4RefreshListener(GroupPage4 page) {
		this.page = page;
	}

	private GroupPage4 page;

	@Override
	public final void onClick(View v) {
		this.page.requestData();
		this.page.retryView.setLoading(true);
	}
}
