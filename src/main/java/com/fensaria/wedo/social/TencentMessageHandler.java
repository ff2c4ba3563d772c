/*
 * Relays the HttpRequest reply from TencentLogin.fetchProfile to the owner's handler, with what
 * set to resultWhat. For what 1 with a RESPONSE string, it reads the first parsed entry. An error
 * key is copied as error. A ret of "0" adds nickname, figureurl_qq_2 and the owner's userId as id
 * to the same bundle.
 */
package com.fensaria.wedo.social;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.json.ParserFactory;

import java.util.List;
import java.util.Map;

final class TencentMessageHandler extends Handler {

	private TencentLogin owner;

	TencentMessageHandler(TencentLogin owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		Message reply = new Message();
		Bundle data = msg.getData();
		if (data.containsKey("RESPONSE")) {
			switch (msg.what) {
			case 1:

				String response = data.getString("RESPONSE");
				List list = ParserFactory.parse(this.owner.endpoints.socialQq, response);
				if (list.size() > 0) {
					Map map = (Map) list.get(0);
					if (map.containsKey("error")) {
						data.putString("error", (String) map.get("error"));
					} else if (((String) map.get("ret")).equals("0")) {
						data.putString("nickname", (String) map.get("nickname"));
						data.putString("figureurl_qq_2", (String) map.get("figureurl_qq_2"));
						data.putString("id", owner.userId);
					}
				}
				break;
			default:
				break;
			}
		}
		
		reply.setData(data);
		reply.what = owner.resultWhat;
		owner.handler.sendMessage(reply);
		super.handleMessage(msg);
	}

}
