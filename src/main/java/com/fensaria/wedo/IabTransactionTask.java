/*
 * Resends the pending in-app purchase stored in PREF_Transaction_IAB to the purchase command and
 * keeps retrying through the refresh timer while that preference is non-empty; CmdHandler clears
 * it once the server gives a final result.
 */
package com.fensaria.wedo;

import com.fensaria.wedo.view.ViewAction;

final class IabTransactionTask extends ViewAction {
	
	private WeDoMain activity;
	
	IabTransactionTask(WeDoMain activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onPrimaryAction() {
		activity.transactionPending = true;
		activity.platform.Post(activity.platform.Cmd.purchaseMgMarket,
    		activity.prefs.getString("PREF_Transaction_IAB"),
    		14, activity.requestListener);
	}
	
	@Override
    public final void onSecondaryAction() {
		if (activity.prefs.getString("PREF_Transaction_IAB").length() > 0)
			activity.refreshTimer.start();
		else
			activity.transactionPending = false;
	}
}
