/*
 * Receives HTTP replies for both requests this page sends and turns them into a message for the
 * page's messageHandler. The message is always sent, carrying -999 unless the reply is usable. A
 * usable exchange reply fills page.exchangeResult, and a usable market list reply is stored in
 * preferences under MarketList.
 */
package com.fensaria.wedo.view.market;

import android.os.Message;

import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Report;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class MarketPageRequestListener implements HttpOnRequestListener {
	private MarketPage page;

	MarketPageRequestListener(MarketPage marketPage) {
		page = marketPage;
	}

	@Override
	public final void RequestCompleted(int resultCode, String cmd,
			String jsonString) {
		page.logger.logError("HttpOnRequest:");
		page.logger.logError("errcode:" + resultCode);
		page.logger.logError("cmd:" + cmd);
		page.logger.logError("jsonData:" + jsonString);
		List cmdList = new ArrayList();
		cmdList.add(page.platform.Cmd.exchangeWeMarket);
		cmdList.add("wedo_market_list.bson");
		// Index 0 is the exchange, 1 the market list file, and -1 anything else; -1 and any
		// negative resultCode leave what at -999.
		int cmdIndex = cmdList.indexOf(cmd);
		Message message = new Message();
		message.what = -999;
		if (resultCode >= 0) {
			switch (cmdIndex) {
			default:

				break;

			case 0:
				List reportList = ParserFactory.parse(
						page.platform.Cmd.exchangeWeMarket, jsonString);
				
				// An empty parse keeps -999, so the handler shows the failure title.
				if (reportList.size() > 0) {
					page.exchangeResult = (Report) reportList.get(0);
					message.what = 1;

				}

				break;

			case 1:
				// An empty reply is not stored, so the MarketList preference keeps its previous
				// value.
				if (jsonString.length() > 0) {
					page.preferences.putString("MarketList", jsonString);
					message.what = 2;
				}

				break;
			}
		}
		page.messageHandler.sendMessage(message);
	}
}
