/*
 * Shows the progress dialog while a payment page loads. When the page finishes, it runs script
 * that hands the page HTML, wrapped in head tags, to the HTMLOUT interface, then hides the dialog.
 */
package com.fensaria.wedo.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PayWebViewClient extends WebViewClient
{
    private AliPay owner;

    PayWebViewClient(AliPay aliPay)
    {
    	owner = aliPay;
    }
    
    public final void onPageFinished(WebView view, String url)
    {
    	owner.webView.loadUrl("javascript:window.HTMLOUT.showHTML('<head>'+ document.getElementsByTagName('html')[0].innerHTML+'</head>');");
    	owner.progressDialog.cancel();
    }
    
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        owner.progressDialog.show();
    }
}
