package com.fensaria.wedo.view.group;

import com.fensaria.wedo.callback.ResultCallback;

final class MemberSelectCallback implements ResultCallback {
	private GroupPage4 page;

	MemberSelectCallback(GroupPage4 page) {
		this.page = page;
	}

	@Override
	public final void onSelectionChanged() {
		this.page.actionButton.setEnabled(this.page.getSelected().size() > 0);
	}
}
