/*
 * Receives the server reply for any request posted from a scan and turns it into one message for
 * ScanResultHandler. The command name is matched against the three scan commands to pick a parser.
 * The first parsed object is stored in the activity field that the handler reads for that message
 * code. The message starts as 2305, which the handler treats as a network error, and changes only
 * when errcode is non-negative and the reply parses to at least one object.
 */
package com.fensaria.wedo.camera;

import android.os.Message;

import com.fensaria.wedo.model.Counter2;
import com.fensaria.wedo.model.Rating;
import com.fensaria.wedo.model.Stats2;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class ScanRequestListener implements HttpOnRequestListener {

	private CameraScaner scanner = null;

	ScanRequestListener(CameraScaner scanner) {
		this.scanner = scanner;
	}
	
	@Override
	public void RequestCompleted(int errcode, String command, String jsonData) {

		scanner.logger.logError("HttpOnRequest");
		scanner.logger.logError("errcode:" + errcode);
		scanner.logger.logError("cmd:" + command);
		scanner.logger.logError("jsonData:" + jsonData);
		
		// 創立一個列表陣列
		List<String> qrcmds = new ArrayList<String>();
		// 加入店家代號
		qrcmds.add(scanner.platform.Cmd.loginWeQrCode);
		// 加入WeTicket代號
		qrcmds.add(scanner.platform.Cmd.opWeTicketRecharge);
		// 加入會員卡購買代號
		qrcmds.add(scanner.platform.Cmd.opWePurchaseRecharge);
		
		// 尋找回傳指令類型
		int cmdtype = qrcmds.indexOf(command);
		// 重新設置Msg
    	Message msgout = new Message();
    	msgout.what = 2305;
    	
		// 如連接成功
        if(errcode >= 0) {
        	// 依指令類型作不同解析
        	List<?> listObj = null;
        	switch (cmdtype) {
        	// 店家代號
        	case 0:
        		// The field must be written before the message is sent, because the handler reads
        		// userInfo as soon as it sees 769.
        		listObj = scanner.parser.parse(scanner.platform.Cmd.loginWeQrCode, jsonData);
        		if(listObj.size() > 0) {
					// 取得資料
	        		scanner.userInfo = (Counter2) listObj.get(0);
	        		// 重新設置Msg
	            	msgout.what = 769;
        		}
        		break;
        	// WeTicket代號
        	case 1:
        		listObj = scanner.parser.parse(scanner.platform.Cmd.opWeTicketRecharge, jsonData);
        		if(listObj.size() > 0) {
					// 取得資料
	        		scanner.ticketInfo = (Rating) listObj.get(0);
	            	// 重新設置Msg
	            	msgout.what = 771;
        		}
        		break;
        	// 會員卡購買代號
        	case 2:
        		listObj = scanner.parser.parse(scanner.platform.Cmd.opWePurchaseRecharge, jsonData);
        		if(listObj.size() > 0) {
					// 取得資料
	        		scanner.purchaseInfo = (Stats2) listObj.get(0);
	            	// 重新設置Msg
	            	msgout.what = 770;
        		}
        		break;
        	}
        }
        
        // Sending through the Handler moves the result onto the thread that built
        // ScanResultHandler in the activity constructor, the main thread, where dialogs may be
        // shown.
        scanner.requestHandler.sendMessage(msgout);
	}
	
}
