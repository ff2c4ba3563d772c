package com.fensaria.wedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.fensaria.wedo.LoginTest.call;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.fensaria.wedo.utils.IdEncoder;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.WebSite;
import com.fensaria.wedo.view.others.OthersCell0;
import com.fensaria.wedo.view.others.OthersPage0;
import com.fensaria.wedo.view.others.OthersPage1;
import com.fensaria.wedo.view.others.OthersPage2;

import gameserver.GameServer;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Main screen: tabs and badges, player data, and the others tab with its pages, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@BeforeClass
	public static void startServer() {
		GameServer.start();
	}

	private UserPrefs prefs;

	// signs in through WeDoApp as a user does
	private void login(String account) {
		prefs = new UserPrefs(RuntimeEnvironment.getApplication());
		prefs.putString("PREF_Token", "");
		LoginTest.login(account, "1234", false);
		Wait.until(() -> prefs.getString2("PREF_Token").length() > 0 && prefs.getString2("PREF_SongList").length() > 0);
	}

	// the main screen once the player data has come
	private WeDoMain main() {
		WeDoMain main = Robolectric.buildActivity(WeDoMain.class).setup().get();
		Wait.until(() -> main.findViewById(R.id.playerdata_view_loadingView).getVisibility() == View.GONE);
		return main;
	}

	private static int accounts = 300000;

	private static String register() throws Exception {
		String account = String.valueOf(++accounts);
		call(null, "registerMgAccount", "account", IdEncoder.encode(account), "password", IdEncoder.encode("1234"), "name",
				"P" + account, "mail", "p@wedo.tw");
		return account;
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String title(AlertDialog d) {
		return String.valueOf(shadowOf(d).getTitle());
	}

	private static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	// the latest activity started as the class or action given
	private static Intent started(Activity from, String what) {
		for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null;)
			if (what.equals(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName()))
				return i;
		throw new AssertionError("not started: " + what);
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		return Robolectric.buildActivity(type, started(from, type.getName())).setup().get();
	}

	private static void press(int which) {
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// the others tab of the main screen, with one of its buttons pressed
	private WeDoMain others(int button) {
		WeDoMain main = main();
		main.findViewById(R.id.imageView_news).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		if (button != 0)
			main.findViewById(button).performClick();
		return main;
	}

	@Test
	public void playerDataShowsTheUserAndRefreshes() {
		login("100001");
		WeDoMain main = main();
		assertEquals("阿杜", text(main, R.id.playerdata_page0_text_name));
		assertEquals("LV.1/", text(main, R.id.playerdata_page0_text_lv));
		assertEquals("0.00%", text(main, R.id.playerdata_page0_text_exp));
		assertEquals(1, prefs.getInt2("PREF_IdGroup"));
		assertEquals(2, main.getSupportActionBar().getTabCount());
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
		pager.setCurrentItem(1);
		assertEquals(1, main.getSupportActionBar().getSelectedNavigationIndex());

		((TextView) main.findViewById(R.id.playerdata_page0_text_name)).setText("");
		shadowOf(main).clickMenuItem(R.id.playerdata_view_refresh);
		Wait.until(() -> text(main, R.id.playerdata_page0_text_name).equals("阿杜"));
	}

	@Test
	public void hiddenSongOfAPeriodAcrossTheYearEndShowsAfterNewYear() {
		login("100001");
		// a period from tomorrow's date to today's: it began last year, and today lies in its part after the year end
		Calendar today = Calendar.getInstance(), tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		String songs = String.format("[{\"No\":\"900\",\"SongName\":\"年末曲\",\"StartDate\":\"%d\",\"EndDate\":\"%d\",\"Week\":\"7\"}]",
				(tomorrow.get(Calendar.MONTH) + 1) * 100 + tomorrow.get(Calendar.DATE), (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DATE));
		prefs.putString("PREF_SongList", Base64.encodeToString(songs.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
		WeDoMain main = main();
		assertEquals(View.GONE, main.findViewById(R.id.playerdata_page1_noHideSongNote).getVisibility());
	}

	@Test
	public void lockedAccountIsTold() {
		login("100005");
		Robolectric.buildActivity(WeDoMain.class).setup();
		Wait.until(() -> dialog() != null && title(dialog()).equals(str(R.string.playerdata_dialog_title_lock)));
	}

	@Test
	public void newerVersionOffersTheUpdateAndOlderNot() throws Exception {
		login("100003");
		try {
			ReflectionHelpers.setStaticField(GameServer.class, "curVer", "1.2.0");
			WeDoMain main = main();
			Wait.until(() -> dialog() != null && title(dialog()).equals(str(R.string.version_update)));
			press(DialogInterface.BUTTON_POSITIVE);
			Intent view = started(main, Intent.ACTION_VIEW);
			assertEquals("http://127.0.0.1:9971/app/", view.getDataString());

			ReflectionHelpers.setStaticField(GameServer.class, "curVer", "0.9.9");
			ShadowAlertDialog.reset();
			main();
			Thread.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(dialog());
		} finally {
			ReflectionHelpers.setStaticField(GameServer.class, "curVer", "1.0.0");
		}
	}

	@Test
	public void tabsSwitchContentTitleAndMenu() {
		login("100003");
		WeDoMain main = main();
		assertEquals(str(R.string.playerdata), String.valueOf(main.getSupportActionBar().getTitle()));
		main.findViewById(R.id.imageView_news).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(str(R.string.others_title), String.valueOf(main.getSupportActionBar().getTitle()));
		assertNotNull(main.findViewById(R.id.others_view_btn1));
		assertNull(main.findViewById(R.id.viewpager));
		int white = main.getResources().getColor(R.color.white);
		assertEquals(white, ((TextView) main.findViewById(R.id.textView_news)).getCurrentTextColor());
		assertFalse(white == ((TextView) main.findViewById(R.id.TextView_playerdata)).getCurrentTextColor());
		assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, main.getSupportActionBar().getNavigationMode());

		main.findViewById(R.id.ImageView_playerdata).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ActionBar.NAVIGATION_MODE_TABS, main.getSupportActionBar().getNavigationMode());
		assertEquals(2, main.getSupportActionBar().getTabCount());
		assertNotNull(main.findViewById(R.id.viewpager));
	}

	@Test
	public void newsBadgeShowsWhenTheNewsChange() throws Exception {
		login("100003");
		prefs.putString("PREF_NEWS_MD5", "old");
		prefs.putBoolean("PREF_NEWS_Show", false);
		WeDoMain main = others(0);
		Wait.until(() -> main.findViewById(R.id.TextView_other_badge).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, main.findViewById(R.id.others_view_badge).getVisibility());
		assertEquals(32, prefs.getString2("PREF_NEWS_MD5").length());

		main.findViewById(R.id.others_view_btn3).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.TextView_other_badge).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.others_view_badge).getVisibility());
		OthersPage2 news = next(main, OthersPage2.class);
		Wait.until(() -> ((ViewGroup) news.findViewById(R.id.others_page2_layout)).getChildCount() == 1);
		assertEquals("WeDo 開站", text(news, R.id.others_cell2_text1));

		// same news again: no badge
		WeDoMain again = main();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prefs.getBoolean2("PREF_NEWS_Show"));
		assertEquals(View.GONE, again.findViewById(R.id.TextView_other_badge).getVisibility());
	}

	@Test
	public void bandBadgeShowsNewMessagesOfMyBand() throws Exception {
		call("100002", "createWeGroupMsgBoard", "idGroup", 1, "message", "hi");
		login("100001");
		prefs.putBoolean("PREF_BAND_Show", false);
		WeDoMain main = main();
		Wait.until(() -> main.findViewById(R.id.TextView_band_badge).getVisibility() == View.VISIBLE);
		assertTrue(prefs.getBoolean2("PREF_BAND_Show"));
	}

	@Test
	public void backAsksBeforeLeaving() {
		login("100003");
		WeDoMain main = main();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(str(R.string.com_exit), String.valueOf(shadowOf(dialog()).getMessage()));
		assertFalse(main.isFinishing());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void pendingPurchaseIsSentAgain() {
		login("100003");
		// an unsigned Google Play purchase is refused and forgotten
		prefs.putString("PREF_Transaction_IAB", "{\"serialNo\":0,\"store\":1,\"price\":100,\"data\":\"unsigned\"}");
		main();
		Wait.until(() -> prefs.getString2("PREF_Transaction_IAB").length() == 0);

		prefs.putString("PREF_Transaction_IAB", "{\"serialNo\":0,\"store\":2,\"price\":100,\"data\":\"paid " + System.nanoTime() + "\"}");
		int coins = prefs.getInt2("PREF_UserMoney");
		main();
		Wait.until(() -> dialog() != null && title(dialog()).equals(str(R.string.marketlist_purchase_succeed_title)));
		assertEquals(coins + 100, prefs.getInt2("PREF_UserMoney"));
		assertEquals("", prefs.getString2("PREF_Transaction_IAB"));
	}

	@Test
	public void websiteSettingsAndLogout() {
		login("100003");
		prefs.putString("URL_MB_WEBSITE_DOMAIN", "http://127.0.0.1:9971/site/");
		WeDoMain main = others(R.id.others_view_btn4);
		Intent site = started(main, WebSite.class.getName());
		assertEquals("http://127.0.0.1:9971/site/", site.getStringArrayListExtra("URL").get(0));

		main.findViewById(R.id.others_view_btn6).performClick();
		AppPreferences settings = next(main, AppPreferences.class);
		assertEquals(1, settings.getListView().getAdapter().getCount());

		main.findViewById(R.id.others_view_btn5).performClick();
		Intent app = started(main, WeDoApp.class.getName());
		assertEquals("logout", app.getStringExtra("logout"));
		assertEquals("", prefs.getString2("PREF_Token"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void accountPageEditsTheEmail() throws Exception {
		String account = register();
		login(account);
		OthersPage0 page = next(others(R.id.others_view_btn1), OthersPage0.class);
		Wait.until(() -> page.findViewById(R.id.others_page0_loadingView).getVisibility() == View.GONE);
		assertEquals("p@wedo.tw", text(page, R.id.others_page0_text_email));
		assertEquals("P" + account, text(page, R.id.others_page0_text_name));

		page.findViewById(R.id.others_page0_layout5).performClick();
		OthersCell0 cell = next(page, OthersCell0.class);
		EditText input = (EditText) cell.findViewById(R.id.others_cell0_edittext);
		assertEquals("p@wedo.tw", input.getText().toString());
		input.setText("");
		cell.findViewById(R.id.others_cell0_btn_submit).performClick();
		assertEquals(str(R.string.ca_error5), ShadowToast.getTextOfLatestToast());

		input.setText("new@wedo.tw");
		cell.findViewById(R.id.others_cell0_btn_submit).performClick();
		Wait.until(() -> dialog() != null && str(R.string.others_update_succeed).equals(String.valueOf(shadowOf(dialog()).getMessage())));
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(cell.isFinishing());
		assertEquals("new@wedo.tw", call(account, "fetchMgUserInfo").getString("mail"));
		shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, shadowOf(cell).getResultCode(),
				shadowOf(cell).getResultIntent());
		assertEquals("new@wedo.tw", text(page, R.id.others_page0_text_email));
		assertEquals("new@wedo.tw", prefs.getString2("PREF_UserEmail"));
	}

	// the account page, once its user info has come
	private OthersPage0 accountPage(String account) {
		login(account);
		OthersPage0 page = next(others(R.id.others_view_btn1), OthersPage0.class);
		Wait.until(() -> page.findViewById(R.id.others_page0_loadingView).getVisibility() == View.GONE);
		return page;
	}

	// binds a service from the account page: its sign-in, then its profile from its web API, then the game server
	private static void bind(OthersPage0 page, int button) {
		ShadowAlertDialog.reset();
		// the page takes no bind within a second of the last one: tap until it asks
		Wait.until(() -> page.findViewById(button).performClick() && dialog() != null);
		press(DialogInterface.BUTTON_POSITIVE);
		Wait.until(() -> dialog() != null && !(dialog() instanceof ProgressDialog) && dialog().isShowing());
	}

	// signs the install's Facebook user in from the account page
	private OthersPage0 connectFacebook(String account, String fbUid, boolean signedInBefore) throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("com.facebook.standin", Context.MODE_PRIVATE).edit()
				.putString("id", fbUid).putString("token", "fb" + fbUid).commit();
		OthersPage0 page = accountPage(account);
		if (signedInBefore)
			prefs.putString("FB_UUID", fbUid);
		bind(page, R.id.others_page0_btn_fb);
		return page;
	}

	@Test
	public void socialAccountsAreBoundInTurnAndShowTheirAvatar() throws Exception {
		String account = register();
		OthersPage0 page = accountPage(account);
		int[] buttons = { R.id.others_page0_btn_fb, R.id.others_page0_btn_qq, R.id.others_page0_btn_weibo };
		String[] uids = { "fbUid", "qqUid", "weiboUid" }, names = { "FB_UUID", "QQ_UUID", "Sina_UUID" };
		for (int i = 0; i < 3; i++) {
			bind(page, buttons[i]);
			assertEquals(str(R.string.others_social_bind_succeed), String.valueOf(shadowOf(dialog()).getMessage()));
			assertEquals(prefs.getString2(names[i]), call(account, "fetchMgUserInfo").getString(uids[i]));
			assertEquals(str(R.string.others_social_update_bind_btn), text(page, buttons[i]));
		}

		// the player data shows the picture of the service the account signs in with
		int[] sizes = { 100, 100, 180 };
		for (int i = 0; i < 3; i++) {
			call(account, "modifyMgUserInfo", "selector", i + 1);
			login(account);
			ImageView icon = (ImageView) main().findViewById(R.id.playerdata_page0_img_icon);
			int size = sizes[i], colour = 0xff000000 | (prefs.getString2(names[i]).hashCode() & 0xffffff);
			Wait.until(() -> icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == size);
			assertEquals(colour, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0));
		}
	}

	@Test
	public void keptSignInsWithoutExpiryOrRevokedStillBind() throws Exception {
		String account = register();
		OthersPage0 page = accountPage(account);
		// a Facebook token kept with no expiry
		String fbUid = "300" + System.nanoTime() % 1000000;
		RuntimeEnvironment.getApplication().getSharedPreferences("com.facebook.standin", Context.MODE_PRIVATE).edit()
				.putString("id", fbUid).putString("token", "fb" + fbUid).commit();
		prefs.putString("FB_Token", "fb" + fbUid);
		prefs.putString("FB_Expires", "");
		bind(page, R.id.others_page0_btn_fb);
		assertEquals(str(R.string.others_social_bind_succeed), String.valueOf(shadowOf(dialog()).getMessage()));

		// a QQ token the service has revoked: QQ signs in again
		prefs.putString("QQ_Token", "revoked");
		prefs.putString("QQ_UUID", "0000");
		bind(page, R.id.others_page0_btn_qq);
		assertEquals(str(R.string.others_social_bind_succeed), String.valueOf(shadowOf(dialog()).getMessage()));
		assertEquals(prefs.getString2("QQ_UUID"), call(account, "fetchMgUserInfo").getString("qqUid"));
	}

	@Test
	public void facebookOfAnotherAccountIsRefused() throws Exception {
		String owner = register();
		String fbUid = "200" + System.nanoTime() % 1000000;
		call(owner, "modifyMgUserInfo", "fbUid", fbUid, "fbToken", "t", "selector", 1);

		// signed in with it before: the same Facebook user
		String account = register();
		connectFacebook(account, fbUid, true);
		assertEquals(str(R.string.ca_social_connect_tip3), title(dialog()));
		assertEquals("", call(account, "fetchMgUserInfo").getString("fbUid"));

		// never signed in with it: another one's Facebook user
		connectFacebook(register(), fbUid, false);
		assertEquals(str(R.string.ca_social_connect_tip4), title(dialog()));
	}

	@Test
	public void recordsAreSortedBySerialFamily() throws Exception {
		String account = register();
		call(account, "purchaseMgMarket", "store", 2, "price", 500, "data", "top-up " + account, "serialNo", 101001,
				"itemName", "儲值 500");
		call(account, "purchaseMgMarket", "store", 2, "price", 100, "data", "card " + account, "serialNo", 501001,
				"itemName", "點數卡");
		call(account, "exchangeWeMarket", "serialNo", 204001, "price", 30);
		login(account);
		OthersPage1 page = next(others(R.id.others_view_btn2), OthersPage1.class);
		Wait.until(() -> page.findViewById(R.id.others_page1_loadingView).getVisibility() == View.GONE);
		ViewPager pager = (ViewPager) page.findViewById(R.id.others_page1_viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		List<View> pages = ReflectionHelpers.getField(pager.getAdapter(), "items");
		assertEquals(1, ((ListView) pages.get(0).findViewById(R.id.DynamicBaseView)).getAdapter().getCount());
		assertEquals(2, ((ListView) pages.get(1).findViewById(R.id.DynamicBaseView)).getAdapter().getCount());
		assertEquals(0, ((ListView) pages.get(2).findViewById(R.id.DynamicBaseView)).getAdapter().getCount());

		pager.setCurrentItem(2);
		RadioGroup radios = (RadioGroup) page.findViewById(R.id.others_page1_radioGroup);
		assertEquals(R.id.others_page1_radio_service, radios.getCheckedRadioButtonId());
		page.findViewById(R.id.others_page1_radio_buy).performClick();
		assertEquals(1, pager.getCurrentItem());
	}
}
