/*
 * Turns the server reply to a profile change into a message for owner.handler: what is 1 when the
 * reply parses to at least one Account, which then replaces owner.account, and 2 in every other
 * case.
 */
package com.fensaria.wedo.view.others;

import android.os.Message;

import com.fensaria.wedo.model.Account;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class CellRequestListener implements HttpOnRequestListener
{

	private OthersCell0 owner;

	/**
	 * Instantiates a new cell request listener.
	 * 
	 * @param cell0 the cell0
	 */
	CellRequestListener(OthersCell0 cell0) 
	{
		owner = cell0;
	}

	/* (non-Javadoc)
	 * @see com.fensaria.wedo.utils.HttpOnRequestListener#RequestCompleted(int, java.lang.String, java.lang.String)
	 */
	@Override
	public final void RequestCompleted(int errcode, String cmd, String jsonData) 
	{
		owner.logger.log("HttpOnRequest:");
		owner.logger.log("cmd:" + cmd);
		owner.logger.log("jsonData:" + jsonData);
		
		List<String> cmdlist = new ArrayList<String>();
		cmdlist.add("modifyMgUserInfo");	// 0
		
		// indexOf gives 0 only when cmd equals the single listed name; any other command yields
		// -1, matches no case and leaves what at 2.
		int result_code = cmdlist.indexOf(cmd);

		Message msg = new Message();
		msg.what = 2;
		if (errcode >= 0) {
			List result = null;

			switch (result_code) 
			{
				case 0:
					result = owner.parser.parse(owner.platformUtils.Cmd.modifyMgUserInfo, jsonData);
					if (result.size() > 0) {
						owner.account = (Account) result.get(0);
						msg.what = 1;
					}
					
					break;
			}
		}

		owner.handler.sendMessage(msg);
	}
}
