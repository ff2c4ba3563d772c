/*
 * Sends the group-list request again on click without changing the loading view; the reply still
 * drives the page through its handler.
 */
package com.fensaria.wedo.view.group;

import android.view.View;

/**
 * 群組UI Retry Button Listener
 */
final class GroupRetryClickListener implements View.OnClickListener {

    private GroupPageView page = null;

    GroupRetryClickListener(GroupPageView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        page.requestGroups();
    }
}
