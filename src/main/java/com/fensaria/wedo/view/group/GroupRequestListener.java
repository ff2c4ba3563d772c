/*
 * Turns HTTP replies for the board into messages for GroupCmdHandler. A fetch or create reply with
 * errcode 0 or more is parsed into page.requests, and if it has entries the message carries
 * pendingWhat. A failure, an unknown command or an empty result keeps what 3, which only clears
 * the refresh indicator.
 */
package com.fensaria.wedo.view.group;

import android.os.Message;

import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class GroupRequestListener implements HttpOnRequestListener {

	private GroupMsgBoardView page = null;
	GroupRequestListener(GroupMsgBoardView page) {
		this.page = page;
	}

	@Override
	public final void RequestCompleted(int errcode, String cmd, String jsonData) {
		
		int idx;
		page.logger.logError("HttpOnRequest:");
		page.logger.logError("cmd:" + cmd);
		page.logger.logError("jsonData:" + jsonData);
		page.logger.logError("errcode:" + errcode);
		Message msg = new Message();
		msg.what = 3;//illegal message
		
		List cmds = new ArrayList();
		cmds.add(page.platform.Cmd.fetchWeGroupMsgBoard);
		cmds.add(page.platform.Cmd.createWeGroupMsgBoard);
		
		idx = cmds.indexOf(cmd);
	    if (errcode >= 0) {
			    switch (idx) {
			    case 0:
			    	page.requests = page.cmdManager.parse(page.platform.Cmd.fetchWeGroupMsgBoard, jsonData);
			    	if (page.requests.size() > 0) { msg.what = page.pendingWhat; } 
			        break;
			    case 1:
			    	page.requests = page.cmdManager.parse(page.platform.Cmd.createWeGroupMsgBoard, jsonData);
			        if (page.requests.size() > 0) {  msg.what = page.pendingWhat; }
				    break;           
			    }
		}
		
	    // Sending through cmdHandler moves the list updates to the thread that created that
	    // handler, whatever thread calls this method.
	    page.cmdHandler.sendMessage(msg);

	}

}
