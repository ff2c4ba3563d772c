/*
 * Turns each outcome message from ScanRequestListener into a dialog on the activity, choosing the
 * text by a status field of the stored reply object. Codes 769, 770 and 771 read userInfo,
 * purchaseInfo and ticketInfo respectively, so those fields must be set before the message is
 * sent; 2305 shows a network error. The progress dialog is closed first on every message. A
 * successful store login finishes the activity without a dialog. A successful purchase writes new
 * values to UserPrefs and sets result code 401.
 */
package com.fensaria.wedo.camera;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.R;
import com.fensaria.wedo.utils.DateFormatter;

final class ScanResultHandler extends Handler {
    private CameraScaner scanner = null;
    
    ScanResultHandler(CameraScaner scanner) {
        super();
        this.scanner = scanner;
    }
    
    @Override
    public void handleMessage(Message msg) {
        
        boolean showDialog = true;
        String txt = null;
        
        // 關閉自定進度條物件
        scanner.progressDialog.cancel();
        switch(msg.what) {
        	// 店家代號
        	case 769:
        		// Result 0 means the login was accepted; the activity finishes, and showDialog is
        		// cleared so nothing is shown below.
        		switch (scanner.userInfo.getResult()) {
            	case -16:
            		// VIP號碼鎖定
            		txt = scanner.getString(R.string.qrcode_Msg_account_lock);
            		scanner.dialog = scanner.createAlertDialog(txt, "");
            		break;
            	case 0:
            		// 結束程式
            		scanner.finish();
            		showDialog = false;
            		break;
            	// Any other status, for example -1, builds a failure dialog whose only button uses
            	// FinishClickListener.
            	default:
            		AlertDialog.Builder adb2 = new AlertDialog.Builder(scanner);
            		adb2.setIcon(android.R.drawable.ic_dialog_info);
            		adb2.setTitle(scanner.getResources().getString(R.string.qrcode_Msg_Fail));
                    adb2.setPositiveButton(scanner.getResources().getString(R.string.com_sure), new FinishClickListener(scanner));
                    scanner.dialog = adb2.create();
            	}
        		break;
        	// 會員卡購買代號
        	case 770:
        		// getWins carries the purchase status; -16, -18, -21, -23 and 0 each pick their
        		// own dialog, and any other value is shown as a network error.
        		switch(scanner.purchaseInfo.getWins()) {
            	case -16:
            		// VIP號碼鎖定
            		txt = scanner.getString(R.string.qrcode_Msg_account_lock);
            		scanner.dialog = scanner.createAlertDialog(txt, "");
            		break;
            	case -18:
            		// VIP登出狀態
            		txt = scanner.getString(R.string.qrcode_Msg_WeTicket_islogin_title);
            		scanner.dialog = scanner.createAlertDialog(txt, scanner.getString(R.string.qrcode_Msg_WeTicket_islogin_message));
            		break;
            	case -21:
            		// -21 offers two buttons: cancel through CancelFinishClickListener, or confirm
            		// through ExitWithResultListener, which returns result 400.
            		AlertDialog.Builder adb = new AlertDialog.Builder(scanner);
            		adb.setTitle(R.string.marketlist_nomoney);
        			adb.setMessage(R.string.marketlist_nomoney_purchase);
                    adb.setNegativeButton(scanner.getResources().getString(R.string.com_cancel), new CancelFinishClickListener(scanner));
                    adb.setPositiveButton(scanner.getResources().getString(R.string.com_sure), new ExitWithResultListener(scanner));
                    scanner.dialog = adb.create();
            		break;
            	case -23:
            		txt = scanner.getString(R.string.qrcode_Msg_WeTicket_Fail);
            		scanner.dialog = scanner.createAlertDialog(txt, "");
            		break;
            	case 0:
            		// The success line, VIP date line and ticket line are built once and shared by
            		// both package cases below.
            		txt = String.format("%s", scanner.getString(R.string.marketlist_exchangeOK));
            		String vipDateFormat = scanner.getString(R.string.qrcode_Msg_vipdate);
            		// The same getStreak value is formatted as a date here and saved as
            		// PREF_UserVipDate in case 501001.
            		String vipDate = String.format(vipDateFormat, DateFormatter.getInstance().formatDate(scanner.purchaseInfo.getStreak()));
            		String tickets = String.format("%s%s", scanner.getString(R.string.marketlist_purchase_weticket), scanner.purchaseInfo.getDraws());
            		
            		// 501001 shows VIP and ticket text and saves the VIP date, money and ticket
            		// prefs; 501002 shows ticket text and saves ticket and money; any other value
            		// shows only the success line and saves nothing.
            		switch (scanner.purchaseInfo.getBest()) {
            		// VIP卡1個月 + 入場卷X張
            		case 501001:
            			String vipTitle = String.format("%s + %s", scanner.getString(R.string.qrcode_Msg_vip_1mon), String.format(scanner.getString(R.string.qrcode_Msg_weticket), scanner.purchaseInfo.getLosses()));
            			scanner.dialog = scanner.createAlertDialog(vipTitle, String.format("%s\n%s\n%s", txt, vipDate, tickets));
            			scanner.prefs.putInt("PREF_UserVipDate", scanner.purchaseInfo.getStreak());
            			scanner.prefs.putInt("PREF_UserMoney", scanner.purchaseInfo.getTotal());
            			scanner.prefs.putInt("PREF_WeTicket", scanner.purchaseInfo.getDraws());
            			// The result code is set now but reaches the caller only when the activity
            			// later finishes.
            			scanner.setResult(401);
            			break;
            		case 501002:
            			String ticketTitle = String.format(scanner.getString(R.string.qrcode_Msg_weticket), scanner.purchaseInfo.getLosses());
            			scanner.dialog = scanner.createAlertDialog(ticketTitle, String.format("%s\n%s", txt, tickets));
            			scanner.prefs.putInt("PREF_WeTicket", scanner.purchaseInfo.getDraws());
            			scanner.prefs.putInt("PREF_UserMoney", scanner.purchaseInfo.getTotal());
            			scanner.setResult(401);
            			break;
            		default:
            			scanner.dialog = scanner.createAlertDialog(txt, "");
            			break;
            		}
            		break;
            	default:
            		AlertDialog.Builder adb3 = new AlertDialog.Builder(scanner);
            		adb3.setIcon(android.R.drawable.ic_dialog_info);
            		adb3.setTitle(scanner.getResources().getString(R.string.qrcode_Msg_NetError));
            		adb3.setPositiveButton(scanner.getResources().getString(R.string.com_sure), new FinishClickListener(scanner));
                    scanner.dialog = adb3.create();
            	}
        	break;
        	// WeTicket代號
        	case 771:
        		// getStars is the ticket status; -23 and any unlisted value fall through to the
        		// same failure message.
        		switch (scanner.ticketInfo.getStars()) {
            	case -16:
            		// VIP號碼鎖定
            		txt = scanner.getString(R.string.qrcode_Msg_account_lock);
            		scanner.dialog = scanner.createAlertDialog(txt, "");
            		break;
            	case -18:
            		// VIP登出狀態
            		txt = scanner.getString(R.string.qrcode_Msg_WeTicket_islogin_title);
            		scanner.dialog = scanner.createAlertDialog(txt, scanner.getString(R.string.qrcode_Msg_WeTicket_islogin_message));
            		break;
            	case 0:
            		String str1 = scanner.getString(R.string.qrcode_Msg_WeTicket_succeed_message1);
            		// The success resources are format strings, filled with getVotes and
            		// getWeight.
            		str1 = String.format(str1, scanner.ticketInfo.getVotes());
            		String str2 = scanner.getString(R.string.qrcode_Msg_WeTicket_succeed_message2);
            		str2 = String.format(str2, scanner.ticketInfo.getWeight());
            		txt = scanner.getString(R.string.qrcode_Msg_WeTicket_succeed_title);
            		scanner.dialog = scanner.createAlertDialog(txt, String.format("%s\n%s", str1, str2));
            		break;
            	case -23:
            	default:
            		txt = scanner.getString(R.string.qrcode_Msg_WeTicket_Fail);
            		scanner.dialog = scanner.createAlertDialog(txt, "");
            		break;
            	}
        		break;
			case 2305:
            	AlertDialog.Builder adb4 = new AlertDialog.Builder(scanner);
            	adb4.setIcon(android.R.drawable.ic_dialog_info);
            	adb4.setTitle(scanner.getResources().getString(R.string.qrcode_Msg_NetError));
            	adb4.setPositiveButton(scanner.getResources().getString(R.string.com_sure), new FinishClickListener(scanner));
                scanner.dialog = adb4.create();
                break;
        	}
        	
        	// show is wrapped so that an exception, for instance when the activity is already
        	// finishing, cannot escape the handler.
        	if (showDialog) {
        		try {
        			scanner.dialog.show();
            		
        		} catch (Exception e) {
        		}
        	}

    	super.handleMessage(msg);
        
    }
}
