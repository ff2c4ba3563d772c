/*
 * Positive-button action for the success dialog: it returns the typed text to the calling activity
 * under the "description" extra with result code 303, then finishes the page and cancels the
 * dialog.
 */
package com.fensaria.wedo.view.group;

import android.content.DialogInterface;
import android.content.Intent;

final class BulletinOkListener implements DialogInterface.OnClickListener {
	private BulletinResultHandler handler;

	BulletinOkListener(BulletinResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent data = new Intent();
		data.putExtra("description", this.handler.page.contentText.getText().toString());
		this.handler.page.setResult(303, data);
		this.handler.page.finish();
		dialog.cancel();
	}
}
