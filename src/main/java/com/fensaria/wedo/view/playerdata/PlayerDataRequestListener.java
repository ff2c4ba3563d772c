/*
 * Receives HTTP replies for the user-info and version-check commands, parses them into the owner's
 * fields and sends one result code to owner.resultHandler. The owner's uiHandler is notified
 * first, before any parsing. A negative errCode or an unmatched cmd still sends the default code
 * 2305.
 */
package com.fensaria.wedo.view.playerdata;

import android.os.Message;

import com.fensaria.wedo.model.Document;
import com.fensaria.wedo.model.Selection;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

final class PlayerDataRequestListener implements HttpOnRequestListener {
	// owner為PlayerDataView，在Constructor傳入呼叫，方便存取PlayerDataView的變數
	private PlayerDataView owner = null; 

	PlayerDataRequestListener(PlayerDataView owner){
		this.owner = owner;
	}
	
	// 解析HTTP回傳的結果
	public final void RequestCompleted(int errCode, String cmd, String jsonData){  
		// 通知uiHandler
		Message msg = new Message();
		// messageType is set to 1 in the PlayerDataView constructor.
		msg.what = owner.messageType;
		msg.arg1 = 0;
		owner.uiHandler.sendMessage(msg);

		owner.logger.logError("errcode:"+errCode);
		owner.logger.logError("cmd:"+cmd);
		owner.logger.logError("jsonData:"+jsonData);
		
		// 依CMD的不同解析回傳的資料
		List <Object> cList = new ArrayList<Object>();
		cList.add(owner.platform.Cmd.fetchWeUserInfo);
		cList.add(owner.platform.Cmd.checkWeVersion);

		// indexOf compares with equals: 0 for user info, 1 for the version check, -1 for anything
		// else, which keeps 2305.
		int cIndex = cList.indexOf(cmd);

		Message rmsg = new Message();
		rmsg.what = 2305; //預設值，讓LoadingView停止loading

		if(errCode >= 0)switch(cIndex)
		{
			case 0: {
				
				// items is replaced before its result is checked, so it holds the parsed list even
				// when the result is -16.
				owner.items = owner.dataParser.parse(owner.platform.Cmd.fetchWeUserInfo, jsonData);

				if(owner.items.size() > 0){
				
					// 鎖用檢查
					int id = ((Document)owner.items.get(0)).getResult();
					// Only the first Document's result decides: -16 sends 514, 0 saves the raw
					// JSON and IdGroup and sends 513, any other value keeps 2305.
					switch(id){
					
					    // 上鎖處理
					    case -16: { //Lock
						    rmsg.what = 514;
						    break;
						
					    }
					    //歌曲清單不是上鎖狀態
					    case 0: {
						     new UserPrefs(owner.getContext()).putString("PREF_UserInfo", jsonData);
						     // 儲存IdGroup
						     new UserPrefs(owner.getContext()).putInt("PREF_IdGroup", ((Document)owner.items.get(0)).getIdGroup());
						     rmsg.what = 513; 
						     break;
					    }
				    }
				}
				break;
			
			}
			case 1: { 
				
				List <Selection> sList = owner.dataParser.parse(owner.platform.Cmd.checkWeVersion, jsonData);

				if(sList.size() > 0){
					owner.versionInfo = sList.get(0);
					rmsg.what = 515;
				}
				break;
				
			}
		}
	    owner.resultHandler.sendMessage(rmsg);
	}
	
	
}
