/*
 * Listener of the page's DelayedAction timer: the primary action clears the page's enabled flag
 * and the secondary action sets it back.
 */
package com.fensaria.wedo.view.market;

import com.fensaria.wedo.view.ViewAction;

final class StateListener extends ViewAction {
	private MarketPage page;
    StateListener(MarketPage marketpage)
    {
        super();
        page = marketpage;
    }

    @Override
    public final void onPrimaryAction()
    {
        page.enabled = false;
    }

    @Override
    public final void onSecondaryAction()
    {
    	page.enabled = true;
    }
}
