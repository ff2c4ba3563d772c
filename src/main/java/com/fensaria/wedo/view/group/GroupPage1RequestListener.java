/*
 * Receives each finished HTTP request for the group page and turns its JSON reply into a message
 * code for GroupPage1Handler. The command name picks a parser by its position in a fixed list
 * (fetch info, dismiss, join, quit), and the sign of the first parsed object's result chooses the
 * success or failure code. Along the way it updates shared page state: groupInfo, prefGroupId and
 * the PREF_GroupInfo and PREF_IdGroup preferences. Exactly one message is sent per call.
 */
package com.fensaria.wedo.view.group;

import android.os.Bundle;
import android.os.Message;

import com.fensaria.wedo.model.Badge2;
import com.fensaria.wedo.model.Config;
import com.fensaria.wedo.model.Mark;
import com.fensaria.wedo.model.Offset;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

final class GroupPage1RequestListener implements HttpOnRequestListener
{
	private GroupPage1 page;
	
	GroupPage1RequestListener(GroupPage1 page)
	{
		this.page = page;
	}

	@Override
	public final void RequestCompleted(int errcode, String cmd, String jsondata)
	{
		page.helper.log("HttpOnRequest:");
		page.helper.log("cmd:" + cmd);
		page.helper.log("jsonData:" + jsondata);
		
		List<String> cmdList = new ArrayList<String>();
		cmdList.add(page.platform.Cmd.fetchWeGroupInfo);
		cmdList.add(page.platform.Cmd.dismissWeGroup);
		cmdList.add(page.platform.Cmd.joinWeGroup);
		cmdList.add(page.platform.Cmd.quitWeGroup);
		// indexOf returns -1 for any other command, and -1 matches no case below.
		int idx = cmdList.indexOf(cmd);

		Message msg = new Message();
		// This is the default code, kept when errcode is negative, the command is unknown or the
		// parse returns an empty list.
		msg.what = 2305;

		if (errcode >= 0)
		{
			List<Object> list;
			switch (idx)
			{
			case 0:
				list = page.requestBuilder.parse(page.platform.Cmd.fetchWeGroupInfo, jsondata);
				if (list.size() > 0)
				{
					// groupInfo is replaced even when the result is negative, so the page always
					// holds the latest parsed reply.
					page.groupInfo = (Config) list.get(0);
					Bundle data = new Bundle();
					data.putInt("result", page.groupInfo.getResult());
					msg.setData(data);
					if (page.groupInfo.getResult() >= 0)
					{
						UserPrefs preferences = new UserPrefs(page);
						// The raw JSON is cached in preferences only for a successful fetch.
						preferences.putString("PREF_GroupInfo", jsondata);
						msg.what = 513;
					}
					else
						msg.what = 514;
				}
				break;
			case 1:
				list = page.requestBuilder.parse(page.platform.Cmd.dismissWeGroup, jsondata);
				if (list.size() > 0)
				{
					Offset offset = (Offset) list.get(0);
					Bundle data = new Bundle();
					data.putInt("result", offset.getResult());
					msg.setData(data);
					if (offset.getResult() >= 0)
						msg.what = 1025;
					else
						msg.what = 1026;
				}
				break;
			case 2:
				list = page.requestBuilder.parse(page.platform.Cmd.joinWeGroup, jsondata);
				if (list.size() > 0)
				{
					Mark mark = (Mark) list.get(0);
					Bundle data = new Bundle();
					data.putInt("result", mark.getResult());
					msg.setData(data);
					if (mark.getResult() >= 0)
					{
						// On success the joined id becomes the remembered group, both in memory
						// and in preferences.
						page.prefGroupId = page.groupId;
						UserPrefs preferences = new UserPrefs(page);
						preferences.putInt("PREF_IdGroup", page.groupId);
						msg.what = 1281;
					}
					else
					{
						// On failure only the in-memory id is reset; the stored preference is left
						// as it was.
						page.prefGroupId = 0;
						msg.what = 515;
					}
				}
				break;
			case 3:
				list = page.requestBuilder.parse(page.platform.Cmd.quitWeGroup, jsondata);
				if (list.size() > 0)
				{
					Badge2 badge = (Badge2) list.get(0);
					Bundle data = new Bundle();
					data.putInt("result", badge.getResult());
					msg.setData(data);
					if (badge.getResult() >= 0)
					{
						page.prefGroupId = 0;
						UserPrefs preferences = new UserPrefs(page);
						preferences.putInt("PREF_IdGroup", page.prefGroupId);
						msg.what = 1282;
					}
					else
						msg.what = 515;
				}
			}
		}
		// The result is posted rather than applied here, so the UI work runs on the handler's
		// thread.
		page.handler.sendMessage(msg);
	}
}
