/*
 * Runs avatar work for GroupMsgAdapter on the handler's thread. What 1 redraws the list after a
 * download. What 2 and what 3 carry a profile Bundle and start loadAvatar with the URL stored
 * under figureurl_qq_2 or avatar_large, keyed by the Bundle's id.
 */
package com.fensaria.wedo.view.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class GroupAdapterHandler extends Handler {
	private GroupMsgAdapter adapter = null;

	GroupAdapterHandler(GroupMsgAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.notifyDataSetChanged();
			break;
		case 3: 
			Bundle json = msg.getData();
			// If the key is missing, no URL is recorded, so the next bind of that row takes the
			// selector branch of getView again.
			if (json.containsKey("avatar_large")) {
				adapter.loadAvatar(json.getString("id"), json.getString("avatar_large"), adapter.avatarHandler);
			} break;
		case 2: 
			Bundle data = msg.getData();
			if (data.containsKey("figureurl_qq_2")) {
				adapter.loadAvatar(data.getString("id"), data.getString("figureurl_qq_2"), adapter.avatarHandler);
			} break;
		}
		super.handleMessage(msg);

	}

	
}
