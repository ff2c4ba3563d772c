/*
 * Shows the social binding step of account creation and holds the state its handlers and listeners
 * share. createView marks each network with a stored token as bound. A login result reaches
 * SocialHandler, which posts the user's social data, and SocialCmdHandler updates the buttons and
 * dialogs from the reply. bindState tells SocialCmdHandler how to read that reply.
 */
package com.fensaria.wedo.view.createaccount;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.WeDoMain;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Account;
import com.fensaria.wedo.social.FacebookLogin;
import com.fensaria.wedo.social.SinaLogin;
import com.fensaria.wedo.social.TencentLogin;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;


public final class SocialBindPage extends BaseView {

	private View rootView = null;

	private Button nextButton = null;

	View socialContentView = null;

	Button fbButton = null;

	Button qqButton = null;

	Button weiboButton = null;

	LinearLayout contentLayout = null;

	private int stepOneRes = R.drawable.mb_app_p001_process_001;

	int stepFourRes = R.drawable.mb_app_p001_process_004;

	TextView stepTitle = null;

	ProgressDialog progressDialog = null;

	UserPrefs prefs = null;

	LogHelper logger = null;

	/**
	 * With 0, SocialCmdHandler treats a successful reply as an unbind of socialType.
	 * expectBindResult sets 1 so the reply is shown as a bind result.
	 */
	int bindState = 0;

	/**
	 * The handlers read this as 1 for FB, 2 for QQ and 3 for Sina. boundFlags is indexed by
	 * socialType minus 1.
	 */
	int socialType = 0;

	/**
	 * Bound state per network in the same order: FB, QQ, Sina.
	 */
	boolean[] boundFlags = new boolean[3];

	FacebookLogin fbAuth = null;

	TencentLogin qqAuth = null;

	SinaLogin weiboAuth = null;

	/**
	 * UUIDs captured when createView finds a stored token. After a -2 reply, SocialCmdHandler
	 * compares them with the current preference value.
	 */
	String fbUuid = "";

	String qqUuid = "";

	String weiboUuid = "";

	ParserFactory commandCodec = null;

	Account userInfo = null;

	PlatformUtils platformUtils = null;

	Handler socialHandler = null;
	{
		// These handlers come from instance initializers, which run before the constructor body,
		// and they bind to the constructing thread's Looper.
		socialHandler = new SocialHandler(this);
	}

	Handler cmdHandler = null;
	{
		cmdHandler = new SocialCmdHandler(this);
	}

	HttpOnRequestListener requestListener = null;
	{
		requestListener = new SocialBindRequestListener(this);
	}

	public SocialBindPage(Context context) {
		commandCodec = ParserFactory.getInstance();
		platformUtils = PlatformUtils.getInstance();
		logger = new LogHelper(this);
		prefs = new UserPrefs(context);
		init(context);
	}

	// the next modify reply is a bind result
	static void expectBindResult(SocialBindPage page) {
		page.bindState = 1;
	}

	/**
	 * Routes on the isRegister intent extra, defaulting to false. True starts WeDoMain and
	 * finishes the activity; false swaps the shared content layout for the completion page and
	 * marks step four.
	 */
	static void goNext(SocialBindPage page) {
		if (page.getActivity().getIntent().getBooleanExtra("isRegister", false)) {
			page.getActivity().startActivity(new Intent(page.getContext(), WeDoMain.class));
			page.getActivity().finish();
		} else {
			page.contentLayout.removeAllViews();
			page.socialContentView = (new CreateAccountDonePage(page.getContext())).getView();
			page.contentLayout.addView(page.socialContentView);
			page.stepTitle.setBackgroundResource(page.stepFourRes);
		}
	}

	@Override
	public final View createView() {
		rootView = getInflater().inflate(R.layout.createaccount_page2, null);
		contentLayout = (LinearLayout) getActivity().findViewById(
				R.id.createaccount_view_layout5);
		stepTitle = (TextView) getActivity().findViewById(
				R.id.createaccount_view_text2);
		// The step title starts at the first step image. goNext and BindSuccessListener later
		// switch it to stepFourRes.
		stepTitle.setBackgroundResource(stepOneRes);
		fbAuth = new FacebookLogin(getContext());
		qqAuth = new TencentLogin(getContext());
		weiboAuth = new SinaLogin(getContext());
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage(getContext().getString(R.string.loading));
		progressDialog.setCancelable(false);
		fbButton = (Button) rootView
				.findViewById(R.id.createaccount_page2_btn_fb);
		fbButton.setOnClickListener(new SocialConnectClickListener(this));
		qqButton = (Button) rootView
				.findViewById(R.id.createaccount_page2_btn_qq);
		qqButton.setOnClickListener(new SocialConnectClickListener(this));
		weiboButton = (Button) rootView
				.findViewById(R.id.createaccount_page2_btn_weibo);
		weiboButton.setOnClickListener(new SocialConnectClickListener(this));
		// A non-empty stored token means the network is already bound. Its flag is set, its UUID
		// is remembered, and its button shows the update-bind label in white.
		if (prefs.getString2("FB_Token").length() > 0) {
			logger.logError("FB_Token>0");
			boundFlags[0] = true;
			fbUuid = prefs.getString2("FB_UUID");
			fbButton.setBackgroundResource(R.drawable.xml_mb_app_p001_rbutton);
			fbButton.setText(R.string.others_social_update_bind_btn);
			fbButton.setTextColor(getContext().getResources().getColor(
					R.color.White));
		} else {
			// With no FB token stored, a connect starts at once with socialHandler as the callback
			// handler.
			fbAuth.connectSocial(socialHandler, false);
		}
		if (prefs.getString2("QQ_Token").length() > 0) {
			logger.logError("QQ_Token>0");
			boundFlags[1] = true;
			qqUuid = prefs.getString2("QQ_UUID");
			qqButton.setBackgroundResource(R.drawable.xml_mb_app_p001_rbutton);
			qqButton.setText(R.string.others_social_update_bind_btn);
			qqButton.setTextColor(getContext().getResources().getColor(
					R.color.White));
		}
		if (prefs.getString2("Sina_Token").length() > 0) {
			logger.logError("Sina_Token>0");
			boundFlags[2] = true;
			weiboUuid = prefs.getString2("Sina_UUID");
			weiboButton
					.setBackgroundResource(R.drawable.xml_mb_app_p001_rbutton);
			weiboButton.setText(R.string.others_social_update_bind_btn);
			weiboButton.setTextColor(getContext().getResources().getColor(
					R.color.White));
		} else {
			// The same happens for Sina when no Sina token is stored.
			weiboAuth.connectSocial(socialHandler, false);
		}
		nextButton = (Button) rootView
				.findViewById(R.id.createaccount_page2_btn_next);
		nextButton.setOnClickListener(new SocialConnectClickListener(this));
		return rootView;
	}

}
