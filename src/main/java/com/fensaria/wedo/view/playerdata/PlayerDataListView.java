/*
 * Shows a list through PlayerDataAdapter, which reads this view's items and prefs fields directly
 * for every row.
 */
package com.fensaria.wedo.view.playerdata;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;

import java.util.List;

public final class PlayerDataListView extends BaseView {
	private PlayerDataAdapter adapter = null;
	private View rootView;
	private ListView listView;
	/**
	 * Holds Job objects; the adapter casts each element to Job.
	 */
	List items = null;
	UserPrefs prefs = null;
	
	public PlayerDataListView(Context context, List items){
		this.items = items;
		prefs = new UserPrefs(context);
		init(context);
	}
	
	@Override
	public final View createView(){

		rootView = getInflater().inflate(R.layout.base_listview, null);
		listView = (ListView) rootView.findViewById(R.id.base_listView);
		
		listView.setSelector(R.color.White);
		adapter = new PlayerDataAdapter(this, getContext());
		listView.setAdapter(adapter);
		
		return rootView;
	}
	
	/**
	 * createView must have run first, since the adapter is created there; notifyDataSetChanged
	 * makes the list re-read the new items.
	 */
	public final void setItems(List items){
		this.items = items;
		adapter.notifyDataSetChanged();
	}
}
