/*
 * Handles a click on the description row. An expired group shows the expired dialog. Otherwise it
 * starts GroupPage7 for result with request code 49, passing the current description text. Clicks
 * on other views do nothing.
 */
package com.fensaria.wedo.view.group;

import android.content.Intent;
import android.view.View;

import com.fensaria.wedo.R;

final class GroupDescriptionClickListener implements View.OnClickListener {

	private GroupDetailView page = null;
	GroupDescriptionClickListener(GroupDetailView page) {
		this.page=page;
	}
	
	@Override
	public final void onClick(View view) {
		
	 switch(view.getId()){	
	 case R.id.group_row1_0_layout1_2: 
		 if(page.isExpired){ page.getExpiredDialog().show();}
		 else{
        	 Intent intent = new Intent();
        	 intent.putExtra("description", page.postContentText.getText().toString());
     		 intent.setClass(page.getContext(), GroupPage7.class);
     		 page.getActivity().startActivityForResult(intent,49);
		 }
         break;
	   }	
	}

}
