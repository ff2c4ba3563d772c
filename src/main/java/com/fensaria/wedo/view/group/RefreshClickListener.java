/*
 * Retry button for GroupPage5: it requests the data again and puts the retry view into its loading
 * state.
 */
package com.fensaria.wedo.view.group;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	private GroupPage5 page;
	
	RefreshClickListener(GroupPage5 page) {
		this.page = page;
	}
	
	@Override
	public final void onClick(View v) {
		this.page.requestData();
		this.page.retryView.setLoading(true);
	}
}
