package com.fensaria.wedo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaria.commonmodel.IGS_Common;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Profile;
import com.fensaria.wedo.model.Record2;
import com.fensaria.wedo.utils.DelayedAction;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.IdEncoder;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.Md5Hasher;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.ResourceReader;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.Advertisement;
import com.fensaria.wedo.view.HttpRequest;
import com.fensaria.wedo.view.createaccount.CreateAccountView;

import java.util.ArrayList;
import java.util.List;

public class WeDoApp extends Activity
{
	public static final String SERVER_URL = System.getProperty("wedo.app.url", "http://203.0.113.10:8080/app/");
	UserPrefs prefs = null;
	private ProgressDialog progressDialog = null;
	public	IGS_Common	common;
	
	Record2 loginResult = null;
	LogHelper logger = null;
	PlatformUtils platform = null;
	ParserFactory serializer = null;
	ResourceReader resourceLoader = null;
	

	private RelativeLayout resendPwdLayout = null;
	
	AlertDialog	alertDialog = null;
	
	DelayedAction timer = null;
	boolean pushRegistered = false;
	String regId = "";
	
	public WeDoApp()
	{
		logger = new LogHelper(this);
		serializer = ParserFactory.getInstance();
		
		CollectInfoTask action = new CollectInfoTask(this);
		timer = new DelayedAction(action, 5000L);
		
		this.responseHandler = new ConfigHandler(this);
		this.httpListener = new ServerRequestListener(this);
		
		this.messageHandler = new LoginResultHandler(this);
		this.updateHandler = new RegisterHandler(this);
	}
	
	
	final AlertDialog createAlertDialog(int image, String msg)
	{
		android.app.AlertDialog.Builder build = new AlertDialog.Builder(WeDoApp.this);
		build.setIcon(image);
		build.setTitle(msg);
		build.setPositiveButton(getResources().getString(R.string.com_sure), new BlankClickListener());
		return build.create();
	}
	
	final AlertDialog createWarningDialog(String title, String msg)
	{
		android.app.AlertDialog.Builder build = new AlertDialog.Builder(WeDoApp.this);
		build.setIcon(R.drawable.warning_icon);
		build.setTitle(title);
		if (msg.length() > 0)
			build.setMessage(msg);
		build.setPositiveButton(getResources().getString(R.string.com_sure), new BlankClickListener());
		return build.create();
	}
	
	// The first 32 characters must equal the hash of the text that follows the separator at index 32
	static boolean isChecksumValid(String data)
	{
		boolean valid = false;
		if (data != null && data.length() > 32)
		{
			String checksum = data.substring(0, 32);
			String body = data.substring(33, data.length());
			if (checksum.equals(new Md5Hasher().md5Hex(body)))
				valid = true;
		}
		return valid;
	}
	
