package com.fensaria.wedo.view.group;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
	private GroupPage6 page;

	private SubmitClickListener(GroupPage6 page) {
		this.page = page;
	}

	SubmitClickListener(GroupPage6 page, byte b) {
		this(page);
	}

	@Override
	public final void onClick(View v) {
		this.page.requestData();
		this.page.retryView.setLoading(true);
	}
}
