package com.fensaria.wedo.view.group;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.R;
import com.fensaria.wedo.utils.ResultCodeMapper;

final class GroupPage4Handler extends Handler {
	private GroupPage4 page;

	GroupPage4Handler(GroupPage4 page) {
		this.page = page;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2305:
			this.page.retryView.setLoading(false);
			break;

		case 513:
			this.page.showMembers();
			break;

		case 1281:
			if (msg.arg1 < 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this.page);
				builder.setTitle(R.string.dialog_title_00);
				builder.setMessage(ResultCodeMapper.getInstance().getResultStringId(msg.arg1));
				builder.setPositiveButton(R.string.com_sure, null);
				this.page.dialog = builder.create();
				this.page.dialog.show();
			}
			this.page.setResult(301);
			this.page.requestData();
			break;
		}
		super.handleMessage(msg);
	}
}
