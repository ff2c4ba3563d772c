/*
 * Handles the reply to the group-list request. It logs the reply and tells the page's outer
 * handler that the request finished. It then parses the JSON into page.groups and, on success,
 * caches the raw JSON in preferences. Finally it posts 513 or 2305 to the page handler, so the UI
 * change runs on that handler's thread instead of here.
 */
package com.fensaria.wedo.view.group;

import android.os.Message;

import com.fensaria.wedo.model.Registry;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 群組UI HttpRequest事件
 */
final class GroupPageRequestListener implements HttpOnRequestListener {

    private GroupPageView page = null;

    GroupPageRequestListener(GroupPageView page) {
        this.page = page;
    }

    @Override
    public final void RequestCompleted(int errcode, String cmd, String jsonData) {
        page.logger.logError("HttpOnRequest:");
        page.logger.logError("errcode:" + errcode);
        page.logger.logError("cmd:" + cmd);
        page.logger.logError("jsonData:" + jsonData);
        // Goes to the handler passed into the page, with what taken from page.status (set to 1 by
        // the page constructor) and arg1 set to 2.
        Message statusMsg = new Message();
        statusMsg.what = page.status;
        statusMsg.arg1 = 2;
        page.handler.sendMessage(statusMsg);

        // Only the group-list command is recognised: it maps to index 0, and any other cmd gives
        // -1, which matches no case in the switch.
        List pools = new ArrayList();
        pools.add(page.platform.Cmd.fetchWeGroupList);
        int idx = pools.indexOf(cmd);

        Message msg = new Message();
        // Defaults to 2305, which only ends the loading state. It becomes 513 only when errcode is
        // non-negative, the cmd matches, the parse yields at least one entry and the first
        // Registry's result is non-negative.
        msg.what = 2305;

        if (errcode >= 0) {
            switch (idx) {
                case 0:
                    // page.groups is replaced by the parse result even when the registry result
                    // check below fails.
                    page.groups = page.dataManager.parse(page.platform.Cmd.fetchWeGroupList, jsonData);
                    if (page.groups.size() > 0) {
                        Registry registries = (Registry) page.groups.get(0);
                        if (registries.getResult() >= 0) {
                            new UserPrefs(page.getContext()).putString("PREF_GroupList", jsonData);
                            msg.what = 513;
                        }
                    }
                    break;
            }
        }

        page.pageHandler.sendMessage(msg);
    }
}
