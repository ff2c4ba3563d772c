/*
 * Turns the message posted by MarketPageRequestListener into UI. It cancels the progress dialog,
 * prepares a fresh alert builder and reacts to msg.what. -999 shows a failure title, 1 delegates
 * to showExchangeResult, and 2 passes a reloaded market list up to the activity without showing
 * any alert.
 */
package com.fensaria.wedo.view.market;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.R;
import com.fensaria.wedo.WeDoMain;

final class MarketPageHandler extends Handler
{
	private MarketPage page;
    MarketPageHandler(MarketPage marketpage)
    {
        super();
        page = marketpage;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        // Every reply, successful or failed, ends the wait started by submitExchange or
        // ReloadListListener.
        page.progressDialog.cancel();
        boolean showDialog = true;
        // A fresh builder for each message; for message 1, showExchangeResult fills it and may
        // replace its button.
        page.dialogBuilder = new AlertDialog.Builder(page.getContext());
        page.dialogBuilder.setPositiveButton(R.string.com_sure, new DismissListener());
        
        switch (msg.what) {
        	case -999:
        		page.dialogBuilder.setTitle(R.string.marketlist_exchange_failed);
        		break;
        		
        	case 1:
        		// False when showExchangeResult already showed its own dialog, or set none up for
        		// the handler to show.
        		showDialog = page.showExchangeResult();
        		
        		break;
        	case 2:
        		// The market list was reloaded; hand over to the main activity.
        		if (page.getActivity() instanceof WeDoMain)
        			((WeDoMain)page.getActivity()).onActivityResult(112, 201, null);
        		else {
        			// an item page (MarketPage2): its starter gets the reload as result 201
        			page.getActivity().setResult(201);
        			page.getActivity().finish();
        		}
        		showDialog = false;
        		
        		break;
        		
        }
        
        if (showDialog) {
	        // Not cancelable, so the alert closes only through its button.
	        page.dialogBuilder.setCancelable(false);
	        try {
	        	page.dialogBuilder.show();
	        } catch (Exception ex) {}
        }
        
        super.handleMessage(msg);
    }
}
