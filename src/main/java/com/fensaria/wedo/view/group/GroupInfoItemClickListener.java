/*
 * Opens the group page for a tapped group row. It looks up the row map at the clicked position in
 * the panel's adapter list and passes that GroupInfo's groupId to the panel's groupSource with
 * type 1.
 */
package com.fensaria.wedo.view.group;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 底層GroupList itemClick Listener
 */
final class GroupInfoItemClickListener implements AdapterView.OnItemClickListener {

    private GroupInfoView panel = null;

    GroupInfoItemClickListener(GroupInfoView view) {
        panel = view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View currentView,
                                  int position, long id) {
        // The clicked position indexes the adapter's list directly, so list positions and list
        // indices have to line up.
        Map map = (Map) panel.rowAdapter.getItems().get(position);
        GroupInfo info = (GroupInfo) map.get("Info");
        panel.groupSource.openGroupPage(1, info.groupId);
    }
}
