/*
 * Main-thread handler that turns numeric codes posted by the HTTP response listener into UI
 * updates on the main activity: menu refreshes, badge visibility and the outcome of an in-app
 * purchase. It reads the activity's shared fields (currentTab, groupInfo, purchaseResult, prefs),
 * so each must be set before the matching code is sent. Every path ends in exactly one call to the
 * base handleMessage.
 */
package com.fensaria.wedo;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

final class CmdHandler extends Handler {
	
	private WeDoMain activity;
	
	CmdHandler(WeDoMain activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message message) {
        activity.logger.log("CmdHandler:" + message.what);
        activity.logger.log("message ard1:" + message.arg1);        
        switch (message.what) {
            case 1:
                // Code 1 only redraws the menu when arg1 names the tab now shown; codes for other
                // tabs are dropped.
                if (message.arg1 == activity.currentTab)
                    activity.supportInvalidateOptionsMenu();
                break;
            case 2:
            	((TextView)activity.findViewById(R.id.TextView_other_badge)).setVisibility(View.VISIBLE);
            	if (activity.newsPage != null)
            		activity.newsPage.setBadgeVisible(true);
            	break;
            case 3:
                // Result 0 means the badge query succeeded; the band badge shows, and is
                // remembered in prefs, only when there are new members or new messages.
                if ((activity.groupInfo.getResult() == 0)
                	&& (activity.groupInfo.hasNewMembers()
                	|| activity.groupInfo.hasNewMessages()))
                {
                    activity.prefs.put("PREF_BAND_Show", true);
                    ((TextView)activity.findViewById(R.id.TextView_band_badge)).setVisibility(View.VISIBLE);
                }
                break;
            case 4:
				activity.supportInvalidateOptionsMenu();
                break;
            case 6:
            	// The purchase result parsed from the "result" key sits in startTime; money is in
            	// endTime and price in interval.
            	switch (activity.purchaseResult.getStartTime()) {
            	// Results -25 and -24 clear the stored pending transaction without telling the
            	// user, so the retry task stops resending it.
            	case -25:
            	case -24:
                	activity.prefs.put("PREF_Transaction_IAB", "");
                	break;
                case 0:
                	AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                	activity.prefs.put("PREF_UserMoney",
                			activity.purchaseResult.getEndTime());
	    			dialog.setTitle(R.string.marketlist_purchase_succeed_title);
	    			dialog.setMessage(String.format(activity.getString(R.string.marketlist_purchase_succeed_msg),
	    					String.valueOf(activity.purchaseResult.getInterval())));
	    			dialog.setPositiveButton(R.string.com_sure, null);
	    			// Failures of show() are swallowed so the pending transaction is still cleared
	    			// below.
	    			try {
	    				dialog.show();
					} catch (Exception e) {
					}
			    	activity.prefs.put("PREF_Transaction_IAB", "");
                	break;
               	// Any other result keeps the pending transaction for a later retry and returns
               	// early, so the base handler runs once, not twice.
               	default:
               		super.handleMessage(message);
               		return;
               	}
            	break;
        }
        super.handleMessage(message);
    }
}
