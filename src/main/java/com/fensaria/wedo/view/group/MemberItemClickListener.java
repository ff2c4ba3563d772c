/*
 * Opens a member's page from the group detail list. An expired group shows the expired dialog
 * instead. Otherwise GroupPage3 is started for result with request code 49, given the group id,
 * the member id, the manager id and a manager flag.
 */
package com.fensaria.wedo.view.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class MemberItemClickListener implements AdapterView.OnItemClickListener {

	private GroupDetailView page = null;
	MemberItemClickListener(GroupDetailView inst) {
		this.page = inst;
	}		
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		
         page.logger.logError("1:position:"+position);
         if(page.isExpired){
        	 page.getExpiredDialog().show();
         }else{
        	// List position 1 maps to memberRows entry 0.
        	Map entry = (Map)page.memberRows.get(position-1);
			GroupMemberInfo item = (GroupMemberInfo)entry.get("Info");
			Intent intent = new Intent();
			intent.setClass(page.getContext(), GroupPage3.class);
			intent.putExtra("idGroup", page.groupId);
			intent.putExtra("targetId", item.memberId);
			intent.putExtra("GroupMgId", page.groupData.getIdManager());
			// The row at position 1 always passes false, and the other rows pass the group's
			// isManager().
			intent.putExtra("isManager", position==1?false:page.groupData.isManager());
			page.getActivity().startActivityForResult(intent,49);
         }
 
	}

}
