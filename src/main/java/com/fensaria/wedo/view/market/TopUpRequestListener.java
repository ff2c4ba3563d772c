package com.fensaria.wedo.view.market;

import android.os.Message;

import com.fensaria.wedo.model.Draft;
import com.fensaria.wedo.model.Ticket;
import com.fensaria.wedo.model.Timing;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class TopUpRequestListener implements HttpOnRequestListener
{
	private MarketPage1 page;

	TopUpRequestListener(MarketPage1 page)
	{
		this.page = page;
	}

	@Override
	public final void RequestCompleted(int errcode, String cmd, String jsondata)
	{
		page.logger.log("HttpOnRequest:");
		page.logger.log("cmd:" + cmd);
		page.logger.log("jsonData:" + jsondata);

		List<String> cmdList = new ArrayList<String>();
		cmdList.add(page.platform.Cmd.purchaseMgMarket);
		cmdList.add(page.platform.Cmd.checkPurchaseEligible);
		cmdList.add(page.platform.Cmd.fetchMgUserInfo);
		int idx = cmdList.indexOf(cmd);
		if (idx == 0)
			page.purchasing = false;

		Message msg = new Message();
		msg.what = 9999;
		if (errcode >= 0)
		{
			List list;
			switch (idx)
			{
			case 0:
				list = page.parser.parse(page.platform.Cmd.purchaseMgMarket, jsondata);
				if (list.size() > 0)
				{
					page.purchaseResult = (Timing) list.get(0);
					msg.what = 4;
				}
				break;
			case 1:
				list = page.parser.parse(page.platform.Cmd.checkPurchaseEligible, jsondata);
				if (list.size() > 0)
				{
					page.itemListResult = (Ticket) list.get(0);
					msg.what = 5;
				}
				break;
			case 2:
				list = page.parser.parse(page.platform.Cmd.fetchMgUserInfo, jsondata);
				if (list.size() > 0)
				{
					page.moneyResult = (Draft) list.get(0);
					msg.what = 6;
				}
				break;
			}
		}
		page.handler.sendMessage(msg);
	}
}
