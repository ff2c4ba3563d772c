/*
 * Bridges a payment web page and the AliPay screen. showHTML, callable from the page's JavaScript,
 * scans the page html for six order fields. It adds fixed store and unit values, the serial number
 * and price from the AliPay intent, and the package name. It then encodes the one-order list with
 * the purchaseMgMarket command and posts it to AliPay's handler as message 1 under "data".
 */
package com.fensaria.wedo.view;

import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PaymentInitializer {
	
	private AliPay aliPay;
	private String[] keys;

	public PaymentInitializer(AliPay aliPay) {
		// Scanning starts at index 2, so the two empty leading entries are never searched.
		String[] keys = {"","","ordernumber","writeoffnumber","amount_NT","amount_USD","amount_RMB","paymemo"};
		PlatformUtils.getInstance();
		ParserFactory.getInstance();
	    new LogHelper(this);
	    this.keys = keys;
	    this.aliPay = aliPay;
	}

	// the payment page hands its html here: its order fields (key=value) go to the AliPay page as the purchaseMgMarket body
	@JavascriptInterface
	public void showHTML(String html) {
		Map<String, String> order = new HashMap<String, String>();
		for (int i = 2; i < keys.length; i++) {
			// Each value runs up to the first &, <, double quote, single quote or whitespace, e.g.
			// "amount_NT=300&" gives "300"; only the first match counts, and a field that is
			// absent is left out of the map.
			Matcher m = Pattern.compile(keys[i] + "=([^&<\"'\\s]*)").matcher(html);
			if (m.find())
				order.put(keys[i], m.group(1));
		}
		order.put("store", "2");
		// getStringExtra gives null when the extra is absent, and HashMap stores that null as the
		// value.
		order.put("serialNo", aliPay.getIntent().getStringExtra("serialNo"));
		order.put("price", aliPay.getIntent().getStringExtra("price"));
		order.put("gameCode", aliPay.getPackageName());
		order.put("unit", "TWD");
		List list = new ArrayList();
		list.add(order);

		Message msg = new Message();
		msg.what = 1;
		Bundle data = new Bundle();
		data.putString("data", ParserFactory.encode(aliPay.platform.Cmd.purchaseMgMarket, list));
		msg.setData(data);
		aliPay.handler.sendMessage(msg);
	}
}
