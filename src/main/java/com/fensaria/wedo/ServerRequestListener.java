/*
 * Receives HTTP completion callbacks and parses the body for three login-flow commands, storing
 * the parsed state in app.loginResult or app.prefs. It then forwards the outcome as a Message to
 * app.messageHandler, using the codes that LoginResultHandler switches on.
 */
package com.fensaria.wedo;

import android.os.Message;

import com.fensaria.wedo.model.Document;
import com.fensaria.wedo.model.Record2;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class ServerRequestListener implements HttpOnRequestListener {

	private WeDoApp app;

	ServerRequestListener(WeDoApp app) {
		this.app = app;
	}

	public final void RequestCompleted(final int rtn, String cmd,
			String jsonData) {
		app.logger.logError("HttpOnRequest:");
		app.logger.logError("cmd:" + cmd);
		// the response may carry login tokens, so only its size is logged
		app.logger.logError("jsonData length:"
				+ (jsonData == null ? 0 : jsonData.length()));
		app.logger.logError("errcode:" + rtn);
		List<String> cmdList = new ArrayList<String>();
		cmdList.add(app.platform.Cmd.loginMgAccount);
		cmdList.add(app.platform.Cmd.fetchWeUserInfo);
		cmdList.add(app.platform.Cmd.resendPwdMgAccount);

		// indexOf compares with equals, giving 0, 1 or 2 for the listed commands and -1 for any
		// other command, which falls to the default case.
		int index = cmdList.indexOf(cmd);
		Message msg = new Message();
		// Starts as the failure code and is replaced only when rtn is non-negative and parsing
		// yields a usable item. For example, a login reply that parses to an empty list still
		// sends 2305.
		msg.what = 2305;

		if (rtn >= 0) {
			switch (index) {

			case 0: {
				List<Record2> request = app.serializer.parse(
						app.platform.Cmd.loginMgAccount, jsonData);
				if (request.size() > 0) {
					app.loginResult = request.get(0);
					msg.what = 257;
				}
			}
				break;
			case 1: {
				List<Document> item = app.serializer.parse(app.platform.Cmd.fetchWeUserInfo,
						jsonData);
				if (item.size() > 0) {
					Document doc = item.get(0);
					if (doc.getResult() == 0) {
						app.prefs.putString("PREF_UserInfo", jsonData);
						app.prefs.putInt("PREF_IdGroup", doc.getIdGroup());
						msg.what = 513;
					}

				}

			}
				break;
			case 2: {
				List<Integer> item = app.serializer.parse(app.platform.Cmd.resendPwdMgAccount,
						jsonData);
				if (item.size() > 0) {
					int code = item.get(0);
					msg.what = 258;
				}
			}
				break;
			default:
				break;
			}

		}

		app.messageHandler.sendMessage(msg);

	}

}
