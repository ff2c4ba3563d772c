/*
 * Dialog button listener that cancels the dialog it belongs to, which also fires any cancel
 * callback.
 */
package com.fensaria.wedo;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	@Override
    public final void onClick(DialogInterface dialog, int which) {
    	dialog.cancel();
    }
}
