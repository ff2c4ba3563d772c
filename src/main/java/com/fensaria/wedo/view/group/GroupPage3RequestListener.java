/*
 * Turns replies for the member page's two commands into handler messages. A member-info fetch
 * stores the parsed Record and yields 513 when its id is non-negative. A title edit stores the
 * parsed Tag and always yields 514, leaving the handler to inspect its result.
 */
package com.fensaria.wedo.view.group;

import android.os.Message;

import com.fensaria.wedo.model.Record;
import com.fensaria.wedo.model.Tag;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class GroupPage3RequestListener implements HttpOnRequestListener
{
	private GroupPage3 page;
	
	GroupPage3RequestListener(GroupPage3 page)
	{
		this.page = page;
	}

	@Override
	public final void RequestCompleted(int errcode, String cmd, String jsondata)
	{
		this.page.logger.log("JSONDATA:" + jsondata);
		
		List<String> cmdList = new ArrayList<String>();
		cmdList.add(this.page.platform.Cmd.fetchWeGroupMemberInfo);
		cmdList.add(this.page.platform.Cmd.editWeGroupMemberTitle);
		int idx = cmdList.indexOf(cmd);

		Message msg = new Message();
		// Errors, unknown commands, empty parses and a negative record id all leave this default,
		// which the handler shows as a generic error.
		msg.what = 2305;

		if (errcode >= 0)
		{
			List<Object> list;
			switch (idx)
			{
			case 0:
				list = this.page.requestBuilder.parse(this.page.platform.Cmd.fetchWeGroupMemberInfo, jsondata);
				if (list.size() > 0)
				{
					// The record is assigned before its id is checked, so a reply with a negative
					// id still replaces it.
					this.page.record = (Record) list.get(0);
					if (this.page.record.getId() >= 0)
						msg.what = 513;
				}
				break;
			case 1:
				list = this.page.requestBuilder.parse(this.page.platform.Cmd.editWeGroupMemberTitle, jsondata);
				if (list.size() > 0)
				{
					this.page.tag = (Tag) list.get(0);
					msg.what = 514;
				}
				break;
			}
		}
		this.page.handler.sendMessage(msg);
	}
}
