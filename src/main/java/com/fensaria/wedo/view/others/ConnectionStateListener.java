package com.fensaria.wedo.view.others;

import com.fensaria.wedo.view.ViewAction;

/**
 * Maps the view actions onto page.connected: the primary action clears it and the secondary sets
 * it; SocialBindClickListener ignores clicks while it is false.
 */
final class ConnectionStateListener extends ViewAction
{
	
	private OthersPage0 page;

	/**
	 * Instantiates a new connection state listener.
	 * 
	 * @param page the page
	 */
    ConnectionStateListener(OthersPage0 page) 
    {
    	this.page = page;
    }

    /* (non-Javadoc)
     * @see com.fensaria.wedo.view.ViewAction#onPrimaryAction()
     */
    @Override
    public final void onPrimaryAction() 
    {
    	page.connected = false;
	}

    /* (non-Javadoc)
     * @see com.fensaria.wedo.view.ViewAction#onSecondaryAction()
     */
    @Override
    public final void onSecondaryAction() 
    {
    	page.connected = true;
	}
}
