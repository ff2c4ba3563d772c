/*
 * Drives in-app purchases through the shared BillingManager. init turns each market item into a
 * product entry, installs PurchaseHandler as the billing handler and connects. start buys the item
 * at a given index, and stop hands an activity result back to the billing manager. PurchaseHandler
 * uses the index saved by start to describe the bought item, so entries, items and that index must
 * share one order.
 */
package com.fensaria.wedo.view.market;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.fensaria.commonmodel.BillingManager;
import com.fensaria.commonmodel.PreferenceEntry;
import com.fensaria.wedo.callback.ResultCallback;
import com.fensaria.wedo.json.MarketItem;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class InAppPurchaseManager extends PaymentChannel {

	BillingManager billingClient = null;
	private ArrayList entries = null;
	int selectedIndex = 0;
	UserPrefs prefs = null;
	ParserFactory dataStore = null;
	String transactionData = null;
	LogHelper logger = null;
	Map skuResults = null;
	PlatformUtils platformUtils = null;
	private Handler handler;



	public InAppPurchaseManager() {
		this.logger = new LogHelper(this);
		this.entries = new ArrayList();
		this.dataStore = ParserFactory.getInstance();
		this.platformUtils = PlatformUtils.getInstance();
		this.billingClient = BillingManager.getInstance();
		this.handler = new PurchaseHandler(this);
	}

	@Override
	public final void init(final Context context,
			final ResultCallback adapterCallback, final List items) {
		this.context = context;
		this.callback = adapterCallback;
		this.items = items;
		this.prefs = new UserPrefs(this.context);
		for (int i = 0; i < this.items.size(); ++i) {
			final PreferenceEntry kv = new PreferenceEntry();
			// The key is the item's getAndroid identifier and the value is its name; list position
			// matches items, so one purchase index selects both.
			kv.key = ((MarketItem) this.items.get(i)).getAndroid();
			kv.value = ((MarketItem) this.items.get(i)).getItemName();
			kv.count = 1;
			this.entries.add(kv);
		}
		this.billingClient.setProducts(this.entries);
		// Handler and context are set before connect so that messages from the billing manager
		// reach PurchaseHandler.
		this.billingClient.setHandler(this.handler);
		this.billingClient.setPublicKey("YOUR_LICENSE_PUBLIC_KEY");
		this.billingClient.setContext(context);
		this.billingClient.connect();
	}

	@Override
	public final void start(final Object data) {
		// data must be an Integer index into items; it is saved before purchase because
		// PurchaseHandler reads it in its message 1 branch.
		this.selectedIndex = (int) data;
		this.billingClient.purchase(this.selectedIndex);
	}

	@Override
	public final boolean stop(final Object data) {
		// data must be an Intent carrying requestCode and resultCode extras; a missing extra
		// becomes -1.
		final Intent intent = (Intent) data;
		return this.billingClient.handleActivityResult(intent.getIntExtra("requestCode", -1), intent.getIntExtra("resultCode", -1), intent);
	}
}
