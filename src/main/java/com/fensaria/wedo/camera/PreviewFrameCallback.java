/*
 * Decodes each preview frame and turns a recognised code into a server request. The frame bytes
 * are wrapped as a greyscale Y800 image of the preview size and given to the activity's
 * ImageScanner. On a hit, frame delivery and the preview are stopped, and each decoded symbol is
 * sorted by its content into a store login, a ticket recharge or a purchase recharge. Each kind is
 * encoded by the shared ParserFactory and posted with the activity's requestListener, whose reply
 * later reaches ScanResultHandler; unrecognised text shows an error dialog.
 */
package com.fensaria.wedo.camera;

import android.hardware.Camera;

import com.fensaria.wedo.R;
import com.fensaria.wedo.model.Rating;
import com.fensaria.wedo.model.Stats2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

final class PreviewFrameCallback implements Camera.PreviewCallback {

	private CameraScaner scanner = null;

	PreviewFrameCallback(CameraScaner scanner) {
		this.scanner = scanner;
	}
	
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// 取得相機參數
        Camera.Parameters parameters = camera.getParameters();
        // 取得預覽大小
        Camera.Size size = parameters.getPreviewSize();
        // 建立新的畫面資料
        Image barcode = new Image(size.width, size.height, "Y800");
        // 設定資料
        barcode.setData(data);
        
        // scanImage returns the number of symbols found; 0 means keep waiting for the next frame.
        int result = scanner.imageScanner.scanImage(barcode);
		// 當回傳值不等於0時
        if (result != 0) {
        	// 停止掃描
        	scanner.scanning = false;
			// 關閉預覽功能
        	scanner.camera.setPreviewCallback(null);
			// 停止預覽
            scanner.camera.stopPreview();
			
            // 取得預覽結果
            SymbolSet syms = scanner.imageScanner.getResults();
            
            // A frame holding several codes posts one request per symbol.
            for (Symbol symbol : syms) {
            	// 取得QRCode內容
            	String code = symbol.getData();
            	
            	// 判斷QRCode類型
            	// 店家代號
            	if(code.contains("-")) {
	            	scanner.logger.logError(code);
	            	// For example "1234-1700000000" splits into storeId 1234 and a ten-digit
	            	// timestamp; the regex rejects signs, spaces and extra dashes, so both parts
	            	// are plain digit runs.
	            	String[] splitstrings = code.split("-");
	            	// 如字串為兩段數字而且第二段長度等於10
	    			if(splitstrings.length == 2 && splitstrings[1].length() == 10 && code.matches("\\d+-\\d+")) {
		            	// 取得號碼
	    	    		long storeId = Long.valueOf(splitstrings[0]);
	    	    		
	    	            long timestamp = Long.valueOf(splitstrings[1]);
	    	            // 創建JSon物件
	    	            List<Map<String, Object>> batch = new ArrayList<Map<String, Object>>();
	    	            // The server payload is a list holding one map keyed idStore and
	    	            // timestamp.
	    	            Map<String, Object> entry = new HashMap<String, Object>();
	    	            entry.put("idStore", storeId);
	    	            entry.put("timestamp", timestamp);
	    	            batch.add(entry);
	    	            // 轉換資料
	    	        	String json = scanner.parser.encode(scanner.platform.Cmd.loginWeQrCode, batch);            	        	
	    	        	// 執行Post 》店家代號
	    	        	scanner.platform.Post(scanner.platform.Cmd.loginWeQrCode, json, scanner.platform.netTimeout, scanner.requestListener);
	    	        	// 背景執行観示緩衝區
	    	        	scanner.progressDialog.show();
	    			} else {
	    				// Text containing a dash that does not match the two-number form gets the
	    				// same error dialog as unknown text.
	    				scanner.dialog = scanner.createAlertDialog(scanner.getString(R.string.qrcode_Msg_qr_code_error), "");
	    				scanner.dialog.show();
	    			}
	    			// WeTicket代號
            	} else if(code.contains(scanner.getString(R.string.qrcode_Cmd_weticket))) {
            		// 創建Js物件
                    List<Object> batch = new ArrayList<Object>();
                    // The whole scanned text is sent as the Rating label. Matching uses contains,
                    // so the marker may sit anywhere in the text. Text containing a dash never
                    // reaches this check, because the store branch is tested first.
                    Rating rating = new Rating();
                    rating.setLabel(code);
                    batch.add(rating);
                    // 執行Post 》WeTicket代號
        			String json = scanner.parser.encode(scanner.platform.Cmd.opWeTicketRecharge, batch);
        			scanner.logger.logError(json);
                    scanner.platform.Post(scanner.platform.Cmd.opWeTicketRecharge, json, scanner.platform.netTimeout, scanner.requestListener);
                    // 背景執行観示緩衝區
                    scanner.progressDialog.show();
            		// 會員卡購買代號
            	} else if(code.contains(scanner.getString(R.string.qrcode_Cmd_wepurchase))) {
            		// 創建Js物件
                    List<Object> batch = new ArrayList<Object>();
                    // Same shape as the ticket request, but the scanned text travels as the Stats2
                    // title.
                    Stats2 purchase = new Stats2();
                    purchase.setTitle(code);
                    batch.add(purchase);
                    // 執行Post 》會員卡購買代號
        			String json = scanner.parser.encode(scanner.platform.Cmd.opWePurchaseRecharge, batch);
        			scanner.logger.logError(json);
                    scanner.platform.Post(scanner.platform.Cmd.opWePurchaseRecharge, json, scanner.platform.netTimeout, scanner.requestListener);
                    // 背景執行観示緩衝區
                    scanner.progressDialog.show();
            	} else {
            		// Text matching none of the three kinds is reported as an unreadable code.
            		scanner.dialog = scanner.createAlertDialog(scanner.getString(R.string.qrcode_Msg_qr_code_error), "");
            		scanner.dialog.show();
            	}
            }
        }
	}

}
