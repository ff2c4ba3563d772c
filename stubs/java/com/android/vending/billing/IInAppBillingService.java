// Stand-in for the Google Play billing service (IInAppBillingService, API 3): takes no payment on this machine, so it answers unpaid.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public interface IInAppBillingService {

	int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	class Stub implements IInAppBillingService {
		private static final Stub service = new Stub();
		private static final ArrayList<String> purchases = new ArrayList<String>();
		private static final ArrayList<String> signatures = new ArrayList<String>();

		public static IInAppBillingService asInterface(IBinder binder) {
			return service;
		}

		// a test's own call: an item the user owns (purchase data JSON with its signature)
		public static synchronized void setPurchase(String purchaseData, String signature) {
			purchases.add(purchaseData);
			signatures.add(signature);
		}

		@Override
		public int isBillingSupported(int apiVersion, String packageName, String type) {
			return 0;
		}

		// no payment can be taken here: the user cancelled
		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
			Bundle bundle = new Bundle();
			bundle.putInt("RESPONSE_CODE", 1);
			return bundle;
		}

		@Override
		public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
			Bundle bundle = new Bundle();
			bundle.putInt("RESPONSE_CODE", 0);
			bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(purchases));
			bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>(signatures));
			return bundle;
		}

		@Override
		public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			for (int i = 0; i < purchases.size(); i++) {
				try {
					if (new JSONObject(purchases.get(i)).getString("purchaseToken").equals(purchaseToken)) {
						purchases.remove(i);
						signatures.remove(i);
						return 0;
					}
				} catch (JSONException e) {
				}
			}
			return 8;
		}
	}
}
