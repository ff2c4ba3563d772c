/*
 * Cancels the dialog whose button was pressed; used as the plain OK button for the page's alerts.
 */
package com.fensaria.wedo.view.market;

import android.content.DialogInterface;

final class DismissListener implements android.content.DialogInterface.OnClickListener {
    @Override
    final public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
    }
}
