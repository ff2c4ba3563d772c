/*
 * Cancels the dialog whose button was pressed; the update dialog uses it as its close button.
 */
package com.fensaria.wedo.view.playerdata;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener{
	public CancelClickListener() {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
