/*
 * Turns the outcome message from the description request into a modal dialog, after cancelling the
 * page's progress dialog. The first title and its DismissDialogListener button cover every what
 * other than 1. With what 1, the stored note's result picks success, whose button returns the text
 * through BulletinOkListener, or failure.
 */
package com.fensaria.wedo.view.group;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.R;

final class BulletinResultHandler extends Handler {
	GroupPage7 page;
	
	BulletinResultHandler(GroupPage7 page){
		super();
		this.page = page;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		this.page.progressDialog.cancel();
		AlertDialog.Builder builder = new AlertDialog.Builder(this.page);
		builder.setTitle("\u50b3\u9001\u5931\u6557");
		builder.setPositiveButton(R.string.com_sure,
				new DismissDialogListener());

		switch (msg.what) {
		case 1:
			switch (this.page.note.getResult()) {
			case 0:
				builder.setTitle(R.string.group_board_bulletin_send_succeed);
				builder.setPositiveButton(R.string.com_sure,
						new BulletinOkListener(this));
				break;

			default:
				builder.setTitle(R.string.group_board_bulletin_send_failed);
				builder.setPositiveButton(R.string.com_sure, null);
				break;
			}
			break;
		}
		// Any exception from show() is caught and ignored, so no dialog appears in that case.
		builder.setCancelable(false);
		try {
			builder.show();
		} catch (Exception e) {
		}
		super.handleMessage(msg);
	}

}
