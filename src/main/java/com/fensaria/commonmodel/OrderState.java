package com.fensaria.commonmodel;

import android.os.Bundle;
import android.util.Log;

import com.fensaria.InAppBilling.IabHelper;
import com.fensaria.InAppBilling.IabResult;

public final class OrderState implements IabHelper.OnIabPurchaseFinishedListener {
	private BillingManager billing;

	OrderState(BillingManager billing) {
		this.billing = billing;
	}

	@Override
	public final void onIabPurchaseFinished(IabResult result, Bundle purchase) {
		if (result.isSuccess()) {
			billing.deliverPurchase(purchase, 2);
		} else {
			Log.e("BillingManager", result.getMessage());
			billing.handler.sendEmptyMessage(billing.failureCallback);
		}
	}
}
