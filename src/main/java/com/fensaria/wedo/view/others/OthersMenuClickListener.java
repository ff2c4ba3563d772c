package com.fensaria.wedo.view.others;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.WeDoApp;

final class OthersMenuClickListener implements View.OnClickListener
{

	private NewsPage owner;

	/**
	 * Instantiates a new others menu click listener.
	 * 
	 * @param others the others
	 */
    OthersMenuClickListener(NewsPage others) 
    {
    	owner = others;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
	public final void onClick(View v) 
	{
		Intent intent = new Intent();
		
        boolean startIntent = false;
        
		switch(v.getId())
		{
			case R.id.others_view_btn1:
				intent.setClass(owner.getContext(), OthersPage0.class);
				startIntent = true;
				break;

			case R.id.others_view_btn2:
				intent.setClass(owner.getContext(), OthersPage1.class);
				startIntent = true;
				break;

			case R.id.others_view_btn3:
				intent.setClass(owner.getContext(), OthersPage2.class);
				owner.prefs.putBoolean("PREF_NEWS_Show", false);
				owner.newsBadge.setVisibility(View.GONE);
				
				TextView badge = (TextView) owner.getActivity().findViewById(R.id.TextView_other_badge);
				badge.setVisibility(View.GONE);
				startIntent = true;
				break;
				
			case R.id.others_view_btn4:
				intent.setClass(owner.getContext(), OthersPage3.class);
				startIntent = true;
				break;

			case R.id.others_view_btn6:
				intent.setClass(owner.getContext(), OthersPage4.class);
				startIntent = true;
				break;

			case R.id.others_view_btn5:
				owner.progressDialog.show();
				owner.prefs.clear();
				
				intent.setClass(owner.getContext(), WeDoApp.class);
				intent.putExtra("logout", "logout");
				
				owner.getActivity().startActivity(intent);
				owner.getActivity().finish();
				
				break;
		}
		
		if(startIntent)
			owner.getActivity().startActivity(intent);
	}
}
