/*
 * Handles the reply to the profile request that connectSocial makes on a restored QQ session.
 * onComplete parses the JSON and acts on the ret code of the first entry. Every exception callback
 * reports not connected. A request therefore ends in notifyResult, in a new login, or, if the
 * parse is empty or ret is missing, in no report at all.
 */
package com.fensaria.wedo.social;

import com.fensaria.wedo.json.ParserFactory;
import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

final class TencentRequestListener implements IRequestListener {

	private TencentLogin owner;

	TencentRequestListener(TencentLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(JSONObject response, Object state) {
		owner.logger.logError("IRequestListener.onComplete:");
		owner.logger.logError(response.toString());
		List list = ParserFactory.parse(this.owner.endpoints.socialQq, response.toString());
		if (list.size() > 0) {
			Map map = (Map) list.get(0);
			if (!map.containsKey("ret"))
				return;
			
			// ret arrives as a string, and a non-numeric value throws NumberFormatException out of
			// this callback.
			switch (Integer.parseInt(((String) map.get("ret")))) {
			// ret 100015 starts an interactive login instead of reporting a result.
			case 100015:
				this.owner.login();
				break;
			case 0:
				// a reply without the profile counts as a failure
				if (map.containsKey("nickname") && map.containsKey("figureurl_qq_2")) {
					this.owner.prefs.putString("QQ_UserName", (String) map.get("nickname"));
					this.owner.prefs.putString("QQ_ImgURL", (String) map.get("figureurl_qq_2"));
					this.owner.notifyResult(true);
					break;
				}
			// A ret of 0 without both profile keys falls through to this failure report, as do all
			// other codes.
			default:
				this.owner.notifyResult(false);
				break;
			}
		}

	}

	/**
	 * Connection, HTTP, IO, JSON, URL, network and unknown errors are all reported the same way,
	 * as not connected.
	 */
	@Override
	public void onConnectTimeoutException(ConnectTimeoutException e, Object state) {
		owner.notifyResult(false);
	}

	@Override
	public void onHttpStatusException(HttpStatusException e, Object state) {
		owner.notifyResult(false);
	}

	@Override
	public void onIOException(IOException e, Object state) {
		owner.notifyResult(false);
	}

	@Override
	public void onJSONException(JSONException e, Object state) {
		owner.notifyResult(false);
	}

	@Override
	public void onMalformedURLException(MalformedURLException e, Object state) {
		owner.notifyResult(false);
	}

	@Override
	public void onNetworkUnavailableException(NetworkUnavailableException e,
			Object state) {
		owner.notifyResult(false);
	}

	@Override
	public void onSocketTimeoutException(SocketTimeoutException e, Object state) {
		owner.notifyResult(false);
	}

	@Override
	public void onUnknowException(Exception e, Object state) {
		owner.notifyResult(false);
	}

}
