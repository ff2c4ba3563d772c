package com.fensaria.wedo.view.market;

import android.content.Context;

import com.fensaria.wedo.callback.ResultCallback;

import java.util.HashMap;
import java.util.List;

public abstract class PaymentChannel {

	Context context = null;
	ResultCallback callback = null;
	List items = null;

	public abstract void init(Context context, ResultCallback callback, List items);

	public abstract void start(Object data);

	public abstract boolean stop(Object data);

	// prepaid-card (Shenzhoufu) checkout of an order; a store without one ignores it
	public void launchPurchase(HashMap<String, String> order) {
	}
}
