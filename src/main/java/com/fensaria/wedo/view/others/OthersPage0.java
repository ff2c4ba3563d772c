package com.fensaria.wedo.view.others;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.Session;
import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Account;
import com.fensaria.wedo.model.Draft;
import com.fensaria.wedo.social.FacebookLogin;
import com.fensaria.wedo.social.SinaLogin;
import com.fensaria.wedo.social.TencentLogin;
import com.fensaria.wedo.utils.DelayedAction;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.AppActivity;
import com.fensaria.wedo.view.CustomView.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class OthersPage0 extends AppActivity
{
	LogHelper logger = null;
	UserPrefs prefs = null;
	ProgressDialog progressDialog = null;
	AlertDialog.Builder resultDialog = null;
	LoadingView loadingView = null;
	PlatformUtils platformUtils = null;
	ParserFactory parser = null;
	Draft draft = null;
	Account account = null;
	int socialType = 0;
	boolean[] socialBound = new boolean[3];
	boolean connected = true;
	boolean bindingSocial = false;
	String fbAccountId = "";
	String qqAccountId = "";
	String sinaAccountId = "";
	String socialName = "";
	Bitmap avatarBitmap = null;
	FacebookLogin facebookLogin = null;
	TencentLogin qqLogin = null;
	SinaLogin sinaLogin = null;
	ClickSound clickSound = null;
	TextView emailText = null;
	private TextView nameText = null;
	private ImageView avatarImage = null;
	private Button[] socialButtons = null;
	private String[] socialTokens = { "FB_Token", "QQ_Token", "Sina_Token" };
	private DelayedAction connectTimer = null;
	Handler cmdHandler;
	Handler socialHandler;
	Handler imgHandler;
	HttpOnRequestListener requestListener;

	public OthersPage0()
	{
		logger = new LogHelper(this);
		platformUtils = PlatformUtils.getInstance();
		parser = ParserFactory.getInstance();
		connectTimer = new DelayedAction(new ConnectionStateListener(this), 1000L);
		cmdHandler = new CmdResultHandler(this);
		socialHandler = new SocialBindHandler(this);
		imgHandler = new LoginHandler(this);
		requestListener = new PageRequestListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(R.string.others_account_title);
		setContentView(R.layout.others_page0);
		prefs = new UserPrefs(this);
		clickSound = new ClickSound(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.setCancelable(false);
		facebookLogin = new FacebookLogin(this);
		qqLogin = new TencentLogin(this);
		sinaLogin = new SinaLogin(this);
		loadingView = (LoadingView)findViewById(R.id.others_page0_loadingView);
		loadingView.bindViews().setSendListener(new RequestClickListener(this));
		nameText = (TextView)findViewById(R.id.others_page0_text_name);
		emailText = (TextView)findViewById(R.id.others_page0_text_email);
		avatarImage = (ImageView)findViewById(R.id.others_page0_img_icon);
		socialButtons = new Button[] { (Button)findViewById(R.id.others_page0_btn_fb),
				(Button)findViewById(R.id.others_page0_btn_qq), (Button)findViewById(R.id.others_page0_btn_weibo) };
		for(int i = 0; i < socialButtons.length; i++)
		{
			socialButtons[i].setOnClickListener(new SocialBindClickListener(this));
			socialBound[i] = prefs.getString(socialTokens[i]).length() > 0;
		}
		findViewById(R.id.others_page0_layout4).setOnClickListener(new SocialBindClickListener(this));
		findViewById(R.id.others_page0_layout5).setOnClickListener(new SocialBindClickListener(this));
		refreshSocialButtons();
		platformUtils.Post(platformUtils.Cmd.fetchMgUserInfo, "\"\"", platformUtils.netTimeout, requestListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode)
		{
		case 0:
			// OthersCell0 hands the saved content back
			if(data == null)
				break;
			String content = data.getStringExtra("content");
			if(socialType == 4)
			{
				prefs.putString("PREF_UserEmail", content);
				emailText.setText(content);
			}
			else
			{
				prefs.putString("PREF_UserName", content);
				nameText.setText(content);
			}
			break;
		case 64206:
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
			break;
		}
	}

	// keeps the ids bound now, to tell a reused account from another one; blocks clicks while connecting
	void prepareConnect()
	{
		fbAccountId = prefs.getString("FB_UUID");
		qqAccountId = prefs.getString("QQ_UUID");
		sinaAccountId = prefs.getString("Sina_UUID");
		connectTimer.start();
	}

	void startBinding()
	{
		bindingSocial = true;
	}

	void cancelBinding()
	{
		bindingSocial = false;
		progressDialog.cancel();
	}

	void sendBindRequest()
	{
		bindingSocial = false;
		List list = new ArrayList();
		Account account = new Account();
		account.setName(prefs.getString("PREF_UserName"));
		account.setEmail(prefs.getString("PREF_UserEmail"));
		account.setLoginType(socialType);
		if(prefs.getString("FB_Token").length() > 0)
		{
			account.setFbUid(prefs.getString("FB_UUID"));
			account.setFbToken(prefs.getString("FB_Token"));
			account.setFbExpiredTime(prefs.getString("FB_Expires"));
		}
		if(prefs.getString("QQ_Token").length() > 0)
		{
			account.setQqUid(prefs.getString("QQ_UUID"));
			account.setQqToken(prefs.getString("QQ_Token"));
			account.setQqExpiredTime(prefs.getString("QQ_Expires"));
		}
		if(prefs.getString("Sina_Token").length() > 0)
		{
			account.setWeiboUid(prefs.getString("Sina_UUID"));
			account.setWeiboToken(prefs.getString("Sina_Token"));
			account.setWeiboExpiredTime(prefs.getString("Sina_Expires"));
		}
		list.add(account);
		String json = ParserFactory.encode(platformUtils.Cmd.modifyMgUserInfo, list);
		platformUtils.Post(platformUtils.Cmd.modifyMgUserInfo, json, platformUtils.netTimeout, requestListener);
	}

	void updateView()
	{
		avatarImage.setImageBitmap(avatarBitmap);
		nameText.setText(socialName);
	}

	void refreshSocialButtons()
	{
		for(int i = 0; i < socialButtons.length; i++)
		{
			if(prefs.getString(socialTokens[i]).length() > 0)
			{
				socialButtons[i].setBackgroundResource(R.drawable.xml_mb_app_p001_rbutton);
				socialButtons[i].setText(R.string.others_social_update_bind_btn);
				socialButtons[i].setTextColor(getResources().getColor(R.color.White));
			}
			else
			{
				socialButtons[i].setBackgroundResource(R.drawable.xml_mb_app_p001_wbutton);
				socialButtons[i].setText(R.string.others_social_bind_btn);
				socialButtons[i].setTextColor(getResources().getColor(R.color.Black));
			}
		}
	}

	void showUserInfo()
	{
		nameText.setText(draft.getName());
		emailText.setText(draft.getMail());
	}

	void loadAvatar(String url, Handler h)
	{
		new Thread(new ImageLoadTask(this, url, h)).start();
	}
}
