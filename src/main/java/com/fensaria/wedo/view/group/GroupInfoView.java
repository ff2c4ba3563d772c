/*
 * Shows the group list screen: a panel for the user's current group and a list of the other
 * groups. Both come from the Registry that must be the first element of the data list. createView
 * wires the views and then calls onDataChanged with the constructor's list, so that list must be
 * non-empty; later updates call onDataChanged again. Each update saves the current group id to
 * preferences, shows or hides the panel, and rebuilds rowData, which filterRows narrows by name
 * without changing it.
 */
package com.fensaria.wedo.view.group;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.callback.ResultCallback;
import com.fensaria.wedo.model.Range;
import com.fensaria.wedo.model.Registry;
import com.fensaria.wedo.utils.DateFormatter;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GroupInfoView extends BaseView {
	
	ResultCallback groupSource = null;
	/**
	 * Full, unfiltered rows from the last onDataChanged; filterRows passes a subset to the adapter
	 * but never replaces this list.
	 */
	private List rowData; // Source of data
	List groupDataList = null;
	private ListView listView;
	GroupInfoAdapter rowAdapter = null;
	private RelativeLayout mgLayout = null;
	private RelativeLayout desLayout = null;
	private TextView groupNameText =null;
	private TextView leaderNameText =null;
	private TextView createTimeText =null;
	private TextView groupCountText =null;
	private TextView titleLvText =null;
	private View.OnClickListener mgClickListener = new GroupPanelButtonListener(this);
	

	public GroupInfoView(Context context, ResultCallback callback,List groupList) {
		groupSource = callback;
		groupDataList = groupList;
		init(context);
	}
	
	@Override
	public View createView() {
		View rootView = getInflater().inflate(R.layout.group_page0, null);
		
		mgLayout = (RelativeLayout) rootView.findViewById(R.id.group_page0_mg_layout);
		desLayout = (RelativeLayout) rootView.findViewById(R.id.group_page0_des_layout);
		groupNameText = (TextView) rootView.findViewById(R.id.group_page0_text_groupname);
		leaderNameText = (TextView) rootView.findViewById(R.id.group_page0_text_leadername);
		createTimeText = (TextView) rootView.findViewById(R.id.group_page0_text_createtime);
		groupCountText = (TextView) rootView.findViewById(R.id.group_page0_text_groupcount);
		titleLvText = (TextView) rootView.findViewById(R.id.group_page0_text_titlelv);
		
		mgLayout.setOnClickListener(mgClickListener);
		listView = (ListView) rootView.findViewById(R.id.group_page0_listview);
        
		rowAdapter = new GroupInfoAdapter(getContext());
        //Sets adapter.
        listView.setAdapter(rowAdapter);
        
        // Set listener
        listView.setOnItemClickListener(new GroupInfoItemClickListener(this));
        
        onDataChanged(groupDataList);
		return rootView;
	}
	
	


	/**
	 * Keeps groups whose name contains the filter, ignoring case by upper-casing both sides in
	 * Locale.US so the result does not depend on the device locale; for example, "ab" matches
	 * "Cabin". An empty filter restores the full rowData. It needs onDataChanged to have set
	 * rowData first.
	 */
	public void filterRows(String filter) {
		if (!filter.isEmpty()) {
			List filterData = new ArrayList();
			for(int i = 0 ;i < rowData.size() ;i++){
				String tmpStr =  ((GroupInfo)((Map)rowData.get(i)).get("Info")).name;
				if(tmpStr.toUpperCase(Locale.US).contains(filter.toUpperCase(Locale.US))){
					filterData.add(rowData.get(i));
				}
			}
			
			rowAdapter.setItems(filterData);
			rowAdapter.notifyDataSetChanged();
			
		} else {
			rowAdapter.setItems(rowData);
			rowAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDataChanged(List obj) {
		groupDataList = obj;
		Registry registry = (Registry) groupDataList.get(0);
		int myGroupId = registry.getIdGroup();
		
		//*******
		//儲存目前的群組 groupId 
		//*******
		UserPrefs mPrefs = new UserPrefs(getContext());
		// The current group id is saved on every update, even when it is 0 or has no entry below.
		mPrefs.putInt("PREF_IdGroup", myGroupId);
		
		// The user counts as in a group only if the id is positive and the registry has an entry
		// for it. For example, id 7 with no entry 7 hides both panels.
		boolean isInGroup = myGroupId > 0;
		if (!registry.getEntries().containsKey(myGroupId))
			isInGroup = false; 

		int UI_MODE = isInGroup ? 1 : 0; // UI in group mode or not
		switch (UI_MODE) { // Load appropriate state of interface
		case 1:
			mgLayout.setVisibility(View.VISIBLE);
			desLayout.setVisibility(View.VISIBLE);
			Range group = (Range) registry.getEntries().get(myGroupId);
			groupNameText.setText(group.getGroupName());
			leaderNameText.setText(group.getNameManager());
			
			createTimeText.setText(DateFormatter.getInstance().formatDate(group.getCreateTime()));
			groupCountText.setText(new StringBuilder(String.valueOf(group.getMemberNums())).append("/").append(group.getMemberLimit()).toString());
			// Levels of 1000 or more show as "Max".
			String levelStr = group.getGroupLevel() >= 1000 ? "Max" : Integer.toString(group.getGroupLevel());
			titleLvText.setText(levelStr);
			break;
		case 0:
			// not in a group, hide the group panels
			mgLayout.setVisibility(View.GONE);
			desLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		
		// The rows are rebuilt from scratch and the adapter gets the full list, so any active
		// filter is dropped.
		rowData = buildRowList(groupDataList,myGroupId);
        rowAdapter.setItems(rowData);
        rowAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Builds one row per registry entry except the user's own group, which the panel shows
	 * instead. Rows are sorted by GroupCreateTimeComparator and each is wrapped in a Map under
	 * "Info", as filterRows and the adapter expect. Returns null when registries is null.
	 */
	private static List buildRowList(List registries,int myGroupId) {
        // Defines list of all items
        List allRow = null;
        if (registries != null) {
        	allRow = new ArrayList();
            Registry registry = (Registry) registries.get(0);
            Iterator iter = registry.getEntries().entrySet().iterator(); 
            List groupList = new ArrayList();
            while (iter.hasNext()) { 
                Map.Entry entry = (Map.Entry) iter.next(); 
				int groupId = (Integer) entry.getKey();
				if (groupId == myGroupId)
				{
					continue;
				}
                Range group = (Range) entry.getValue();
                
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.groupId = groupId;
                groupInfo.name = group.getGroupName();
                groupInfo.leader = group.getNameManager();
                groupInfo.createTime = group.getCreateTime();
                // The member count is preformatted as "count/limit", for example "5/20".
                groupInfo.memberCount = new StringBuilder(String.valueOf(group.getMemberNums())).append("/").append(group.getMemberLimit()).toString();
                groupInfo.level = group.getGroupLevel();
                
                groupList.add(groupInfo);
            }
            Collections.sort(groupList,new GroupCreateTimeComparator());
            Iterator iterator = groupList.iterator(); 
			 while(iterator.hasNext()){
				Map row = new HashMap();
		        row.put("Info", iterator.next());
		        allRow.add(row);
			 }
        }
        return allRow;
	}

}
