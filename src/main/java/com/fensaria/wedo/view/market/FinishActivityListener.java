/*
 * Closes the alert shown after a successful exchange, and first finishes the host activity only
 * when its intent carries IS_FINISH set to true, which defaults to false.
 */
package com.fensaria.wedo.view.market;

import android.content.DialogInterface;

final class FinishActivityListener implements android.content.DialogInterface.OnClickListener {
	private MarketPage page;
    FinishActivityListener(MarketPage marketpage)
    {
        super();
        page = marketpage;
    }

    @Override
    final public void onClick(DialogInterface dialogInterface, int i)
    {
        if (page.getActivity().getIntent().getBooleanExtra("IS_FINISH", false))
            page.getActivity().finish();
        dialogInterface.cancel();
    }
}
