/*
 * Only cancels the dialog; it is the lone button when a group purchase is refused.
 */
package com.fensaria.wedo.view.market;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
