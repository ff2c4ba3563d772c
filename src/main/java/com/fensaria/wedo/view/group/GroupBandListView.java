/*
 * Lists the members of a group, leaving out the manager, whose status matches the chosen type, so
 * they can be picked through GroupBandAdapter. buildBandRows turns the first Config of the data
 * into row maps, which the adapter and BandCheckListener read by position. setBands swaps the
 * data, rebuilds the rows and clears the selection. listener is called on every checkbox click.
 */
package com.fensaria.wedo.view.group;

import android.content.Context;
import android.util.Log;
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
import java.util.Set;

public final class GroupBandListView extends BaseView {

	private LinearLayout rootLayout = null;
	private ListView listView = null;
	private List bands = null;
	/**
	 * Each row is a map holding NameId (the member key), Info (the Placeholder) and check, which
	 * is always false; the real selection is kept in the adapter.
	 */
	List bandRows = null;
	private int type = 0;
	ResultCallback listener = null;
	private GroupBandAdapter adapter = null;

	public GroupBandListView(Context context, List banddata,int type,ResultCallback listener) {
		super();
		this.listener = listener;
		this.bands = banddata;
		this.type = type;
		init(context);
	}
 
	private List buildBandRows(List items) {
		
		Map cell = null;
		List data = new ArrayList();
		
		// Null or empty input yields null rather than an empty list, and getCount treats null as
		// zero rows.
		if (items == null || items.size() == 0) return null;  

		Config group = (Config) items.get(0);
		int currentId = group.getIdManager();
		Set keyValues = group.getMembers().entrySet();
		Iterator it = keyValues.iterator();
		while (it.hasNext()) {
			cell = new HashMap();
			Map.Entry entry = (Map.Entry) it.next();
			int nameId = (Integer) entry.getKey();
			// The manager's own entry is skipped.
			if (currentId == nameId) { continue; }
			Placeholder info = (Placeholder) entry.getValue();
			Log.d("BandRow1", "a:" + info.getName() + "b:" + info.getStatus());
			// Type 0 keeps members with status 0, and type 1 keeps those with status 1; any other
			// type yields an empty list. For example, type 1 with statuses 0, 1 and 1 keeps two
			// rows.
			switch (type) {
			case 0:
				if (info.getStatus() == 0) {
					cell.put("NameId", nameId); 
					cell.put("Info", info); cell.put("check", false);
					data.add(cell);
				}
				break;
			case 1:
				if (info.getStatus() == 1) {
					cell.put("NameId", nameId);
					cell.put("Info", info); cell.put("check", false);
					data.add(cell);
				}
				break;
			}
		} return data;

	}

	@Override
	public View createView() {
		rootLayout = (LinearLayout) getInflater().inflate(R.layout.base_linearlayout, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		listView = new ListView(getContext());
		listView.setLayoutParams(params);
		// The rows are built before the adapter is attached, so its first getCount already sees
		// them.
		bandRows = buildBandRows(bands);
		adapter = new GroupBandAdapter(this, getContext());
		listView.setAdapter(adapter);
		rootLayout.addView(listView);
		return rootLayout;
	}

	/**
	 * adapter is assigned only in createView, so this method needs createView to have run first.
	 */
	public void setBands(List data, int type) {
		this.bands = data;
		this.type = type;
		this.bandRows = buildBandRows(this.bands);
		adapter.getSelected().clear();
		adapter.notifyDataSetChanged();
	}

	public ListView getListView() { return this.listView; }
}
