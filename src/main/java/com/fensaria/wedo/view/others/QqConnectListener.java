package com.fensaria.wedo.view.others;

import android.content.DialogInterface;

/**
 * Confirm button of the QQ bind dialog: prepares the page, then calls connectSocial with true, as
 * the already-bound path does.
 */
final class QqConnectListener implements DialogInterface.OnClickListener
{
    private SocialBindClickListener binder;

	/**
	 * Instantiates a new qq connect listener.
	 * 
	 * @param binder the binder
	 */
    QqConnectListener(SocialBindClickListener binder)
    {
    	this.binder = binder;
	}

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
	public final void onClick(DialogInterface dialog, int which)
	{
		binder.page.prepareConnect();
		binder.page.qqLogin.connectSocial(binder.page.socialHandler, true);
	}
}
