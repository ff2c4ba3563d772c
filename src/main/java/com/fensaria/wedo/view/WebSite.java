/*
 * Displays web pages from the URL list in the intent one at a time, with previous and next
 * buttons. It extends AppActivity, so the language check and data refresh run on each resume.
 * index is the position of the current page; updateNavButtons compares it with the list size to
 * set the button backgrounds, and a WebSiteNavClickListener is attached to each button.
 */
package com.fensaria.wedo.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fensaria.wedo.R;

import java.util.List;

public class WebSite extends AppActivity
{
    WebView webView = null;
    private RelativeLayout layout = null;
    int index = 0;
    List urls = null;
    Button prevButton = null;
    Button nextButton = null;

    // Shows which navigation directions are still available
    void updateNavButtons()
    {
        // With three URLs, index 0 gives next _003 and previous _002, index 1 gives _003 and _001,
        // and index 2 gives _004 and _001.
        if (index + 1 < urls.size())
        {
            nextButton.setBackgroundResource(R.drawable.mb_app_p001_trinext_003);
        }
        else
        {
            nextButton.setBackgroundResource(R.drawable.mb_app_p001_trinext_004);
        }
        if (index - 1 >= 0)
        {
            prevButton.setBackgroundResource(R.drawable.mb_app_p001_trinext_001);
        }
        else
        {
            prevButton.setBackgroundResource(R.drawable.mb_app_p001_trinext_002);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website);

        // -1 is the default when no title extra is given, and in that case the activity keeps its
        // default title.
        int title = getIntent().getIntExtra("title", -1);
        if (title >= 0)
        {
            setTitle(title);
        }

        urls = getIntent().getStringArrayListExtra("URL");
        layout = (RelativeLayout)findViewById(R.id.view_website_layout2);
        // The navigation bar is hidden when there is at most one page, since there is nothing to
        // step through.
        if (urls.size() <= 1)
        {
            layout.setVisibility(View.GONE);
        }

        prevButton = (Button)findViewById(R.id.view_website_btn_left);
        prevButton.setOnClickListener(new WebSiteNavClickListener(this));

        nextButton = (Button)findViewById(R.id.view_website_btn_right);
        nextButton.setOnClickListener(new WebSiteNavClickListener(this));

        webView = (WebView)findViewById(R.id.view_website_webview);
        WebSettings webSettings = webView.getSettings();

        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);

        webView.setWebViewClient(new SiteWebViewClient());
        // Only the page at index, which is 0 at this point, is loaded; an empty list leaves the
        // WebView blank.
        if (urls.size() > 0)
        {
            webView.loadUrl((String)urls.get(index));
        }
    }
}
