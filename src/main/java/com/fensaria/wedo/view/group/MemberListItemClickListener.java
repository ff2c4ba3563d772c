/*
 * Reports the member id behind a tapped settings button. It reads the "NameId" entry of the row
 * map at its stored position and passes that id to the owner view's callback.
 */
package com.fensaria.wedo.view.group;

import android.view.View;

import java.util.Map;

/**
 * 群組列表設定按鈕listener
 */
final class MemberListItemClickListener implements View.OnClickListener {

    /**
     * Captured when the cell is bound; the adapter replaces this listener on each rebind.
     */
    private final int position;
    private MemberListAdapter adapter = null;

    MemberListItemClickListener(MemberListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Map map = (Map) adapter.owner.memberRows.get(position);
        int id = (Integer) map.get("NameId");
        adapter.owner.callback.onSelected(id);
    }
}
