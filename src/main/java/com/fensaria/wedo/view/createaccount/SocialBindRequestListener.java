/*
 * Receives the HTTP reply to a bind request, logs it, and turns it into a message for the page's
 * cmdHandler. The message has what 1 when the reply parses into an Account, which is stored in
 * page.userInfo, and what 2 otherwise; it is sent in every case.
 */
package com.fensaria.wedo.view.createaccount;

import android.os.Message;

import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Account;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class SocialBindRequestListener implements HttpOnRequestListener
{
	private SocialBindPage page;
	
	SocialBindRequestListener(SocialBindPage page)
	{
		this.page = page;
	}
	
	@Override
	public final void RequestCompleted(int i, String s, String s1)
	{
		page.logger.log((new StringBuilder()).append("HttpOnRequest:").toString());
		page.logger.log((new StringBuilder()).append("cmd:").append(s).toString());
		page.logger.log((new StringBuilder()).append("jsonData:").append(s1).toString());
		ArrayList arraylist = new ArrayList();
		arraylist.add("modifyMgUserInfo");
		// Only the command name modifyMgUserInfo maps to index 0. Any other command gives -1 and
		// takes the default branch, which leaves what at 2.
		int index = arraylist.indexOf(s);
		Message message;
		message = new Message();
		message.what = 2;
		switch(index)
		{
		case 0:
		{
			List list = ParserFactory.parse(page.platformUtils.Cmd.modifyMgUserInfo, s1);
			if(list.size() > 0)
			{
				page.userInfo = (Account)list.get(0);
				message.what = 1;
			}
			break;
		}
		default:
			break;
		}
		page.cmdHandler.sendMessage(message);
	}
}
