/*
 * Loads and shows the member avatar in two steps. Code 2 or 3 carries a profile bundle, and the
 * string under figureurl_qq_2 or avatar_large is passed to loadAvatar at the page's avatar size.
 * Code 1 puts page.avatarBitmap on the avatar view.
 */
package com.fensaria.wedo.view.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class GroupPage3ImageHandler extends Handler
{
	private GroupPage3 page;
	
	GroupPage3ImageHandler(GroupPage3 page)
	{
		this.page = page;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			this.page.avatarView.setImageBitmap(this.page.avatarBitmap);
			break;
		case 2:
			Bundle qq_data = msg.getData();
			// A bundle without the expected key is ignored, so no avatar load starts.
			if (qq_data.containsKey("figureurl_qq_2"))
				this.page.loadAvatar(qq_data.getString("figureurl_qq_2"), this.page.avatarSize);
			break;
		case 3:
			Bundle weibo_data = msg.getData();
			if (weibo_data.containsKey("avatar_large"))
				this.page.loadAvatar(weibo_data.getString("avatar_large"), this.page.avatarSize);
			break;
		}
		super.handleMessage(msg);
	}
}
