/*
 * Turns a finished HTTP request into messages. It first notifies the external handler, if one is
 * set, then posts to MarketFragment.handler either 11, after storing the first parsed Draft in
 * userInfo, or 9999 on any other outcome.
 */
package com.fensaria.wedo.view.market;

import android.os.Message;

import com.fensaria.wedo.model.Draft;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class MarketRequestListener implements HttpOnRequestListener {

	private MarketFragment owner;

	MarketRequestListener(MarketFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void RequestCompleted(int code, String cmd, String data) {
		this.owner.logger.logError("HttpOnRequest:");
		this.owner.logger.logError("cmd:" + cmd);
		this.owner.logger.logError("jsonData:" + data);
		if (this.owner.externalHandler != null) {
			final Message msg = new Message();
			msg.arg1 = 1;
			msg.what = this.owner.externalMessageWhat;
			this.owner.externalHandler.sendMessage(msg);
		}
		final List<String> command_list = new ArrayList<String>();
		command_list.add(this.owner.platformUtils.Cmd.fetchMgUserInfo);
		// Only fetchMgUserInfo maps to index 0; any other command gives -1 and leaves the message
		// at 9999, as do a negative code or an empty or null parse.
		final int index = command_list.indexOf(cmd);
		final Message message = new Message();
		message.what = 9999;
		if (code >= 0) {
			switch (index) {
			case 0: {
				final List<Draft> items = (List<Draft>) this.owner.dataParser.parse(
						this.owner.platformUtils.Cmd.fetchMgUserInfo, data);
				if (items != null && items.size() > 0) {
					this.owner.userInfo = items.get(0);
					message.what = 11;
				}
				break;
			}
			}
		}
		this.owner.handler.sendMessage(message);
	}
}
