/*
 * Handles the reply to the purchase request. A negative id counts as failure and is sent to
 * PayHandler as code 2; otherwise only a purchaseMgMarket reply is handled, and its first parsed
 * Timing record decides the outcome. A start time of 0 returns the end time as the money extra
 * through setResult and finishes the activity, while any other start time reports failure.
 */
package com.fensaria.wedo.view;

import android.content.Intent;
import android.os.Message;

import com.fensaria.wedo.model.Timing;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class PayRequestListener implements HttpOnRequestListener {

	private AliPay owner;
	PayRequestListener(AliPay aliPay){
		this.owner = aliPay;
	}
	@Override
	public void RequestCompleted(int id, String cmd, String jsonData) {
		
		owner.logger.logError("HttpOnRequest:");
        owner.logger.logError("cmd:" + cmd);
        owner.logger.logError("jsonData:" + jsonData);
		
        List list = new ArrayList();
        list.add("purchaseMgMarket");
        // The list holds one entry, so i is 0 only for the purchaseMgMarket command and -1 for any
        // other, which falls through the switch with no action.
        int i = list.indexOf(cmd);
        if (id >= 0)
        {
            switch (i)
            {
            case 0:
                List timings = owner.service.parse(owner.platform.Cmd.purchaseMgMarket, jsonData);
                // An empty parse result does nothing: no result is set and the activity stays
                // open.
                if (timings.size() > 0)
                {
                    Timing timing = (Timing)timings.get(0);
                    if (timing.getStartTime() == 0)
                    {
                        Intent intent = owner.getIntent();
                        intent.putExtra("money", timing.getEndTime());
                        owner.setResult(owner.resultCode, intent);
                        owner.finish();
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        owner.handler.sendMessage(message);
                    }
                }
                break;

            }
        } else {
            Message message = new Message();
            message.what = 2;
            owner.handler.sendMessage(message);
        }
        
	}

}
