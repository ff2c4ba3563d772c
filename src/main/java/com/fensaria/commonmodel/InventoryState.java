package com.fensaria.commonmodel;

import android.os.Bundle;

import com.fensaria.InAppBilling.IabHelper;
import com.fensaria.InAppBilling.IabResult;

import java.util.List;

public final class InventoryState implements IabHelper.QueryInventoryFinishedListener {
	private BillingManager billing;

	InventoryState(BillingManager billing) {
		this.billing = billing;
	}

	@Override
	public final void onQueryInventoryFinished(IabResult result, List<Bundle> purchases) {
		if (result.isSuccess()) {
			for (Bundle purchase : purchases)
				billing.deliverPurchase(purchase, 6);
		}
	}
}
