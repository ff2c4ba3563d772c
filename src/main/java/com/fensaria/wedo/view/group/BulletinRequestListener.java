/*
 * Handles the reply to the group-description edit request. It parses the reply into Note objects,
 * stores the first one on the page and posts a message to the page's handler: what is 1 when a
 * note was parsed and stays 2 for any other outcome.
 */
package com.fensaria.wedo.view.group;

import android.os.Message;

import com.fensaria.wedo.model.Note;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class BulletinRequestListener implements HttpOnRequestListener {
	private GroupPage7 page;

	BulletinRequestListener(GroupPage7 page) {
		this.page = page;
	}

	@Override
	public final void RequestCompleted(int errcode, String cmd, String jsonData) {
		this.page.logger.debug("HttpOnRequest:");
		this.page.logger.debug("cmd:" + cmd);
		this.page.logger.debug("jsonData:" + jsonData);
		this.page.logger.debug("errcode:" + errcode);
		List<String> cmds = new ArrayList<String>();
		cmds.add(this.page.platform.Cmd.editWeGroupDesc);
		// Any other command gives -1, which matches no case and leaves what at 2.
		int idx = cmds.indexOf(cmd);
		Message msg = new Message();
		msg.what = 2;

		// A negative errcode skips parsing, but the message is still sent with what 2.
		if (errcode >= 0) {
			switch (idx) {
			//case Note Send
			case 0:
				List<Note> note = this.page.parser.parse(this.page.platform.Cmd.editWeGroupDesc, jsonData);
				if (note.size() > 0) {
					this.page.note = note.get(0);
					msg.what = 1;
				}
				break;
			}
		}
		this.page.handler.sendMessage(msg);
	}
}
