/*
 * Answers the failure dialog's confirm button by closing the dialog and then finishing the payment
 * activity, which ends the payment flow.
 */
package com.fensaria.wedo.view;

import android.content.DialogInterface;

final class PayDialogListener implements android.content.DialogInterface.OnClickListener
{
    private PayHandler handler;

    PayDialogListener(PayHandler payHandler)
    {
    	handler = payHandler;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
        handler.payActivity.finish();
    }
}
