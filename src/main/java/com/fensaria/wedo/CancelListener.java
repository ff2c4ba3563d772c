package com.fensaria.wedo;

import android.content.DialogInterface;

final class CancelListener implements
		android.content.DialogInterface.OnClickListener {

	CancelListener() {

	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}
}
