package com.fensaria.wedo.view.group;

import android.os.Message;

import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class GroupRequestListener implements HttpOnRequestListener {

	private GroupMsgBoardFragment page = null;
	GroupRequestListener(GroupMsgBoardFragment page) {
		this.page = page;
	}

	@Override
	public final void RequestCompleted(int errcode, String queryStr, String results) {
		
		int json_code;
		page.logger.logError("HttpOnRequest:");
		page.logger.logError("cmd:" + queryStr);
		page.logger.logError("jsonData:" + results);
		page.logger.logError("errcode:" + errcode);
		Message msg = new Message();
		msg.what = 3;//illegal message
		
		List cmds = new ArrayList();
		cmds.add(page.platform.Cmd.fetchWeGroupMsgBoard);
		cmds.add(page.platform.Cmd.createWeGroupMsgBoard);
		
		json_code = cmds.indexOf(queryStr);
	    if (errcode >= 0) {
			    switch (json_code) {
			    case 0:
			    	page.requests = page.cmdManager.parse(page.platform.Cmd.fetchWeGroupMsgBoard, results);
			    	if (page.requests.size() > 0) { msg.what = page.pendingWhat; } 
			        break;
			    case 1:
			    	page.requests = page.cmdManager.parse(page.platform.Cmd.createWeGroupMsgBoard, results);
			        if (page.requests.size() > 0) {  msg.what = page.pendingWhat; }
				    break;           
			    }
		}
		
	    page.cmdHandler.sendMessage(msg);

	}

}
