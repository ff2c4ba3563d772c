package com.fensaria.wedo.view.others;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fensaria.wedo.R;

final class Page2Handler extends Handler {

	private OthersPage2 page;
	
	Page2Handler(OthersPage2 _page) {
		
		super();
		
		page = _page;
	}

	@Override
	public final void handleMessage(Message message) {
		
		page.progressDialog.cancel();
		
		switch (message.what) {
			
			case 1: {
				page.drawView();
			} break;
			
			case 2: {
				Toast.makeText(page, R.string.com_errorcode, Toast.LENGTH_SHORT).show();
			} break;
			
			default : break;
		}
		
		super.handleMessage(message);
	}
}
