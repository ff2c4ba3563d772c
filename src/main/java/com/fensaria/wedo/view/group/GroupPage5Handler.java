/*
 * Applies the message codes posted for GroupPage5. Every message first clears loading and
 * refreshes the options menu. The code then either shows group info, a success dialog, a failure
 * dialog, or stops the retry spinner.
 */
package com.fensaria.wedo.view.group;

import android.os.Handler;
import android.os.Message;

final class GroupPage5Handler extends Handler {
	private GroupPage5 page;

	GroupPage5Handler(GroupPage5 page) {
		super();
		this.page = page;
	}

	@Override
	public final void handleMessage(Message msg) {
		this.page.setLoading(false);
		this.page.supportInvalidateOptionsMenu();

		switch (msg.what) {
		// getData fail
		case 2305:
			this.page.retryView.setLoading(false);
			break;

		case 513:
			this.page.showGroupInfo();
			this.page.retryView.setVisibility(8);
			break;

		case 2049:
			// Result code 301 is set before the success dialog, so it stays in place for when the
			// page later finishes.
			this.page.setResult(301);
			this.page.dialog = this.page.createSuccessDialog();
			try {
				this.page.dialog.show();
			} catch (Exception e) {
			}
			break;

		case 1026:
			this.page.dialog = this.page.createFailureDialog();
			try {
				this.page.dialog.show();
			} catch (Exception e) {
			}
			break;
		}
		super.handleMessage(msg);
	}
}
