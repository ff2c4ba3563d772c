/*
 * Relays the HttpRequest reply from FacebookLogin.fetchProfile to the owner's handler. For what 1
 * with a RESPONSE string, it parses the string and adds the first entry's name and id to the same
 * bundle.
 */
package com.fensaria.wedo.social;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.json.ParserFactory;

import java.util.List;
import java.util.Map;

final class FacebookMessageHandler extends Handler {

	private FacebookLogin owner;

	FacebookMessageHandler(FacebookLogin owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		Message reply = new Message();
		Bundle data = msg.getData();
		switch (msg.what) {
		case 1:
			if (data.containsKey("RESPONSE")) {
				String response = data.getString("RESPONSE");
				List list = ParserFactory.parse(this.owner.endpoints.socialFb, response);
				if (list.size() > 0) {
					Map map = (Map) list.get(0);
					data.putString("name", (String) map.get("name"));
					data.putString("id", (String) map.get("id"));
				}
			}
			break;
		default:
			break;
		}
		// Every message is forwarded, whether parsed or not, with what set to the owner's
		// resultWhat.
		reply.setData(data);
		reply.what = owner.resultWhat;
		owner.handler.sendMessage(reply);
		super.handleMessage(msg);
	}

}
