/*
 * Cancels the dialog whose button was pressed; the lock dialog uses it as its confirm button.
 */
package com.fensaria.wedo.view.playerdata;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener{
	public DismissClickListener() {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
