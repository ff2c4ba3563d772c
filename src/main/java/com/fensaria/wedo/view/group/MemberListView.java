/*
 * Shows the members of a group in a list, leaving out its manager. Parsed group data goes through
 * filterOtherMembers into memberRows, a list of maps that MemberListAdapter and its click
 * listeners read directly. onDataChanged rebuilds that list and refreshes the adapter.
 */
package com.fensaria.wedo.view.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.callback.ResultCallback;
import com.fensaria.wedo.model.Config;
import com.fensaria.wedo.model.Placeholder;
import com.fensaria.wedo.view.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 成員列表UI
 */
public final class MemberListView extends BaseView {

    private View rootView = null;
    private List groups = null;
    /**
     * Row maps with "NameId" (the Integer member id) and "Info" (the Placeholder), built by
     * filterOtherMembers.
     */
    List memberRows;
    private ListView listView;
    ResultCallback callback = null;

    private MemberListAdapter adapter = null;

    public MemberListView(Context context, List groupMap, ResultCallback callback) {
        this.callback = callback;
        groups = groupMap;
        init(context);
    }

    /* 透過Parse過的Map，轉換成Adapter能處理的List */
    private static List filterOtherMembers(List map) {
        // Reads the Config at index 0 and keeps each member whose id differs from the manager id
        // and whose status is 0. For example, with manager 9 and members 5 (status 0), 7 (status
        // 1) and 9, only member 5 becomes a row. Null input returns null, and a config with no
        // members returns an empty list.
        List rows = new ArrayList();
        if (map != null) {
            Config config = (Config) map.get(0);
            int leaderId = config.getIdManager();
            Iterator iter = config.getMembers().entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Integer memberId = (Integer) entry.getKey();
                if (leaderId != memberId.intValue()) {
                    Placeholder item = (Placeholder) entry.getValue();
                    if (item.getStatus() == 0) {
                        Map data = new HashMap();
                        data.put("NameId", memberId.intValue());
                        data.put("Info", item);
                        rows.add(data);
                    }
                }
            }
            return rows;
        }
        return null;
    }

    @Override
    public final View createView() {
        rootView = getInflater().inflate(R.layout.base_linearlayout, null);
        LinearLayout baseLayout = (LinearLayout) rootView.findViewById(R.id.baseLinearLayout);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        listView = new ListView(getContext());
        listView.setLayoutParams(params);

        // Built before the adapter is set, because the adapter's getCount reads it.
        memberRows = filterOtherMembers(groups);

        adapter = new MemberListAdapter(this, getContext());
        listView.setAdapter(adapter);

        baseLayout.addView(listView);

        return rootView;
    }

    /* 群組資訊更新 */
    @Override
    public final void onDataChanged(List list) {
        // Expects createView to have run already, since this notifies the adapter created there.
        groups = list;
        memberRows = filterOtherMembers(groups);
        adapter.notifyDataSetChanged();
    }

}
