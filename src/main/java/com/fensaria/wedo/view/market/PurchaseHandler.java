/*
 * Receives BillingManager messages for InAppPurchaseManager and reports them through its callback.
 * Message 7 reports result -1. Message 5, logged as PURCHASE_INIT_SUCCEED, fetches SKU results
 * from the billing manager and passes them to onData. Message 1 records a finished purchase, and
 * messages 2 and 6 ask for a refresh only when a recorded transaction exists. The record is saved
 * in preferences under PREF_Transaction_IAB, so it outlives this object.
 */
package com.fensaria.wedo.view.market;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fensaria.InAppBilling.PayChecker;
import com.fensaria.commonmodel.IGS_Common;
import com.fensaria.wedo.json.MarketItem;
import com.fensaria.wedo.json.ParserFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PurchaseHandler extends Handler {

	private InAppPurchaseManager manager;

	PurchaseHandler(InAppPurchaseManager inAppPurchaseManager) {
		this.manager = inAppPurchaseManager;
	}

	@Override
	public final void handleMessage(final Message message) {
		this.manager.logger.logError("handleMessage msg=" + message);
		final Bundle data = message.getData();
		switch (message.what) {
		case 7: {
			this.manager.callback.onResult(-1);
			break;
		}
		case 5: {
			this.manager.logger.logError("PURCHASE_INIT_SUCCEED");
			this.manager.skuResults = this.manager.billingClient.getSkuResults();
			this.manager.callback.onData(this.manager.skuResults);
			break;
		}
		case 1: {
			final IGS_Common instance = IGS_Common.getInstance();
			// Builds a one-element list holding a map that describes the item at selectedIndex,
			// together with the PurchaseLog and Signature from the message bundle.
			final List m = new ArrayList();
			final Map param = new HashMap();
			param.put("serialNo",
					((MarketItem) this.manager.items.get(this.manager.selectedIndex)).getSerialNo());
			param.put("store", Integer.toString(1));
			param.put("gameCode", this.manager.context.getPackageName());
			param.put("identifier",
					((MarketItem) this.manager.items.get(this.manager.selectedIndex)).getAndroid());
			param.put("itemName",
					((MarketItem) this.manager.items.get(this.manager.selectedIndex)).getItemName());
			param.put("price",
					((MarketItem) this.manager.items.get(this.manager.selectedIndex)).getItemName());
			param.put("unit", "TWD");
			param.put("signedData", data.getString("PurchaseLog"));
			param.put("signature", data.getString("Signature"));
			param.put("sandbox", Integer.toString(1));
			param.put("userID", "none");
			param.put("macAddrs", this.manager.platformUtils.GetMacAddress());
			param.put("devNO", Integer.toString(6));
			param.put("dev", instance.device);
			m.add(param);
			// Sign data for the purchase ID is removed only after its values have been copied into
			// the map.
			PayChecker.removeSignData(data.getString("ID"));
			final InAppPurchaseManager inAppPurchaseManager = this.manager;
			final ParserFactory dataStore = this.manager.dataStore;
			// The list is encoded for the purchaseMgMarket command, kept in transactionData and
			// saved in preferences.
			inAppPurchaseManager.transactionData = ParserFactory.encode(this.manager.platformUtils.Cmd.purchaseMgMarket, m);
			this.manager.prefs.putString("PREF_Transaction_IAB",
					this.manager.transactionData);
			this.manager.logger.logError(this.manager.transactionData);
			break;
		}
		case 2: {
			// An empty stored string means no purchase is waiting, so nothing is refreshed.
			if (this.manager.prefs.getString2("PREF_Transaction_IAB").length() > 0) {
				this.manager.callback.onRefresh();
				break;
			}
			break;
		}
		case 6: {
			if (this.manager.prefs.getString2("PREF_Transaction_IAB").length() > 0) {
				this.manager.callback.onRefresh();
				break;
			}
			break;
		}
		}
		super.handleMessage(message);
	}
}
