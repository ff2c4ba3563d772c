/*
 * Starts GroupPage2 for result with request code 49 when the board's create button is clicked;
 * clicks on other views are ignored.
 */
package com.fensaria.wedo.view.group;

import android.content.Intent;
import android.view.View;

import com.fensaria.wedo.R;

final class NewMessageClickListener implements View.OnClickListener {

	private GroupMsgBoardView page = null;
	NewMessageClickListener(GroupMsgBoardView page) {this.page=page;}
	
	public final void onClick(View view) {
		
		 switch(view.getId()){
		 case R.id.group_row1_1_btn_create :     
			 Intent intent = new Intent();
			 intent.setClass(page.getContext(), GroupPage2.class);
			 page.getActivity().startActivityForResult(intent,49);
			 break;
		 }
	}
	

}
