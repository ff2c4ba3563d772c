/*
 * Runs page UI updates on this handler's looper thread for messages posted by the request
 * listener. Code 2305 stops the loading indicator and the progress dialog, code 513 shows the
 * group list, and any other code is ignored.
 */
package com.fensaria.wedo.view.group;

import android.os.Handler;
import android.os.Message;

final class GroupPageHandler extends Handler {

    private GroupPageView page = null;

    GroupPageHandler(GroupPageView page) {
        this.page = page;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2305:
                page.loadingView.setLoading(false);
                page.dismissProgress();
                break;
            case 513:
                page.showGroups();
                break;
        }
        super.handleMessage(msg);
    }
}
