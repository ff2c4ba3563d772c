/*
 * Binds a list of row maps to group rows in a list view. Each item in the list is a Map whose
 * "Info" entry is a GroupInfo; getView reads that entry and fills a recycled row through a
 * GroupInfoViewHolder. The list starts empty and can be swapped with setItems, and the item click
 * listener reads rows back through getItems.
 */
package com.fensaria.wedo.view.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.utils.DateFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 底層Adapter
 */
public final class GroupInfoAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    /**
     * Row maps keyed by "Info"; getCount and getView both read this list, so it has to be
     * non-null.
     */
    private List items = null;

    GroupInfoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList();
    }

    public final List getItems() {
        return items;
    }

    /**
     * Only swaps the reference; the list view shows the new rows once notifyDataSetChanged is
     * called.
     */
    public final void setItems(List items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself, not the row map; callers reach rows through getItems.
     */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its text views are cached in a holder stored as the view's
        // tag; a recycled row gets its holder back from the tag, so the findViewById lookups run
        // once per row view.
        GroupInfoViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupInfoViewHolder();
            convertView = inflater.inflate(R.layout.group_row0, null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.group_row0_text_groupname);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.group_row0_text_groupcount);
            holder.levelView = (TextView) convertView
                    .findViewById(R.id.group_row0_text_titlelv);
            holder.createTimeView = (TextView) convertView
                    .findViewById(R.id.group_row0_text_createtime);
            holder.leaderView = (TextView) convertView
                    .findViewById(R.id.group_row0_text_leadername);

            convertView.setTag(holder);
        } else {
            holder = (GroupInfoViewHolder) convertView.getTag();
        }
        Map map = (Map) items.get(position);

        GroupInfo info = (GroupInfo) map.get("Info");

        holder.nameView.setText(info.name);
        holder.countView.setText(info.memberCount);
        String lv;
        // Levels of 1000 or more show as "Max": level 999 shows "999", level 1000 shows "Max".
        if (info.level >= 1000) {
            lv = "Max";
        } else {
            lv = Integer.toString(info.level);
        }
        holder.levelView.setText(lv);
        holder.createTimeView.setText((DateFormatter.getInstance())
                .formatDate(info.createTime));
        holder.leaderView.setText(info.leader);
        return convertView;
    }
}
