/*
 * Moves a WebSite back or forward through its urls with the left and right buttons, keeping
 * site.index within 0 to urls.size()-1. The index is moved first and restored if it leaves that
 * range. Only a valid move loads the url and refreshes the nav buttons.
 */
package com.fensaria.wedo.view;

import android.view.View;

import com.fensaria.wedo.R;

final class WebSiteNavClickListener implements View.OnClickListener {

    private WebSite site = null;

    WebSiteNavClickListener(WebSite site) {
        this.site = site;
    }

    @Override
    public final void onClick(View v) {
        // Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.view_website_btn_left:
                // Example: at index 0 it becomes -1, fails the check and returns to 0 with nothing
                // loaded.
                site.index--;

                if (site.index >= 0) {
                    site.webView.loadUrl((String) site.urls.get(site.index));
                    site.updateNavButtons();
                } else {
                    site.index++;
                }
                break;
            case R.id.view_website_btn_right:
                // Example: at index 4 of 5 urls it becomes 5, fails the check and returns to 4.
                site.index++;

                if (site.index < site.urls.size()) {
                    site.webView.loadUrl((String) site.urls.get(site.index));
                    site.updateNavButtons();
                } else {
                    site.index--;
                }
                break;
        }
    }
}
