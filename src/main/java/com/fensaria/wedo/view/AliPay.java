/*
 * Runs a web payment page. onCreate builds an order number from intent extras and loads the page
 * in a WebView with JavaScript on. When a page finishes loading, PayWebViewClient sends its HTML
 * to the object registered as HTMLOUT, PayHandler stores the payment data it is given, and
 * PayChromeClient posts the purchase once a given page title appears. PayRequestListener then
 * either finishes with the amount as the result or, through PayHandler, shows a failure dialog.
 */
package com.fensaria.wedo.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;

public class AliPay extends Activity {

    WebView webView = null;
    private RelativeLayout layout = null;
    /**
     * Passed to setResult by PayRequestListener on success.
     */
    int resultCode = 2;
    String payData = "";
    LogHelper logger = null;
    ProgressDialog progressDialog = null;
    ParserFactory service = null;
    PlatformUtils platform = null;
    
    Handler handler = null;
    public HttpOnRequestListener listener = null;
    
    /**
     * The helpers are built in the constructor, so PayHandler binds to the looper of the
     * constructing thread and is ready before onCreate runs.
     */
    public AliPay()
    {
        platform = PlatformUtils.getInstance();
        service = ParserFactory.getInstance();
        logger = new LogHelper(this);
        handler = new PayHandler(this);
        listener = new PayRequestListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website);
        
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        // Allow network calls on the UI thread
        if (Build.VERSION.SDK_INT > 9)
        {
            StrictMode.ThreadPolicy policy =  new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        layout = (RelativeLayout)findViewById(R.id.view_website_layout2);
        // The navigation bar of the shared website layout is hidden, because this screen shows
        // only one page.
        layout.setVisibility(View.GONE);
        
        webView = (WebView)findViewById(R.id.view_website_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PaymentInitializer(this), "HTMLOUT");
        webView.setWebViewClient(new PayWebViewClient(this));
        webView.setWebChromeClient(new PayChromeClient(this));

        long timestamp = PlatformUtils.getInstance().GetTime();
        String timeHex = Long.toHexString(timestamp);
        int length = 0;
        String encodeid = getIntent().getStringExtra("encodeid");
        
        String serialOrigin = getIntent().getStringExtra("serialNo");
        String price = getIntent().getStringExtra("price");
        int len = serialOrigin.length();
        // The last three characters of the serial are read as a decimal number and written in hex,
        // padded to at least two digits. "A0012" gives "012", then 12, then "c", then "0c", and
        // 999 gives "3e7". A serial shorter than three characters, or one ending in non-digits,
        // throws here.
        String serialNo = serialOrigin.substring(len-3, len);
        serialNo = Integer.toHexString(Integer.parseInt(serialNo));
        length = serialNo.length();
        if (length == 1)
        {
        	serialNo = "0" + serialNo;            	
        }       
        
        // The order number is encodeid, then the serial hex, then the time in hex, with no
        // separators; a missing encodeid becomes the text "null". With encodeid "ab", serial "0c"
        // and time 255 the result is "ab0cff".
        String strData = String.valueOf(encodeid) + serialNo + timeHex;            

        String ordernumber = strData;
        String amount = price;        
    
        String sourceUrl = "https://192.168.131.183/PHP5.3/shop1.php?"
            + "ordernumber=" + ordernumber 
            + "&amount=" + amount;

        webView.loadUrl(sourceUrl);
    }
}
