package com.fensaria.commonmodel;

import android.os.Message;

import com.fensaria.InAppBilling.IabHelper;
import com.fensaria.InAppBilling.IabResult;

final class IabSetupListener implements IabHelper.OnIabSetupFinishedListener {
	private BillingManager billing;
	private final Message message;
	
	IabSetupListener(BillingManager billing, final Message message) {
		this.billing = billing;
		this.message = message;
	}
	
	@Override
	public final void onIabSetupFinished(IabResult result) {
		if (result.isSuccess()) {
			if(null == billing.iabHelper){
				billing.iabReady = false;
			}
			billing.iabReady = true;
			
			if(billing.hasActiveRenewalSubscription())
				billing.iabHelper.queryInventoryAsync(billing.inventoryListener);
			
			message.what = 5;
			billing.handler.sendMessage(message);
		} else {
			billing.handleSetupFailure(billing.failureCallback);
			billing.iabReady = false;
		}
	}
	
}
