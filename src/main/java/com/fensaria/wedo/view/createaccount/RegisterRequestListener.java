/*
 * Receives the registration reply and forwards it as a message to the page's handler, which
 * decides what the UI shows.
 */
package com.fensaria.wedo.view.createaccount;

import android.os.Message;

import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Article;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class RegisterRequestListener implements
		HttpOnRequestListener {

	private CreateAccountFirstPage page;

	RegisterRequestListener(CreateAccountFirstPage page) {
		this.page = page;
	}

	@Override
	public final void RequestCompleted(int i, String s, String s1) {
		page.logger.logError("HttpOnRequest:");
		page.logger.logError((new StringBuilder("cmd:")).append(s).toString());
		// the response carries the session and token, so only its size is logged
		page.logger.logError((new StringBuilder("jsonData length:")).append(s1 == null ? 0 : s1.length()).toString());
		// Only a command equal to registerMgAccount maps to index 0. Any other command gives -1
		// and keeps what at 2.
		List list = new ArrayList();
		list.add("registerMgAccount");
		int index = list.indexOf(s);
		Message message = new Message();
		message.what = 2;
		switch (index) {
		default:
			break;
		case 0:
			List list1 = ParserFactory.parse(
					page.platformUtils.Cmd.registerMgAccount, s1);
			// An empty parse keeps what at 2. registerInfo is set before sendMessage, so
			// FirstPageHandler reads the new reply.
			if (list1.size() > 0) {
				page.registerInfo = ((Article) list1.get(0));
				message.what = 1;
			}
			break;
		}
		page.handler.sendMessage(message);
	}
}
