/*
 * Maps replies to the fetchWeGroupInfo and transferWeGroupManager commands to a message code for
 * the page's handler. The code stays 2305 for a negative errcode, an unknown command or an empty
 * parse.
 */
package com.fensaria.wedo.view.group;

import android.os.Message;

import com.fensaria.wedo.model.Config;
import com.fensaria.wedo.model.Tally;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

final class GroupPage5RequestListener implements HttpOnRequestListener {
	private GroupPage5 page;

	GroupPage5RequestListener(GroupPage5 page) {
		this.page = page;
	}

	@Override
	public final void RequestCompleted(int errcode, String cmd, String jsonData) {
		this.page.logger.debug("JSONDATA:" + jsonData);
		List<String> cmds = new ArrayList<String>();
		cmds.add(this.page.platform.Cmd.fetchWeGroupInfo);
		cmds.add(this.page.platform.Cmd.transferWeGroupManager);
		int idx = cmds.indexOf(cmd);
		Message msg = new Message();
		msg.what = 2305;

		if (errcode >= 0) {
			switch (idx) {
			// case Group Get
			case 0:
				// The parsed configs are stored on the page even when they carry an error result.
				this.page.configs = this.page.parser.parse(this.page.platform.Cmd.fetchWeGroupInfo, jsonData);
				if (this.page.configs.size() > 0) {
					if (((Config) this.page.configs.get(0)).getResult() >= 0) {
						msg.what = 513;
						// Only a non-negative result caches the raw JSON under PREF_GroupInfo and
						// yields 513.
						UserPrefs prefs = new UserPrefs(this.page);
						prefs.putString("PREF_GroupInfo", jsonData);
					}
				}
				break;

			// case Like Get
			case 1:
				List<Tally> tally = this.page.parser.parse(this.page.platform.Cmd.transferWeGroupManager,
						jsonData);
				if (tally.size() > 0) {
					// Result 0 gives 2049 and any other result gives 1026; an empty list keeps
					// 2305.
					msg.what = (tally.get(0).getResult() == 0) ? 2049
							: 1026;
				}
				break;
			}
		}
		this.page.handler.sendMessage(msg);
	}
}
