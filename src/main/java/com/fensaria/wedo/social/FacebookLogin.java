/*
 * Facebook sign-in shown as an icon view. createView prepares the login callback, and
 * connectSocial then either reopens a session from the stored token, starts an interactive login,
 * or, with auto-login off, closes the session. The session, login and user callbacks save the
 * token, expiry, user id and name in UserPrefs, then call setIsConnect. setIsConnect posts okWhat
 * or failWhat to the handler the caller supplied. login passes loginCallback, which is set only in
 * createView.
 */
package com.fensaria.wedo.social;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.Session;
import com.facebook.widget.ProfilePictureView;
import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.utils.ApiEndpoints;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;
import com.fensaria.wedo.view.HttpRequest;

import java.util.Date;

public final class FacebookLogin extends BaseView {

	private boolean autoLogin = true;

	ProfilePictureView profileView = null;

	UserPrefs prefs = null;

	Handler handler = null;

	int resultWhat = 0;

	/**
	 * okWhat and failWhat are the what codes that setIsConnect posts for connected and not
	 * connected.
	 */
	int okWhat = 17;

	int failWhat = 16;

	LogHelper logger = null;

	ApiEndpoints endpoints = null;

	ParserFactory parser;

	private Handler messageHandler;

	private FacebookLoginCallback loginCallback = null;

	public FacebookLogin(Context context) {
		logger = new LogHelper(this);
		parser = ParserFactory.getInstance();
		endpoints = new ApiEndpoints();
		messageHandler = new FacebookMessageHandler(this);
		this.prefs = new UserPrefs(context);
		init(context);
	}

	/**
	 * Build the URL that points to the user's profile picture
	 */
	public static String buildAvatarUrl(String userId) {
		return String.format("https://graph.facebook.com/%s/picture?width=%s&height=%s", userId,
				Integer.toString(100), Integer.toString(100));
	}

	/**
	 * Report the connection state to the handler
	 */
	void setIsConnect(boolean connected) {
		logger.logError("setIsConnect:");
		Message message = new Message();
		if (connected) {
			logger.logError("setIsConnect OK");
			message.what = okWhat;
		} else {
			logger.logError("setIsConnect NO");
			message.what = failWhat;
		}
		// handler is the one last stored by connectSocial or fetchProfile, so one of them has to
		// run first.
		handler.sendMessage(message);
	}

	/**
	 * Create the widget view
	 */
	@Override
	public View createView() {
		this.loginCallback = new FacebookLoginCallback(this);
		new FacebookLogoutCallback(this);
		ImageView view = new ImageView(getContext());
		view.setImageDrawable(getContext().getResources().getDrawable(R.drawable.shareicon01fb));
		return view;
	}

	/**
	 * Connect social
	 */
	public void connectSocial(Handler handler, boolean autoLogin) {
		logger.logError("connectSocial:");
		this.handler = handler;
		this.autoLogin = autoLogin;
		logger.logError("autoLogin:");
		// FacebookLoginCallback stores the expiry as epoch milliseconds in text, which is the form
		// parsed below.
		String token = this.prefs.getString2("FB_Token");
		String expires = this.prefs.getString2("FB_Expires");
		if (this.autoLogin) {
			if (token.length() > 0) {
				logger.logError("token > 0");
				Date date = null;
				try {
					// A non-numeric expiry only prints the trace and leaves date null, and the
					// token is still used.
					date = new Date(Long.parseLong(expires));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}

				AccessToken accessToken = AccessToken.createFromExistingAccessToken(token, date, null,
						AccessTokenSource.FACEBOOK_APPLICATION_SERVICE, null);

				// FacebookSessionCallback requests the user once this session opens; a session
				// that comes back closed goes to an interactive login instead.
				Session session = Session.openActiveSessionWithAccessToken(getContext(), accessToken,
						new FacebookSessionCallback(this));
				if (session.isClosed())
					login();
			} else {
				logger.logError("token <= 0");
				login();
			}
		} else {
			logger.logError("isLogin false");
			logger.logError("logoutFB");
			// Logout clears any active session and blanks FB_Token without posting anything to the
			// handler.
			Session session = Session.getActiveSession();
			if (session != null)
				session.closeAndClearTokenInformation();
			prefs.putString("FB_Token", "");
		}

	}

	/**
	 * Fetch the profile of the given user id
	 */
	public void fetchProfile(String userId, Handler handler) {
		String url = String.format("https://graph.facebook.com/%s", userId);
		// FacebookMessageHandler sends its reply to handler with this what value.
		resultWhat = 4;
		this.handler = handler;
		new HttpRequest(url, "GET", 1, messageHandler).execute();
	}

	/**
	 * Open a Facebook session, prompting the user to log in
	 */
	public void login() {
		logger.logError("loginFB:");
		Session.openActiveSession(getActivity(), true, loginCallback);
	}

}
