/*
 * Adapter that draws the rows built by GroupBandListView, showing each member's name, level and
 * last game time next to a checkbox. Checkbox state lives in the selected list of NameId values
 * rather than in the row maps, so it survives view recycling. BandCheckListener edits that list,
 * and setBands clears it when the rows are rebuilt.
 */
package com.fensaria.wedo.view.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.model.Placeholder;
import com.fensaria.wedo.utils.DateFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GroupBandAdapter extends BaseAdapter {
	
	private LayoutInflater inflater = null;
	/**
	 * This list is public and is also returned by getSelected, so callers share the live list that
	 * the listeners edit.
	 */
	public List selected = null;
	GroupBandListView owner;

	GroupBandAdapter(GroupBandListView owner, Context context) {
		super();
		this.selected = new ArrayList();
		this.owner = owner;
		inflater  = LayoutInflater.from(context);
	}

	public final List getSelected() {
		return this.selected;
	}

	public final int getCount() {
		// bandRows is null when buildBandRows got no items, and that shows as an empty list.
		return owner.bandRows == null ? 0 : owner.bandRows.size();
	}

	public final Object getItem(int position) {
		// Returns the position itself, not the row map.
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		BandRowHolder holder = null;
        String lastTimeStr;
		// Child views are inflated and looked up only for a new row; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new BandRowHolder();
			convertView = inflater.inflate(R.layout.group_row4, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.group_row4_text_name);
			holder.levelText = (TextView) convertView.findViewById(R.id.group_row4_text_lv);
			holder.lastTimeText = (TextView) convertView.findViewById(R.id.group_row4_text_lasttime);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.group_row4_checkBox1);
			convertView.setTag(holder);
		} else { holder = (BandRowHolder) convertView.getTag(); }

		Placeholder info = (Placeholder) ((Map) owner.bandRows.get(position)).get("Info");
		holder.nameText.setText(info.getName());
		holder.levelText.setText("POP." + String.valueOf(info.getLevel()));
		
		lastTimeStr = owner.getContext().getResources().getString(R.string.group_mg_game_lasttime);
		// The text is the label from resources, a tab, then the last game time as
		// DateFormatter.formatDateSmart renders it.
		lastTimeStr = lastTimeStr+"\t"+ DateFormatter.getInstance().formatDateSmart(info.getLastGameTime());

		holder.lastTimeText.setText(lastTimeStr);
		
		// The box is reset from the selected list and given a new listener on every bind.
		// Otherwise a recycled view would keep the checked state and the position of the row it
		// showed before.
		holder.checkBox.setChecked(selected.contains(((Map) owner.bandRows.get(position)).get("NameId")));
		holder.checkBox.setOnClickListener(new BandCheckListener(this,info,position));

		return convertView;
	}
	
	
}
