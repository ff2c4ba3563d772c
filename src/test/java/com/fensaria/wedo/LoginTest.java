package com.fensaria.wedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaria.wedo.utils.IdEncoder;
import com.fensaria.wedo.utils.ResourceReader;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.Advertisement;
import com.fensaria.wedo.view.WebSite;
import com.fensaria.wedo.view.createaccount.CreateAccountView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Scanner;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Splash, start-up, login, auto-login, resend password, create account, fill profile, social binding, push. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	UserPrefs prefs;

	@BeforeClass
	public static void server() {
		GameServer.start();
	}

	@Before
	public void setUp() {
		prefs = new UserPrefs(RuntimeEnvironment.getApplication());
	}

	static View view(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
			if (view(((ViewGroup) root).getChildAt(i), text) != null)
				return view(((ViewGroup) root).getChildAt(i), text);
		return null;
	}

	static void type(Activity a, int id, String text) {
		shadowOf(a).setCurrentFocus(a.findViewById(id));
		((EditText) a.findViewById(id)).setText(text);
	}

	// waits for an alert (not a progress dialog) other than the one before
	static AlertDialog dialog(AlertDialog before) {
		Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String title(AlertDialog d) {
		return shadowOf(d).getTitle().toString();
	}

	static Intent next(Activity a) {
		Wait.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	// the screen after logout (no ad); Robolectric keeps the focus onCreate requests apart
	static WeDoApp loginScreen() {
		WeDoApp app = Robolectric.buildActivity(WeDoApp.class, new Intent().putExtra("logout", "1")).setup().get();
		shadowOf(app).setCurrentFocus(app.findViewById(R.id.editAccount));
		return app;
	}

	static WeDoApp login(String account, String password, boolean auto) {
		WeDoApp app = loginScreen();
		type(app, R.id.editAccount, account);
		type(app, R.id.editPassword, password);
		if (auto)
			app.findViewById(R.id.checkBox_AutoLogin).performClick();
		view(app.findViewById(android.R.id.content), app.getString(R.string.login_btn)).performClick();
		return app;
	}

	// a command posted to the server as the account, the way any client posts it
	static JSONObject call(String account, String cmd, Object... kv) throws Exception {
		JSONObject body = new JSONObject();
		for (int i = 0; i < kv.length; i += 2)
			body.put((String) kv[i], kv[i + 1]);
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Integer.getInteger("wedo.server.port", 9971) + "/" + cmd).openConnection();
		c.setDoOutput(true);
		if (account != null)
			c.setRequestProperty("Token", call(null, "loginMgAccount", "account", IdEncoder.encode(account), "password",
					IdEncoder.encode("1234")).getString("token"));
		OutputStream out = c.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		return new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
	}

	static void register(String account) throws Exception {
		call(null, "registerMgAccount", "account", IdEncoder.encode(account), "password", IdEncoder.encode("1234"), "name", "鼓手",
				"mail", "drum@wedo.example");
	}

	static CreateAccountView signUp(String account) {
		WeDoApp app = loginScreen();
		view(app.findViewById(android.R.id.content), app.getString(R.string.login_create_btn)).performClick();
		CreateAccountView v = Robolectric.buildActivity(CreateAccountView.class, shadowOf(app).getNextStartedActivity()).setup().get();
		type(v, R.id.createaccount_page1_edit1, account);
		type(v, R.id.createaccount_page1_edit2, "654321");
		type(v, R.id.createaccount_page1_edit3, "654321");
		type(v, R.id.createaccount_page1_edit4, "新鼓手");
		type(v, R.id.createaccount_page1_edit5, "new@wedo.example");
		shadowOf(v).setCurrentFocus(null);
		v.findViewById(R.id.createaccount_page1_btn_agree).performClick();
		return v;
	}

	private static int accounts = 20000000;

	static String account() {
		return String.valueOf(++accounts);
	}

	@Test
	public void splashShowsLogoByLocaleThenOpensLogin() {
		Locale.setDefault(Locale.CHINA);
		try {
			WeDo splash = Robolectric.buildActivity(WeDo.class).setup().get();
			ImageView logo = splash.findViewById(R.id.login_LoadImageView);
			assertEquals(R.drawable.logo01cn, shadowOf(logo.getDrawable()).getCreatedFromResId());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			assertEquals(WeDoApp.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
			assertTrue(splash.isFinishing());
		} finally {
			Locale.setDefault(Locale.US);
		}
	}

	@Test
	public void startUpStoresListsAndUrlsAndShowsAd() {
		WeDoApp app = Robolectric.buildActivity(WeDoApp.class).setup().get();
		assertEquals("http://127.0.0.1:9971/", prefs.getString2("URL_REMOTE_SERVER"));
		ImageView logo = app.findViewById(R.id.logoImageView);
		assertEquals(R.drawable.logo01tw, shadowOf(logo.getDrawable()).getCreatedFromResId());
		Intent ad = shadowOf(app).getNextStartedActivity();
		assertEquals(Arrays.asList(WeDoApp.SERVER_URL + app.getString(R.string.Localizable_Info) + "mb_ad01.jpg"), ad.getStringArrayListExtra("URL"));
		Advertisement adScreen = Robolectric.buildActivity(Advertisement.class, ad).setup().get();
		Wait.until(() -> ((ImageView) adScreen.findViewById(R.id.view_imageView)).getDrawable() != null);
		ResourceReader raw = new ResourceReader(app);
		Wait.until(() -> prefs.getString2("PREF_SongList").length() > 0 && prefs.getString2("MarketList").length() > 0);
		assertEquals(raw.readRawResourceDecoded(R.raw.wedo_song_list, false), prefs.getString2("PREF_SongList"));
		assertEquals(raw.readRawResourceDecoded(R.raw.wedo_market_list, false), prefs.getString2("MarketList"));
	}

	@Test
	public void badChecksumFallsBackToRawFile() {
		WeDoApp app = loginScreen();
		assertNull(shadowOf(app).getNextStartedActivity());
		Wait.until(() -> prefs.getString2("PREF_SongList").length() > 0);
		prefs.putString("PREF_SongList", "");
		Message msg = new Message();
		msg.getData().putString("RESPONSE", "00000000000000000000000000000000\nW10=");
		new ConfigHandler(app).handleMessage(msg);
		assertEquals(new ResourceReader(app).readRawResourceDecoded(R.raw.wedo_song_list, false), prefs.getString2("PREF_SongList"));

		// an answer shorter than a checksum, such as an error page
		prefs.putString("PREF_SongList", "");
		msg.getData().putString("RESPONSE", "no such file");
		new ConfigHandler(app).handleMessage(msg);
		assertEquals(new ResourceReader(app).readRawResourceDecoded(R.raw.wedo_song_list, false), prefs.getString2("PREF_SongList"));
	}

	@Test
	public void languageChangeRefetchesLists() {
		Intent intent = new Intent().putStringArrayListExtra("URL", new ArrayList<String>(Arrays.asList("http://127.0.0.1:9971/")));
		Robolectric.buildActivity(WebSite.class, intent).setup();
		assertEquals("zh-Hant", prefs.getString2("PREF_LocalLang"));
		Wait.until(() -> prefs.getString2("PREF_SongList").length() > 0 && prefs.getString2("MarketList").length() > 0
				&& prefs.getString2("URL_REMOTE_SERVER").length() > 0);
	}

	@Test
	public void shortAccountOrPasswordShowsDialog() {
		WeDoApp app = login("12345", "1234", false);
		assertEquals(app.getString(R.string.login_account_not_enough), title(ShadowAlertDialog.getLatestAlertDialog()));
		type(app, R.id.editAccount, "100001");
		type(app, R.id.editPassword, "123");
		view(app.findViewById(android.R.id.content), app.getString(R.string.login_btn)).performClick();
		assertEquals(app.getString(R.string.login_password_not_enough), title(ShadowAlertDialog.getLatestAlertDialog()));
	}

	@Test
	public void wrongPasswordShowsError() {
		WeDoApp app = login("100001", "9999", false);
		assertEquals(app.getString(R.string.login_error), title(dialog(null)));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void refusedOrFailedLoginShowsItsDialog() {
		WeDoApp app = loginScreen();
		app.httpListener.RequestCompleted(200, app.platform.Cmd.loginMgAccount, "{\"result\":-71}");
		AlertDialog refused = dialog(null);
		assertEquals(app.getString(R.string.login_71_title), title(refused));
		app.httpListener.RequestCompleted(200, app.platform.Cmd.loginMgAccount, "{\"result\":-9}");
		AlertDialog other = dialog(refused);
		assertEquals(app.getString(R.string.com_errorcode), title(other));
		app.httpListener.RequestCompleted(-1, app.platform.Cmd.loginMgAccount, "");
		assertEquals(app.getString(R.string.com_errorcode), title(dialog(other)));
	}

	@Test
	public void loginStoresSessionAndOpensMain() throws Exception {
		String account = account();
		register(account);
		WeDoApp app = login(account, "1234", true);
		assertEquals(WeDoMain.class.getName(), next(app).getComponent().getClassName());
		assertTrue(prefs.getString2("PREF_Token").length() > 0);
		assertEquals("鼓手", prefs.getString2("PREF_UserName"));
		assertTrue(prefs.getBoolean2("PREF_AutoLogin"));
		assertTrue(prefs.getString2("PREF_UserInfo").length() > 0);
	}

	@Test
	public void notActivatedAccountOpensMainAtOnce() {
		WeDoApp app = login("100004", "1234", false);
		assertEquals(WeDoMain.class.getName(), next(app).getComponent().getClassName());
		assertEquals(0, prefs.getInt2("PREF_Activited"));
		assertEquals("", prefs.getString2("PREF_UserInfo"));
	}

	@Test
	public void loginWithoutMailFillsProfileThenOpensMain() {
		WeDoApp app = login("100003", "1234", false);
		Intent fill = next(app);
		assertTrue(fill.getBooleanExtra("isRegister", false));
		CreateAccountView v = Robolectric.buildActivity(CreateAccountView.class, fill).setup().get();
		type(v, R.id.createaccount_page0_edit2, "路人乙");
		type(v, R.id.createaccount_page0_edit1, "nomail");
		v.findViewById(R.id.createaccount_page0_btn_agree).performClick();
		assertEquals(v.getString(R.string.ca_error5), ShadowToast.getTextOfLatestToast());
		type(v, R.id.createaccount_page0_edit1, "walker@wedo.example");
		shadowOf(v).setCurrentFocus(null);
		v.findViewById(R.id.createaccount_page0_btn_agree).performClick();
		Wait.until(() -> v.findViewById(R.id.createaccount_page2_btn_next) != null);
		assertEquals("walker@wedo.example", prefs.getString2("PREF_UserEmail"));
		v.findViewById(R.id.createaccount_page2_btn_next).performClick();
		assertEquals(WeDoMain.class.getName(), next(v).getComponent().getClassName());
	}

	@Test
	public void autoLoginOpensMainAtOnce() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		prefs.putString("PREF_AppVersion", c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName);
		prefs.putBoolean("PREF_AutoLogin", true);
		WeDoApp app = Robolectric.buildActivity(WeDoApp.class).setup().get();
		assertEquals(WeDoMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(app.isFinishing());
	}

	@Test
	public void resendPasswordChecksLengthThenAsksServer() {
		WeDoApp app = loginScreen();
		type(app, R.id.editAccount, "12345");
		app.findViewById(R.id.muziapp_resend_pwd_layout).performClick();
		assertEquals(app.getString(R.string.login_account_not_enough), title(ShadowAlertDialog.getLatestAlertDialog()));
		type(app, R.id.editAccount, "100001");
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		app.findViewById(R.id.muziapp_resend_pwd_layout).performClick();
		assertEquals(app.getString(R.string.login_failed_resend_pwd), title(dialog(before)));
	}

	@Test
	public void createAccountChecksFieldsAndOpensPolicy() {
		CreateAccountView v = signUp("12345");
		assertEquals(v.getString(R.string.ca_error1), title(ShadowAlertDialog.getLatestAlertDialog()));
		v.findViewById(R.id.createaccount_page1_text6).performClick();
		Intent policy = shadowOf(v).getNextStartedActivity();
		WebSite site = Robolectric.buildActivity(WebSite.class, policy).setup().get();
		WebView web = (WebView) site.findViewById(R.id.view_website_webview);
		assertEquals(policy.getStringArrayListExtra("URL").get(0), shadowOf(web).getLastLoadedUrl());
		site.findViewById(R.id.view_website_btn_right).performClick();
		assertEquals(policy.getStringArrayListExtra("URL").get(1), shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void registeredAccountIsRefused() {
		CreateAccountView v = signUp("100001");
		assertEquals(v.getString(R.string.ca_alreadyRegister), title(dialog(null)));
		assertNull(v.findViewById(R.id.createaccount_page2_btn_fb));
	}

	@Test
	public void createAccountRegistersThenBindsSocialAccounts() {
		CreateAccountView v = signUp(account());
		Wait.until(() -> v.findViewById(R.id.createaccount_page2_btn_fb) != null);
		assertEquals(222222, shadowOf(v).getResultCode());
		assertTrue(prefs.getString2("PREF_Token").length() > 0);
		// a Facebook sign-in screen left with back answers with no data
		v.onActivityResult(64206, Activity.RESULT_CANCELED, null);
		AlertDialog last = null;
		for (int button : new int[] { R.id.createaccount_page2_btn_qq, R.id.createaccount_page2_btn_weibo, R.id.createaccount_page2_btn_fb }) {
			v.findViewById(button).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			last = dialog(ShadowAlertDialog.getLatestAlertDialog());
			assertEquals(v.getString(R.string.others_social_bind_succeed), shadowOf(last).getMessage().toString());
		}
		assertTrue(prefs.getString2("FB_Token").length() > 0 && prefs.getString2("QQ_Token").length() > 0);
		last.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Wait.until(() -> v.findViewById(R.id.createaccount_page3_btn_done) != null);
		v.findViewById(R.id.createaccount_page3_btn_done).performClick();
		assertEquals(WeDoMain.class.getName(), next(v).getComponent().getClassName());
	}

	@Test
	public void pushRegistrationReachesServerAndMessageShowsNotification() {
		WeDoApp app = loginScreen();
		assertTrue(app.pushRegistered);
		assertTrue(app.regId.length() > 0);
		Wait.until(() -> ShadowLog.getLogsForTag("WeDoApp").stream().anyMatch(l -> l.msg.endsWith("return code = 200")));
		new GCMIntentService().onMessage(app, new Intent().putExtra("message", "樂團有新留言"));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("樂團有新留言", shadowOf(n).getContentText().toString());
		assertEquals(WeDoApp.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
