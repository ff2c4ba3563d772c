package com.fensaria.commonmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fensaria.InAppBilling.IabHelper;
import com.fensaria.InAppBilling.PayChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class BillingManager {

	private static final BillingManager instance = new BillingManager();
	private static final int REQUEST_PURCHASE = 10001;

	IabHelper iabHelper = null;
	boolean iabReady = false;
	Handler handler = null;
	final int failureCallback = 7;
	final IabHelper.QueryInventoryFinishedListener inventoryListener = new InventoryState(this);
	private final IabHelper.OnIabPurchaseFinishedListener orderListener = new OrderState(this);
	private ArrayList<PreferenceEntry> products = new ArrayList<PreferenceEntry>();
	private String publicKey = "";
	private Context context = null;

	public static BillingManager getInstance() {
		return instance;
	}

	public final void setProducts(ArrayList<PreferenceEntry> products) {
		this.products = products;
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	public final void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public final void setContext(Context context) {
		this.context = context;
	}

	public final void connect() {
		iabReady = false;
		iabHelper = new IabHelper(context, publicKey);
		iabHelper.startSetup(new IabSetupListener(this, new Message()));
	}

	public final void purchase(int index) {
		if (!iabReady) {
			handler.sendEmptyMessage(failureCallback);
			return;
		}
		iabHelper.launchPurchaseFlow((Activity) context, products.get(index).key, REQUEST_PURCHASE, orderListener, "");
	}

	public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return iabHelper != null && iabHelper.handleActivityResult(requestCode, resultCode, data);
	}

	// SKU -> item name of the products on sale
	public final Map getSkuResults() {
		Map<String, String> skus = new HashMap<String, String>();
		for (PreferenceEntry entry : products)
			skus.put(entry.key, entry.value);
		return skus;
	}

	boolean hasActiveRenewalSubscription() {
		return products.size() > 0;
	}

	void handleSetupFailure(int what) {
		handler.sendEmptyMessage(what);
	}

	// a verified purchase: held until it is in the pending transaction (message 1), consumed, then done
	void deliverPurchase(Bundle purchase, int doneWhat) {
		PayChecker.putSignData(purchase.getString("ID"), purchase.getString("PurchaseLog"));
		Message message = new Message();
		message.what = 1;
		message.setData(purchase);
		handler.sendMessage(message);
		iabHelper.consume(purchase.getString("ID"));
		handler.sendEmptyMessage(doneWhat);
	}
}
