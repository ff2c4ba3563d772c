/*
 * Serves prebuilt views stored by position. putView records a view under an integer key, getCount
 * is the number of stored entries, and getView returns the stored view for a position while
 * ignoring convertView. Keys must run from 0 to count-1 with no gaps, or a position inside the
 * count maps to null.
 */
package com.fensaria.wedo.view.CustomView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.Map;

public final class ViewMapAdapter extends BaseAdapter {
	private Map map = new HashMap();

	public ViewMapAdapter(Context context) {
		context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final void putView(int id, View view) {
		map.put(id, view);
	}

	@Override
	public final int getCount() {
		return map.size();
	}

	@Override
	public final Object getItem(int position) {
		return map.get(position);
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	public final View getView(int i, View convertView, ViewGroup group) {
		return (View) map.get(i);
	}
}
