/*
 * Button listener that cancels the dialog it belongs to, whichever button was pressed, so the
 * click needs no further handling.
 */
package com.fensaria.wedo.view.others;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener
{
    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		dialog.cancel();
	}
}
