// Stand-in for the Sina Weibo Android SDK: users/show answers the user signed in on this machine.
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {

	private final Oauth2AccessToken accessToken;

	public UsersAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	// the token names the uid it was made for (see SsoHandler)
	public void show(long uid, RequestListener listener) {
		String id = String.format("%010d", uid);
		if (!accessToken.isSessionValid() || !accessToken.getToken().startsWith("2.00" + id + ".")) {
			listener.onError(new WeiboException("{\"error\":\"invalid_access_token\",\"error_code\":21332}"));
			return;
		}
		try {
			JSONObject user = new JSONObject();
			user.put("id", uid);
			user.put("idstr", id);
			user.put("screen_name", "Weibo User " + id.substring(6));
			user.put("name", "Weibo User " + id.substring(6));
			user.put("avatar_large", "https://api.weibo.com/avatar/" + id + "/180");
			user.put("profile_image_url", "https://api.weibo.com/avatar/" + id + "/50");
			listener.onComplete(user.toString());
		} catch (JSONException e) {
			listener.onError(new WeiboException(e.getMessage()));
		}
	}
}