	public final void sendUserInfo()
	{
		logger.logError("2. SendMbUserInfoCmd");
		platform.Post(platform.Cmd.fetchWeUserInfo, "\"\"", platform.netTimeout, this.httpListener);
	}
	
	
	public final void setLoading(boolean loading)
	{
		if (loading)
		{
			progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.loading), true);
		}
		else
		{

			if (progressDialog != null)
				progressDialog.dismiss();
		}
	}

	public void btn_create_onClick(View view)
	{
		prefs.rewritePrefs();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		
		Intent intent = new Intent();
		intent.setClass(WeDoApp.this, CreateAccountView.class);
		startActivityForResult(intent, 11111111);
	}

	public void btn_login_onClick(View view)
	{
		logger.logError("1. btn_login_onClick");

		final TextView edtAccountName = (TextView) findViewById(R.id.editAccount);
		final TextView edtPwd = (TextView) findViewById(R.id.editPassword);

		String account = edtAccountName.getText().toString();
		String password = edtPwd.getText().toString();

		boolean bReady = true;
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		
		if (account.length() < 6)
		{
			bReady = false;
			alertDialog = createAlertDialog(R.drawable.information_icon, getResources().getString(R.string.login_account_not_enough));
			alertDialog.show();
			
		}
		else if (password.length() < 4)
		{
			bReady = false;
			alertDialog = createAlertDialog(R.drawable.information_icon, getResources().getString(R.string.login_password_not_enough));
			alertDialog.show();
		}
		
		if (bReady)
		{
			account = IdEncoder.getInstance().encode(account);
			password = IdEncoder.getInstance().encode(password);

			prefs.putString("PREF_Account", account);
			List items = new ArrayList();
			Record2	item = new Record2();
			item.setTitle(account);
			item.setAuthor(password);
			item.setSummary(common.deviceId);
			item.setDate(common.osName);
			item.setLocation(common.osVersion);
			item.setCategory(common.deviceModel);
			String locale = common.locale;
			// 傳給 server.....
			item.setTag(locale);
			
			items.add(item);
			
			String json = serializer.encode(platform.Cmd.loginMgAccount, items);
			platform.Post(platform.Cmd.loginMgAccount, json, platform.netTimeout, this.httpListener);

			this.setLoading(true);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("Debug requestCode", Integer.toString(requestCode));
		Log.e("Debug resultCode", Integer.toString(resultCode));
		switch (requestCode)
		{
			case 11111111:
				if (resultCode == 222222)
					finish();
				break;
			default:
				break;
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		logger.logError("onCreate");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wedo_app);
		prefs = new UserPrefs(this);
		resourceLoader = new ResourceReader(this);
		
		serializer.init();
		
		resendPwdLayout = (RelativeLayout) findViewById(R.id.muziapp_resend_pwd_layout);
		resendPwdLayout.setOnClickListener(new ResendPwdClickListener(this));
			
		EditText	editView = (EditText)findViewById(R.id.editAccount);
		editView.requestFocus();
		
		common = IGS_Common.getInstance();
		
		IGS_Common.setContext(this.getApplicationContext());
		
		common.loadDeviceInfo();
		common.loadDeviceId(this.getContentResolver());
		common.loadLocale();
		
		// 將本地的設定紀錄到 PlatformUtils的實例變數 ...
		platform = PlatformUtils.getInstance();
		platform.Init(this.getApplicationContext());

		platform.SetSystem(2);
		platform.SetGameCode(1);
		platform.SetLocale(common.locale);
		
		// 讀取 EmojiList 到 PlatformUtils ...
		platform.readAssetEmojiXml(getAssets(), "emoji.xml");

		String big5 = resourceLoader.readRawResource(R.raw.big5);
		String filter = resourceLoader.readRawResource(R.raw.filter_text);
		String gb = resourceLoader.readRawResource(R.raw.gb2312);

		String[] filters = filter.split("\r\t\n");
		platform.ConverterInit(big5, filter, filters.length, gb);
		
		prefs.putString("PREF_LocalLang", this.common.locale);

		Resources rs = getResources();
		String localFile = rs.getString(R.string.Localizable_Info);
		
		Boolean updatePrefs = false;
		final String prevAppVersion = this.prefs.getString2("PREF_AppVersion");
		// new bundle version will reset UserPrefs;

		updatePrefs = prevAppVersion.equals(platform.softVer);
		boolean	bAutoLogin = false;
		if (updatePrefs)
		{
			bAutoLogin = prefs.getBoolean2("PREF_AutoLogin");
		}

		if (bAutoLogin) //自動登入，直接呼叫主表
		{
			Intent intent = new Intent(this, WeDoMain.class);
			startActivity(intent);
			finish(); // 結束本 UI;
		}
		else
		{			
			prefs.rewritePrefs();
			SharedPreferences appPreferences = this.getSharedPreferences("userpref.pref", Context.MODE_PRIVATE);
			if (appPreferences.getString("PREF_Transaction_IAB", "").length()>0)
			{
				prefs.putString("PREF_Transaction_IAB",  appPreferences.getString("PREF_Transaction_IAB", ""));
			}
			final SharedPreferences.Editor editor = appPreferences.edit();
			editor.clear().commit();

		    String json = resourceLoader.readRawResourceDecoded(R.raw.wedo_url, true);
		    
			List records = serializer.parse(platform.Cmd.url, json);
			
			Profile	profile = null;
			if (records.size() > 0)
				profile = (Profile)records.get(0);
			
			if (profile != null)
			{
				this.prefs.putString("URL_MB_NEWS_DOMAIN", profile.getMbNewsDomain());
				this.prefs.putString("URL_MB_WEBSITE_DOMAIN", profile.getMbWebsiteDomain());
				this.prefs.putString("URL_REMOTE_DOMAIN", profile.getRemoteDomain());
				this.prefs.putString("URL_REMOTE_SERVER", profile.getRemoteServer());
				this.prefs.putString("URL_REMOTE_SERVER_DEBUG", profile.getRemoteServerDebug());
				this.prefs.putString("URL_PN_SERVER", profile.getPnServer());
				this.prefs.putString("URL_PAYMENT_SERVER", profile.getPaymentServer());
				this.prefs.putString("URL_PAYMENT_SERVER_TEST", profile.getPaymentServerTest());
			}
			
			prefs.putString("PREF_AppVersion", platform.softVer);
			
			if (this.getIntent().getStringExtra("logout") == null) {
				Intent my_itnet = new Intent();
				ArrayList<String> url_adv_list = new ArrayList<String>();
				String serverUrl = SERVER_URL;
				url_adv_list.add(serverUrl + localFile + "mb_ad01.jpg");
				my_itnet.putStringArrayListExtra("URL", url_adv_list);
				
				my_itnet.setClass(this, Advertisement.class);
				startActivity(my_itnet);
			}

			ImageView image = (ImageView) findViewById(R.id.logoImageView);

			if (this.common.locale.equals("zh-Hans"))
				image.setImageResource(R.drawable.logo01cn);
			else
				image.setImageResource(R.drawable.logo01tw);
		
		}

		new HttpRequest(SERVER_URL+localFile+"wedo_song_list.bson", "get", 0, responseHandler).execute();
		new HttpRequest(SERVER_URL+localFile+"wedo_market_list.bson", "get", 1, responseHandler).execute();
		new HttpRequest(SERVER_URL+localFile+"wedo_url.bson", "get", 2, responseHandler).execute();
	
		this.common.initPush(this.updateHandler, WeDoApp.class);
	}
	  
	Handler messageHandler;
	
	Handler	updateHandler;
	  
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		logger.logError("onKeyDown");

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	private Handler responseHandler;
	public HttpOnRequestListener	httpListener;
}
