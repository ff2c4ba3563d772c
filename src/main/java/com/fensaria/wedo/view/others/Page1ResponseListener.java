/*
 * Handles the HTTP reply for recordWeMarket by parsing it into a Paging stored on OthersPage1. It
 * then sends a message to page.handler, which applies the result to the views.
 */
package com.fensaria.wedo.view.others;

import android.os.Message;

import com.fensaria.wedo.model.Paging;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class Page1ResponseListener implements HttpOnRequestListener {
	
	private OthersPage1 page;

	Page1ResponseListener(OthersPage1 _page) {
		
		page = _page;
	}

	@Override
	public final void RequestCompleted(int errCode, String cmd, String rtnContent) {
		
		page.logger.log("JSONDATA:"+rtnContent);
		
		List<String> cmds = new ArrayList<String>();
		cmds.add(page.platformUtils.Cmd.recordWeMarket);
		// callIndex is 0 only when cmd equals recordWeMarket. Any other command gives -1, which
		// matches no case in the switch and leaves the failure message.
		int callIndex = cmds.indexOf(cmd);
		
		Message message = new Message();
		// Starts as 2, meaning failure. It becomes 1 only when errCode is non-negative and the
		// parser returns at least one object.
		message.what = 2;
		
		if (errCode >= 0) {
			
			switch (callIndex) {
				case 0 : {
					List<Object> parseResult = page.parserFactory.parse(page.platformUtils.Cmd.recordWeMarket, rtnContent);
					if (parseResult.size() > 0) {
						page.paging = (Paging) parseResult.get(0);
						message.what = 1;
					}
				} break;
			}
		}
		
		page.handler.sendMessage(message);
	}
}
