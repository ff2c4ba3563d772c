/*
 * Routes a tap on one of NewsPage's menu buttons to the matching screen. Most buttons set an
 * activity class that is started at the end. The news button also clears the news badge, and the
 * logout button clears prefs and restarts the app itself. An unknown view id starts nothing.
 */
package com.fensaria.wedo.view.others;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.AppPreferences;
import com.fensaria.wedo.WeDoApp;
import com.fensaria.wedo.view.WebSite;

import java.util.ArrayList;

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
				// Opening news stores PREF_NEWS_Show as false and hides both the page badge and
				// the activity's TextView_other_badge.
				owner.prefs.putBoolean("PREF_NEWS_Show", false);
				owner.newsBadge.setVisibility(View.GONE);
				
				TextView badge = (TextView) owner.getActivity().findViewById(R.id.TextView_other_badge);
				badge.setVisibility(View.GONE);
				startIntent = true;
				break;
				
			case R.id.others_view_btn4:
				ArrayList<String> urls = new ArrayList<String>();
				urls.add(owner.prefs.getString2("URL_MB_WEBSITE_DOMAIN"));
				intent.putStringArrayListExtra("URL", urls);
				intent.setClass(owner.getContext(), WebSite.class);
				startIntent = true;
				break;

			case R.id.others_view_btn6:
				intent.setClass(owner.getContext(), AppPreferences.class);
				startIntent = true;
				break;

			// Logout starts WeDoApp with a logout extra and finishes the current activity here;
			// startIntent stays false, so the intent is not started a second time.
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
