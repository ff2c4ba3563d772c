/*
 * Watches page titles in the payment WebView. When a fixed title arrives and payment data has
 * already been captured, it posts the purchase request with id 7, which the activity's
 * PayRequestListener answers.
 */
package com.fensaria.wedo.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PayChromeClient extends WebChromeClient
{
    private AliPay owner;

    PayChromeClient(AliPay aliPay)
    {
    	owner = aliPay;
    }

    public final void onReceivedTitle(WebView view, String title)
    {
        if (title.equals("\u7b49\u5f85\u5c0f\u984d\u4ed8\u8cbb\u7684\u7d50\u679c") && owner.payData.length() > 0)
        {
            owner.platform.Post(owner.platform.Cmd.purchaseMgMarket, owner.payData, 7, owner.listener);
        }
        super.onReceivedTitle(view, title);
    }
}
