/*
 * Starts the GroupPage1 activity for a chosen group on behalf of a GroupPageView. openGroupPage
 * looks the group up in the Registry at index 0 of the page's parsed groups. It passes the group's
 * id, name and type, the manager flag and a status as intent extras. The other callback methods do
 * nothing.
 */
package com.fensaria.wedo.view.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fensaria.wedo.callback.ResultCallback;
import com.fensaria.wedo.model.Range;
import com.fensaria.wedo.model.Registry;

import java.util.HashMap;

/**
 * 群組UI Listener
 */
final class GroupPageActionListener implements ResultCallback {

    private GroupPageView page = null;

    GroupPageActionListener(GroupPageView page) {
        this.page = page;
    }

    @Override
    public final void openGroupPage(int type, int idGroup) {
        Intent pageIntent = new Intent();
        // The requested type becomes the Status extra, except that a page groupId of 0 forces 0;
        // for example type 1 with groupId 0 sends 0.
        int status = type;
        if (page.groupId == 0) {
            status = 0;
        }

        Registry groupMap = (Registry) page.groups.get(0);
        HashMap<Integer, Range> groups = groupMap.getEntries();
        // The group id has to be present in the registry entries, because the group's name and
        // type are read below.
        Range group = groups.get(idGroup);

        Context context = page.getContext();
        Activity activity = page.getActivity();
        pageIntent.setClass(context, GroupPage1.class);

        pageIntent.putExtra("BandIdGroup", idGroup);
        pageIntent.putExtra("GroupName", group.getGroupName());
        pageIntent.putExtra("IsManager", groupMap.isManager());
        pageIntent.putExtra("Status", status);
        pageIntent.putExtra("Type", group.getType());

        // The result comes back to the page's activity under request code 48.
        activity.startActivityForResult(pageIntent, 48);
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onSelect(int value) {
    }

    @Override
    public final void onData(Object data) {
    }

}
