/*
 * Opens the user's own group. On click it reads the group id from the Registry at index 0 of the
 * panel's data list and calls openGroupPage with type 0, so the Status extra is always 0.
 */
package com.fensaria.wedo.view.group;

import android.view.View;

import com.fensaria.wedo.model.Registry;

/**
 * 群組資訊按鈕Listener
 */
final class GroupPanelButtonListener implements View.OnClickListener {

    private GroupInfoView panel = null;

    GroupPanelButtonListener(GroupInfoView view) {
        panel = view;
    }

    @Override
    public final void onClick(View v) {
        Registry registry = (Registry) panel.groupDataList.get(0);
        int myGroupId = registry.getIdGroup();
        panel.groupSource.openGroupPage(0, myGroupId);
    }
}
