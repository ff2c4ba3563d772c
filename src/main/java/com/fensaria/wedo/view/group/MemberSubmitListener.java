package com.fensaria.wedo.view.group;

import android.content.DialogInterface;

final class MemberSubmitListener implements DialogInterface.OnClickListener {
	private final boolean accept;
	private GroupPage4 page;

	MemberSubmitListener(GroupPage4 page, boolean accept) {
		this.page = page;
		this.accept = accept;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.page.submit(this.accept);
	}
}
