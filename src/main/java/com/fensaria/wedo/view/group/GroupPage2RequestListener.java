/*
 * Turns the reply to a message-board post into a message for GroupPage2Handler. The code is 1 when
 * the createWeGroupMsgBoard reply parses to at least one object, which is stored in
 * page.boardInfo, and 2 otherwise.
 */
package com.fensaria.wedo.view.group;

import android.os.Message;

import com.fensaria.wedo.model.PageResult;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class GroupPage2RequestListener implements HttpOnRequestListener
{
	private GroupPage2 page;
	
	GroupPage2RequestListener(GroupPage2 page)
	{
		this.page = page;
	}

	@Override
	public final void RequestCompleted(int errcode, String cmd, String jsondata)
	{		
		this.page.helper.log("HttpOnRequest:");
		this.page.helper.log("cmd:" + cmd);
		this.page.helper.log("jsonData:" + jsondata);
		this.page.helper.log("errcode:" + errcode);

		List<String> cmdList = new ArrayList<String>();
		cmdList.add(this.page.platform.Cmd.createWeGroupMsgBoard);
		// Only one command is recognised: indexOf gives 0 for it and -1 for anything else, which
		// leaves the default.
		int idx = cmdList.indexOf(cmd);
		
		Message msg = new Message();
		// A negative errcode, another command or an empty parse keeps 2, which the handler reports
		// as a send failure.
		msg.what = 2;		
		
		if (errcode >= 0)
		{
			List<Object> list;
			switch (idx)
			{
			case 0:
				list = this.page.requestBuilder.parse(this.page.platform.Cmd.createWeGroupMsgBoard, jsondata);
				if (list.size() > 0)
				{
					this.page.boardInfo = (PageResult) list.get(0);
					msg.what = 1;
				}
				break;
			}
		}
		this.page.handler.sendMessage(msg);
	}	
};
