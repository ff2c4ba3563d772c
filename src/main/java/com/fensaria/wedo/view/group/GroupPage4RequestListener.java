package com.fensaria.wedo.view.group;

import android.os.Message;

import com.fensaria.wedo.model.Config;
import com.fensaria.wedo.model.Counter;
import com.fensaria.wedo.model.Marker;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class GroupPage4RequestListener implements HttpOnRequestListener {
	private GroupPage4 page;

	GroupPage4RequestListener(GroupPage4 page) {
		this.page = page;
	}

	@Override
	public final void RequestCompleted(int errcode, String cmd, String jsonData) {
		this.page.logger.debug("JSONDATA:" + jsonData);
		List<String> cmds = new ArrayList<String>();
		cmds.add(this.page.platform.Cmd.fetchWeGroupInfo);
		cmds.add(this.page.platform.Cmd.removeWeGroupMember);
		cmds.add(this.page.platform.Cmd.verifyWeGroupMember);
		Message msg = new Message();
		msg.what = 2305;

		if (errcode >= 0) {
			List list;
			switch (cmds.indexOf(cmd)) {
			case 0:
				list = this.page.parser.parse(cmd, jsonData);
				if (list.size() > 0 && ((Config) list.get(0)).getResult() >= 0) {
					this.page.configs = list;
					msg.what = 513;
				}
				break;
			case 1:
				list = this.page.parser.parse(cmd, jsonData);
				if (list.size() > 0) {
					msg.arg1 = ((Counter) list.get(0)).getResult();
					msg.what = 1281;
				}
				break;
			case 2:
				list = this.page.parser.parse(cmd, jsonData);
				if (list.size() > 0) {
					msg.arg1 = ((Marker) list.get(0)).getResult();
					msg.what = 1281;
				}
				break;
			}
		}
		this.page.handler.sendMessage(msg);
	}
}
