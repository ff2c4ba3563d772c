/*
 * Submits the typed message to the group board. It shows the progress dialog, wraps the stored
 * group id and the text in a PageResult, encodes it under createWeGroupMsgBoard and posts it.
 * GroupPage2RequestListener receives the reply.
 */
package com.fensaria.wedo.view.group;

import android.view.View;

import com.fensaria.wedo.model.PageResult;

import java.util.ArrayList;
import java.util.List;

final class GroupPage2SubmitListener implements View.OnClickListener
{
	private GroupPage2 page;
	
	GroupPage2SubmitListener(GroupPage2 page)
	{
		this.page = page;
	}

	@Override
	public final void onClick(View v)
	{
		String text = this.page.messageInput.getText().toString();

		// Empty input sends nothing and shows no feedback, and the progress dialog stays hidden.
		if (text.length() > 0)
		{
			this.page.progressDialog.show();

			PageResult pageresult = new PageResult();
			pageresult.setIdGroup(this.page.preferences.getInt2("PREF_IdGroup"));
			pageresult.setMessage(this.page.messageInput.getText().toString());
			List<Object> listdata = new ArrayList<Object>();
			listdata.add(pageresult);
			
			String query = this.page.requestBuilder.encode(this.page.platform.Cmd.createWeGroupMsgBoard, listdata);
			this.page.platform.Post(this.page.platform.Cmd.createWeGroupMsgBoard, query, this.page.platform.netTimeout, this.page.requestListener);
		}
	}
}
