/*
 * QQ sign-in through the Tencent SDK, shown as an icon view. connectSocial restores the stored QQ
 * token and openid and checks them with a profile request, falls back to an interactive login, or
 * logs out when auto-login is off. The listeners save the results in UserPrefs and call
 * notifyResult, which posts 33 for connected and 32 otherwise to the caller's handler.
 * fetchProfile makes a plain HTTP profile request, and TencentMessageHandler relays its reply.
 */
package com.fensaria.wedo.social;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.utils.ApiEndpoints;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;
import com.fensaria.wedo.view.HttpRequest;
import com.tencent.tauth.Tencent;

public final class TencentLogin extends BaseView {

	private View view = null;

	private Tencent tencent = null;

	UserPrefs prefs = null;

	Handler handler = null;

	int resultWhat = 0;

	private boolean autoLogin = true;

	LogHelper logger = null;

	ApiEndpoints endpoints = null;

	/**
	 * The openid passed to fetchProfile, which TencentMessageHandler copies into its reply as id.
	 */
	String userId = "";

	ParserFactory parser;

	private Handler messageHandler;

	public TencentLogin(Context context) {
		logger = new LogHelper(this);
		parser = ParserFactory.getInstance();
		endpoints = new ApiEndpoints();
		messageHandler = new TencentMessageHandler(this);
		prefs = new UserPrefs(context);
		init(context);
	}

	void notifyResult(boolean connected) {
		Message message = new Message();
		if (connected) {
			message.what = 33;
		} else {
			message.what = 32;
		}
		// Exceptions thrown by the send are logged and dropped, so they do not reach the listener
		// that called this.
		try {
			handler.sendMessage(message);
		} catch (Exception e) {
			logger.logError("Debug sendMessage:" + e.toString());
		}
	}

	final void login() {
		// Creates the instance if createView has not run yet. The login asks for
		// get_simple_userinfo and reports through TencentUiListener.
		if (tencent == null) {
			tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext());
		}
		tencent.login(getActivity(), "get_simple_userinfo", new TencentUiListener(this));
	}

	@Override
	public View createView() {
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext());

		ImageView imageView = new ImageView(getContext());
		imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.shareicon02qq));
		view = imageView;
		return view;
	}

	public void connectSocial(Handler handler, boolean autoLogin) {
		logger.logError("connectSocial:");
		this.handler = handler;
		this.autoLogin = autoLogin;
		logger.logError("autoLogin:");
		if (autoLogin) {
			String token = this.prefs.getString2("QQ_Token");
			String openId = this.prefs.getString2("QQ_UUID");
			String expires = this.prefs.getString2("QQ_Expires");
			if (token.length() > 0) {
				logger.logError("token > 0");
				// tencent is used here without a null check, so createView or login must have
				// created it.
				tencent.setOpenId(openId);
				tencent.setAccessToken(token, expires);
				if (tencent.isSessionValid()) {
					logger.logError("mTencent SessionValid OK");
					// A valid restored session is confirmed by fetching the profile;
					// TencentRequestListener saves the name and picture URL and reports the
					// result.
					tencent.requestAsync("user/get_simple_userinfo", null, "GET",
							new TencentRequestListener(this), null);
				} else {
					logger.logError("mTencent SessionValid NO");
					login();
				}
			} else {
				logger.logError("token failed");
				login();
			}
		} else{
			String token = this.prefs.getString2("QQ_Token");
			String openId = this.prefs.getString2("QQ_UUID");
			String expires = this.prefs.getString2("QQ_Expires");
			// tencent.logout runs only when a stored token restores a valid session; failure is
			// reported in every case.
			if (token.length() > 0) {		
				tencent.setOpenId(openId);
				tencent.setAccessToken(token, expires);
				if (tencent.isSessionValid()) {
					tencent.logout(getContext());
				}					
			}			
			notifyResult(false);
		}
	}

	public void fetchProfile(String accessToken, String openId, Handler handler) {
		String url = String.format(
				"https://graph.qq.com/user/get_simple_userinfo?oauth_consumer_key=%s&access_token=%s&openid=%s",
				new Object[] { "YOUR_QQ_APP_ID", accessToken, openId });
		// TencentMessageHandler sends its reply to handler with this what value.
		resultWhat = 2;
		this.handler = handler;
		userId = openId;
		new HttpRequest(url, "GET", 1, messageHandler).execute();
	}

	public Tencent getTencent() {
		return tencent;
	}
}
