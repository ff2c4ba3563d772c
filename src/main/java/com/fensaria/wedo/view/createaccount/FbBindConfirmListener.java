package com.fensaria.wedo.view.createaccount;

import android.content.DialogInterface;

final class FbBindConfirmListener implements DialogInterface.OnClickListener
{
	private SocialConnectClickListener connectListener;
	
	FbBindConfirmListener(SocialConnectClickListener id)
	{
		connectListener = id;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		SocialBindPage.disconnect(connectListener.page);
		connectListener.page.fbAuth.connectSocial(connectListener.page.socialHandler, true);
	}
}
