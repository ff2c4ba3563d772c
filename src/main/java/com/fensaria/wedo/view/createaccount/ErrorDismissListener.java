/*
 * Cancels the error or result dialog that FirstPageHandler builds when its confirm button is
 * pressed.
 */
package com.fensaria.wedo.view.createaccount;

import android.content.DialogInterface;

final class ErrorDismissListener implements
		android.content.DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}

}
