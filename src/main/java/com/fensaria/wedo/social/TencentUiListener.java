/*
 * Receives the result of the interactive QQ login. When the first parsed entry has expires_in,
 * access_token and openid, it stores them as QQ_Expires, QQ_Token and QQ_UUID and reports
 * connected. An error reports failure, while a cancel or an incomplete reply reports nothing.
 */
package com.fensaria.wedo.social;

import com.fensaria.wedo.json.ParserFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class TencentUiListener implements IUiListener {

	private TencentLogin owner;

	TencentUiListener(TencentLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(JSONObject response) {
		owner.logger.logError("BaseUiListener:");
		List list = ParserFactory.parse(this.owner.endpoints.socialQq, response.toString());
		if (list.size() > 0) {
			owner.logger.logError("dataList.size() > 0");
			Map map = (Map) list.get(0);
			if ((!map.containsKey("expires_in")) || (!map.containsKey("access_token"))
					|| (!map.containsKey("openid")))
				return;
			// expires_in is taken as seconds and turned into an epoch time in milliseconds: 3600
			// at time T stores T + 3600000, the value connectSocial later hands to setAccessToken.
			Long expiresAt = Long.valueOf(System.currentTimeMillis()
					+ 1000L * Long.parseLong((String) map.get("expires_in")));
			owner.prefs.putString("QQ_Token", (String) map.get("access_token"));
			owner.prefs.putString("QQ_UUID", (String) map.get("openid"));
			owner.prefs.putString("QQ_Expires", expiresAt.toString());
			owner.notifyResult(true);
		}

	}

	@Override
	public void onError(UiError error) {
		owner.notifyResult(false);
	}
}
