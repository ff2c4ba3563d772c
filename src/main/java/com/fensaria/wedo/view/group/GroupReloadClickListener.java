/*
 * Reloads the group list on click: it sends the request again and puts the page's loading view
 * back into its loading state.
 */
package com.fensaria.wedo.view.group;

import android.view.View;

/**
 * 群組UI ReLoad Button Listener
 */
final class GroupReloadClickListener implements View.OnClickListener {

    private GroupPageView page = null;

    GroupReloadClickListener(GroupPageView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        page.requestGroups();
        page.loadingView.setLoading(true);
    }
}
