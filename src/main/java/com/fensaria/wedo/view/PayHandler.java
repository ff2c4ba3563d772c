/*
 * Handles payment messages on the payment activity's thread, always cancelling the progress dialog
 * first. Code 1 stores the captured payment data, which PayChromeClient needs before it posts a
 * purchase. Code 2 logs the failure and shows an alert whose only button finishes the activity.
 */
package com.fensaria.wedo.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.R;

final class PayHandler extends Handler
{
    AliPay payActivity;

    PayHandler(AliPay aliPay)
    {
    	payActivity = aliPay;
    }

    public final void handleMessage(Message msg)
    {
    	payActivity.progressDialog.cancel();
    	switch (msg.what)
        {
        case 1:
        {
        	Bundle data = msg.getData();
            payActivity.payData = data.getString("data");
        }
            break;
        case 2:
        {
            payActivity.logger.logError("MESSAGE_PAYMENT_FAILED");
            AlertDialog.Builder builder = new AlertDialog.Builder(payActivity);
            builder.setMessage(R.string.recharge_failed);
            builder.setPositiveButton(R.string.com_sure, new PayDialogListener(this));
            builder.show();
        }
            break;
        default:
            break;
        }

        super.handleMessage(msg);
    }
}
