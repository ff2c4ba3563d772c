/*
 * Handles taps on the group-song row of the detail header. For an expired group it shows an
 * information alert with a single dismiss button. Otherwise it starts GroupPage6 for a result,
 * passing the current groupData under the "data" extra with request code 49. refreshView attaches
 * it only where changing the song is allowed.
 */
package com.fensaria.wedo.view.group;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.fensaria.wedo.R;

final class BandSongClickListener implements View.OnClickListener {
	private GroupDetailView groupView;

	BandSongClickListener(GroupDetailView groupView) {
		this.groupView = groupView;
	}

	@Override
	public void onClick(View v) {
		if(groupView.isExpired){
	  		AlertDialog.Builder alertDialog = new AlertDialog.Builder(groupView.getContext()); 
	       	alertDialog.setIcon(R.drawable.information_icon);
	       	alertDialog.setTitle(R.string.group_datelimit);
	            
	            // Setting Positive "Yes" Button
	       	alertDialog.setPositiveButton(groupView.getActivity().getResources().getString(R.string.com_sure), new DismissDialogListener());
	            
	        // Showing Alert Message
	       	alertDialog.create().show();
		}else{
		
			Intent intent = new Intent() ;
			intent.putExtra("data", groupView.groupData);
			intent.setClass(groupView.getContext(), GroupPage6.class);
          	groupView.getActivity().startActivityForResult(intent, 49);
		}
	}
}
