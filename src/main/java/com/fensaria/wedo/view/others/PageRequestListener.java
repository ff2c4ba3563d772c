/*
 * Parses server replies for the user-info page and posts a result code to page.cmdHandler: 11
 * after a fetch that yields a Draft, 10 after a modify that yields an Account, and 9999 otherwise;
 * these are the codes CmdResultHandler handles.
 */
package com.fensaria.wedo.view.others;

import android.os.Message;

import com.fensaria.wedo.model.Account;
import com.fensaria.wedo.model.Draft;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class PageRequestListener implements HttpOnRequestListener
{
	/**
	 * Instantiates a new page request listener.
	 * 
	 * @param page the page
	 */
	PageRequestListener(OthersPage0 page)
	{
    	this.page = page;
    }

	/* (non-Javadoc)
	 * @see com.fensaria.wedo.utils.HttpOnRequestListener#RequestCompleted(int, java.lang.String, java.lang.String)
	 */
	@Override
	public final void RequestCompleted(int errcode, String cmd, String jsonData)
	{
		page.logger.log("HttpOnRequest:");
		page.logger.log("cmd:" + cmd);
		page.logger.log("jsonData:" + jsonData);
		page.logger.log("errcode:" + errcode);
		
		List<String> cmdlist = new ArrayList<String>();
		// The list position becomes the switch case, so the order of these adds must match the
		// cases below.
		cmdlist.add(page.platformUtils.Cmd.fetchMgUserInfo);	// 0
		cmdlist.add(page.platformUtils.Cmd.modifyMgUserInfo);	// 1
		
		int result_code = cmdlist.indexOf(cmd);

		Message msg = new Message();
		// 9999 is kept for a negative errcode, a command not in cmdlist, or a reply that parses to
		// an empty list; for example, errcode -1 skips parsing and sends 9999.
		msg.what = 9999;
		
		if(errcode >= 0)
		{
			List result = null;
			
			switch(result_code)
			{
				case 0:
					result = page.parser.parse(page.platformUtils.Cmd.fetchMgUserInfo, jsonData);
					if (result.size() > 0) {
						page.draft = (Draft) result.get(0);
						msg.what = 11;
					}
					
					break;
				
				case 1:
					result = page.parser.parse(page.platformUtils.Cmd.modifyMgUserInfo, jsonData);
					if (result.size() > 0) {
						page.account = (Account) result.get(0);
						msg.what = 10;
					}
					break;
			}
		}
		
		page.cmdHandler.sendMessage(msg);
	}
	
	/** The page. */
	private OthersPage0 page;
}
