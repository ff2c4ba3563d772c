/*
 * Binds the member rows of a MemberListView to list cells. Rows are read live from the owner's
 * memberRows, which MemberListView rebuilds when its data changes. Each row map's "Info"
 * Placeholder fills the cell's name, level and last-play time. Each cell's settings button gets a
 * listener that carries the row position, so a tap reports that member's id.
 */
package com.fensaria.wedo.view.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.model.Placeholder;
import com.fensaria.wedo.utils.DateFormatter;

import java.util.Map;

/**
 * 成員列表Adapter
 */
public final class MemberListAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    MemberListView owner = null;

    MemberListAdapter(MemberListView owner, Context context) {
        super();
        this.owner = owner;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // memberRows is read on every call, so the count follows the list that onDataChanged puts
        // in place.
        return owner.memberRows.size();
    }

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
        MemberListViewHolder holder = null;

        if (convertView == null) {
            holder = new MemberListViewHolder();
            convertView = inflater.inflate(R.layout.group_cell5, null);

            holder.nameView = (TextView) convertView
                    .findViewById(R.id.group_cell5_text_name);
            holder.popView = (TextView) convertView
                    .findViewById(R.id.group_cell5_text_pop);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.group_cell5_text_lasttime);
            holder.settingButton = (Button) convertView
                    .findViewById(R.id.group_cell5_btn_seting);

            convertView.setTag(holder);
        } else {
            holder = (MemberListViewHolder) convertView.getTag();
        }

        Map map = (Map) owner.memberRows.get(position);
        Placeholder info = (Placeholder) map.get("Info");
        // The level is shown with a prefix: level 12 gives "LV. 12".
        String level = "LV. ";
        level += String.valueOf(info.getLevel());
        // The label resource, then a tab, then the date from formatDateSmart.
        String time = owner.getContext().getResources()
                .getString(R.string.group_tr_gamelasttime);
        time += "\t";
        time += DateFormatter.getInstance().formatDateSmart(
                info.getLastGameTime());

        holder.nameView.setText(info.getName());
        holder.popView.setText(level);
        holder.timeView.setText(time);
        // A new listener is set on every bind because recycled cells move between positions; a
        // listener kept from inflation would report the old row.
        holder.settingButton.setOnClickListener(new MemberListItemClickListener(
                this, position));

        return convertView;
    }
}
