/*
 * Applies a finished request's outcome to OthersPage1 on the handler's thread. Message 1 means a
 * Paging was parsed and message 2 means the request or parse failed; the options menu is refreshed
 * for both.
 */
package com.fensaria.wedo.view.others;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class Page1Handler extends Handler {

	private OthersPage1 page;
	
	Page1Handler(OthersPage1 _page) {
		
		super();
		
		page = _page;
	}

	@Override
	public final void handleMessage(Message message) {
		
		page.supportInvalidateOptionsMenu();
		
		switch (message.what) {
			
			case 1: {
				// Only a Paging whose result is 0 is drawn. Any other result is handled like
				// message 2 and just turns loading off.
				if (page.paging.getResult() == 0) {
					
					page.loadingView.setVisibility(View.GONE);
					
					page.drawView();
					
				} else {
					
					page.loadingView.setLoading(false);
				}
				
			} break;
			
			case 2: {
				
				page.loadingView.setLoading(false);
				
			} break;
			
			default : break;
		}
		
		super.handleMessage(message);
	}
}
