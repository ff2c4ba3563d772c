/*
 * Converts replies to the setWeGroupSong and fetchWeGroupSongScore commands into messages for
 * GroupPage6's handler. The first parsed item is stored on the page as stats or cache before the
 * message is sent, so the handler reads it from there. Any failure leaves what at 2305.
 */
package com.fensaria.wedo.view.group;

import android.os.Message;

import com.fensaria.wedo.model.Cache;
import com.fensaria.wedo.model.Stats;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class GroupPage6RequestListener implements HttpOnRequestListener {
	private GroupPage6 page;

	GroupPage6RequestListener(GroupPage6 page) {
		this.page = page;
	}

	@Override
	public final void RequestCompleted(int errcode, String cmd, String jsonData) {
		this.page.logger.debug("HttpOnRequest:");
		this.page.logger.debug("cmd:" + cmd);
		this.page.logger.debug("jsonData:" + jsonData);
		List<String> cmds = new ArrayList<String>();
		cmds.add(this.page.platform.Cmd.setWeGroupSong);
		cmds.add(this.page.platform.Cmd.fetchWeGroupSongScore);
		// Any other command gives -1, which matches no case and keeps 2305.
		int idx = cmds.indexOf(cmd);
		Message msg = new Message();
		msg.what = 2305;

		// A negative errcode skips parsing, so the earlier stats and cache stay untouched.
		if (errcode >= 0) {
			switch (idx) {
			// case Stats get
			case 0:
				List<Stats> stats = this.page.parser.parse(
						this.page.platform.Cmd.setWeGroupSong, jsonData);
				if (stats.size() > 0) {
					this.page.stats = stats.get(0);
					msg.what = 515;
				}
				break;

			// case Cache get
			case 1:
				List<Cache> cache = this.page.parser.parse(
						this.page.platform.Cmd.fetchWeGroupSongScore, jsonData);
				if (cache.size() > 0) {
					this.page.cache = cache.get(0);
					msg.what = 513;
				}
				break;
			}
		}
		this.page.handler.sendMessage(msg);
	}
}
