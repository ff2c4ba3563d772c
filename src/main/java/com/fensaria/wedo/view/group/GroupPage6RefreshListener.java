package com.fensaria.wedo.view.group;

import android.view.View;

final class GroupPage6RefreshListener implements View.OnClickListener {
	private GroupPage6 page;

	GroupPage6RefreshListener(GroupPage6 page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		this.page.requestData();
		this.page.retryView.setLoading(true);
	}
}
