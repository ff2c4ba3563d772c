/*
 * Social login view for Weibo, combining an icon view with the logic to connect, reuse or forget a
 * login. createView must run before connectSocial, because it creates the Weibo instance and
 * SsoHandler that connectSocial uses. With autoLogin, a saved token that is still valid is
 * confirmed by fetching the user profile through SinaUserInfoListener; otherwise a fresh
 * authorization runs through SinaAuthListener. Without autoLogin, the saved token and web cookies
 * are cleared. requestUserInfo is a separate path that fetches the profile through HttpRequest and
 * reports via SinaResponseHandler, using the handler most recently passed in.
 */
package com.fensaria.wedo.social;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.utils.ApiEndpoints;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;
import com.fensaria.wedo.view.HttpRequest;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.api.UsersAPI;
import com.weibo.sdk.android.sso.SsoHandler;

public final class SinaLogin extends BaseView {
	
	private Context context = null;
	private View loginView = null;
	                             
	Weibo weibo = null;
	private SsoHandler ssoHandler = null;
	UserPrefs prefs = null;
	private UsersAPI usersApi = null;
	String token = null;
	String expires = null;
	String uuid = null;
	ParserFactory parser = null;
	Handler handler = null;
	int messageWhat = 0;
	private boolean autoLogin = false;
	private Handler responseHandler;
    LogHelper logger = null;
    ApiEndpoints endpoints = null;
    
	// constructor
	public SinaLogin(Context context) {
		
    	logger = new LogHelper(this);
    	parser = ParserFactory.getInstance();
        endpoints = new ApiEndpoints();
        responseHandler = new SinaResponseHandler(this);        
        // The context is kept because createView casts it to Activity, so callers must pass an
        // Activity.
        this.context = context;
		prefs = new UserPrefs(context);		
        init(context);
        
	}

	// authorize to sina
	private void authorizeSina() {
		
		try {
			logger.logError("loginSina:");
			// Class.forName checks that the SSO class exists at runtime; if it is missing,
			// authorization is skipped with only a log line and the caller receives no message.
			Class.forName("com.weibo.sdk.android.sso.SsoHandler");
			ssoHandler.authorize(new SinaAuthListener(this));
		} catch (ClassNotFoundException e) {
			logger.logError("com.weibo.sdk.android.sso.SsoHandler not found");
		}
		
	}
	
	@Override
	public View createView() {
		
		weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://www.sina.com");
		// The cast throws ClassCastException if the constructor was given a context that is not an
		// Activity.
		ssoHandler = new SsoHandler((Activity) context, weibo);

		ImageView imageView = new ImageView(getContext());
		imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.shareicon03weibo));
		loginView = imageView;
		
		return loginView;
		
	}

	// sina connecting
	public void connectSocial(Handler handler, boolean autoLogin) {
		
		logger.logError("connectSocial:");
		this.handler = handler;
		this.autoLogin = autoLogin;
		
		logger.logError("autoLogin:");
		if (this.autoLogin) {
			logger.logError("isLogin true");
			
			// token.length() below requires getString2 to return a non-null value, such as an
			// empty string, for a missing key.
			token = prefs.getString2("Sina_Token");
			expires = prefs.getString2("Sina_Expires");
			uuid = prefs.getString2("Sina_UUID");

			if (token.length() > 0) {
				logger.logError("token > 0");
				weibo.accessToken = new Oauth2AccessToken(token, expires);
				
				// A saved token may have expired; only one that isSessionValid accepts skips the
				// login dialog.
				if (weibo.accessToken.isSessionValid()) {
					logger.logError("SessionValid OK");
					usersApi = new UsersAPI(weibo.accessToken);
					// The saved uid must be a decimal number string, or parseLong throws.
					usersApi.show(Long.parseLong(uuid), new SinaUserInfoListener(this));
				} else {
					logger.logError("SessionValid NO");
					authorizeSina();
				}
			} else {
				logger.logError("token <= 0");
				authorizeSina();
			}
		} else {
			logger.logError("isLogin false");

			// Blanking the token sends the next autoLogin call straight to authorizeSina, and
			// removing cookies keeps the web login page from reusing the old session.
			prefs.putString("Sina_Token", "");
			prefs.putString("PREFERENCES_NAME", "");

			// createInstance must be called before CookieSyncManager.getInstance, which otherwise
			// throws.
			CookieSyncManager.createInstance(context.getApplicationContext());
			CookieSyncManager.getInstance().startSync();
			CookieManager.getInstance().removeAllCookie();
		}
	}

	// sina account lookup
	public void requestUserInfo(String token, String uuid, Handler handler) {
		
		String url = String.format("https://api.weibo.com/2/users/show.json?source=%s&access_token=%s&uid=%s", "YOUR_WEIBO_APP_KEY", token, uuid);
		// SinaResponseHandler forwards its result with this code, so 3 is what the caller's
		// handler receives for this request.
		messageWhat = 3;
		this.handler = handler;
		this.uuid = uuid;
		HttpRequest request = new HttpRequest(url, "GET", 0, responseHandler);            	
 	    request.execute();
		
	}
	
	public SsoHandler getSsoHandler() {
		return ssoHandler;
	}
	
}
