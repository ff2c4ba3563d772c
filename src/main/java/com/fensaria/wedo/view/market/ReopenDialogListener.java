/*
 * After the group-name length alert, shows the hidden exchange dialog again, then closes the alert
 * itself.
 */
package com.fensaria.wedo.view.market;

import android.content.DialogInterface;

final class ReopenDialogListener implements android.content.DialogInterface.OnClickListener {
	private MarketPage page;
    ReopenDialogListener(MarketPage marketpage)
    {
        super();
        page = marketpage;
    }

    @Override
    final public void onClick(DialogInterface dialogInterface, int i)
    {
        page.dialog.show();
        dialogInterface.cancel();
    }
}
