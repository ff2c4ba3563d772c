// Stand-in for the Tencent QQ Connect SDK: signs in on this machine.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

	private final SharedPreferences user;
	private String openId = null;
	private String accessToken = null;

	private Tencent(Context context) {
		// the user of this install: one openid, made on first sign-in
		user = context.getSharedPreferences("com.tencent.standin", Context.MODE_PRIVATE);
		if (!user.contains("openid"))
			user.edit().putString("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase()).commit();
	}

	// the one token issued to an openid is made from it
	static String token(String openId) {
		return UUID.nameUUIDFromBytes(("qq:" + openId).getBytes()).toString().replace("-", "").toUpperCase();
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(context);
	}

	// no login screen: the user of this install is signed in at once
	public int login(Activity activity, String scope, IUiListener listener) {
		openId = user.getString("openid", "");
		accessToken = token(openId);
		try {
			JSONObject values = new JSONObject();
			values.put("ret", 0);
			values.put("openid", openId);
			values.put("access_token", accessToken);
			values.put("expires_in", "7776000");
			listener.onComplete(values);
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), null));
		}
		return 0;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		this.accessToken = accessToken;
	}

	public boolean isSessionValid() {
		return accessToken != null && accessToken.length() > 0 && openId != null && openId.length() > 0;
	}

	// user/get_simple_userinfo: the user of the openid, or ret 100015 for a token never issued to it
	public void requestAsync(String graphPath, Bundle params, String httpMethod, IRequestListener listener, Object state) {
		try {
			JSONObject reply = new JSONObject();
			if (token(openId).equals(accessToken)) {
				reply.put("ret", 0);
				reply.put("msg", "");
				reply.put("nickname", "QQ User " + openId.substring(openId.length() - 4));
				reply.put("figureurl_qq_1", "https://graph.qq.com/avatar/" + openId + "/40");
				reply.put("figureurl_qq_2", "https://graph.qq.com/avatar/" + openId + "/100");
			} else {
				reply.put("ret", 100015);
				reply.put("msg", "access token is revoked");
			}
			listener.onComplete(reply, state);
		} catch (JSONException e) {
			listener.onJSONException(e, state);
		}
	}

	public void logout(Context context) {
		openId = null;
		accessToken = null;
	}
}
