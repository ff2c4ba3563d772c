/*
 * Reloads the market list when the server answers -22. It shows the progress dialog and requests
 * wedo_market_list.bson from URL_REMOTE_DOMAIN with a no-cache header. The reply reaches
 * MarketPageRequestListener as command index 1.
 */
package com.fensaria.wedo.view.market;

import android.content.DialogInterface;

final class ReloadListListener implements android.content.DialogInterface.OnClickListener {
	private MarketPage page;
    ReloadListListener(MarketPage marketpage)
    {
        super();
        page = marketpage;
    }

    @Override
    final public void onClick(DialogInterface dialogInterface, int i)
    {
        page.progressDialog.show();
        page.platform.Get(page.preferences.getString2("URL_REMOTE_DOMAIN"), "wedo_market_list.bson", "?abc=1&tt=\u597D", 0, 7, page.requestListener, "Cache-Control: no-cache");
        dialogInterface.cancel();
    }
}
