/*
 * Sends a join request for the page's current group when the dialog button is pressed. It builds a
 * one-entry list holding idGroup, encodes it for joinWeGroup and posts it with the page's request
 * listener; the reply later reaches GroupPage1Handler, which hides the loading indicator shown
 * here.
 */
package com.fensaria.wedo.view.group;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GroupPage1JoinListener implements DialogInterface.OnClickListener
{
	private GroupPage1 page;
	
	GroupPage1JoinListener(GroupPage1 page)
	{
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		List<Map<String, String>> requestmapper = new ArrayList<Map<String, String>>();
		Map<String, String> content = new HashMap<String, String>();
		content.put("idGroup", Integer.toString(this.page.groupId));
		requestmapper.add(content);
		String query = this.page.requestBuilder.encode(this.page.platform.Cmd.joinWeGroup, requestmapper);
		this.page.platform.Post(this.page.platform.Cmd.joinWeGroup, query, this.page.platform.netTimeout, this.page.requestListener);
		this.page.showLoading(true);
	}
}
