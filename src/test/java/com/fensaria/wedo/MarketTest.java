package com.fensaria.wedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.fensaria.wedo.LoginTest.call;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.fensaria.wedo.camera.CameraScaner;
import com.fensaria.wedo.json.MarketItem;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.utils.ApiEndpoints;
import com.fensaria.wedo.utils.IdEncoder;
import com.fensaria.wedo.utils.ResourceReader;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.market.MarketPage1;
import com.fensaria.wedo.view.market.MarketPage2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import gameserver.GameServer;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Market tab, exchanges, Google Play top-up and QR scan, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

	@BeforeClass
	public static void startServer() {
		GameServer.start();
	}

	private UserPrefs prefs;

	// signs in through WeDoApp as a user does, then opens the main screen
	private WeDoMain login(String account) {
		prefs = new UserPrefs(RuntimeEnvironment.getApplication());
		prefs.putString("PREF_Token", "");
		LoginTest.login(account, "1234", false);
		Wait.until(() -> prefs.getString2("PREF_Token").length() > 0 && prefs.getString2("MarketList").length() > 0);
		return Robolectric.buildActivity(WeDoMain.class).setup().get();
	}

	private static View button(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
			if (button(((ViewGroup) root).getChildAt(i), text) != null)
				return button(((ViewGroup) root).getChildAt(i), text);
		return null;
	}

	// a new account of the server, with no coins
	private static int accounts = 200000;

	private static String register() throws Exception {
		String account = String.valueOf(++accounts);
		call(null, "registerMgAccount", "account", IdEncoder.encode(account), "password", IdEncoder.encode("1234"), "name", "窮",
				"mail", "a@b.c");
		return account;
	}

	private static ListView list(ViewGroup pager, String serialPrefix) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			ListView lv = (ListView) pager.getChildAt(i).findViewById(R.id.market_page0_listview);
			if (lv.getAdapter().getCount() > 1 && item(lv, 1).getSerialNo().startsWith(serialPrefix))
				return lv;
		}
		throw new AssertionError("no list of " + serialPrefix);
	}

	private static MarketItem item(ListView lv, int pos) {
		return (MarketItem) lv.getAdapter().getItem(pos);
	}

	// the exchange button of the item's row, after the 1 s guard against double clicks
	private static void exchange(ListView lv, String serial) throws InterruptedException {
		Thread.sleep(1500);
		for (int p = 1; p < lv.getAdapter().getCount(); p++)
			if (item(lv, p).getSerialNo().equals(serial))
				lv.getAdapter().getView(p, null, lv).findViewById(R.id.market_cell0_btn_exchange).performClick();
	}

	private static WeDoMain market(WeDoMain main, int tab) {
		main.findViewById(R.id.ImageView_markettitle).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.getSupportActionBar().setSelectedNavigationItem(tab);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static ViewGroup pager(Activity a) {
		return (ViewGroup) a.findViewById(R.id.market_view_baseViewPager);
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String title(AlertDialog d) {
		return String.valueOf(shadowOf(d).getTitle());
	}

	private static String message(AlertDialog d) {
		return String.valueOf(shadowOf(d).getMessage());
	}

	// a button of the latest dialog, after the 1 s guard against double clicks
	private static void press(int which) throws InterruptedException {
		Thread.sleep(1500);
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitTitle(String title) {
		Wait.until(() -> dialog() != null && dialog().isShowing() && title.equals(title(dialog())));
	}

	private static void waitMessage(String message) {
		Wait.until(() -> dialog() != null && dialog().isShowing() && message(dialog()).startsWith(message));
	}

	private String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void marketTabShowsFiveCategoryListsAndRefreshesCoins() {
		WeDoMain main = market(login("100001"), 3);
		ViewPager pager = (ViewPager) pager(main);
		assertEquals(5, pager.getAdapter().getCount());
		assertEquals(5, main.getSupportActionBar().getTabCount());
		assertEquals(3, pager.getCurrentItem());
		ListView vip = list(pager, "203");
		assertEquals(1 + 4, vip.getAdapter().getCount());
		pager.setCurrentItem(4);
		assertEquals(4, main.getSupportActionBar().getSelectedNavigationIndex());
		list(pager, "204");

		prefs.putInt("PREF_UserMoney", 0);
		shadowOf(main).clickMenuItem(R.id.market_view_refresh);
		Wait.until(() -> prefs.getInt2("PREF_UserMoney") > 0);
		TextView money = (TextView) vip.findViewById(R.id.market_cell0_1_text_money);
		assertEquals(String.valueOf(prefs.getInt2("PREF_UserMoney")), money.getText().toString());
	}

	@Test
	public void exchangeFromListBuysVip() throws Exception {
		WeDoMain main = market(login("100003"), 3);
		int coins = prefs.getInt2("PREF_UserMoney");
		exchange(list(pager(main), "203"), "203001");
		assertEquals("VIP 30 天", title(dialog()));
		press(DialogInterface.BUTTON_POSITIVE);
		waitMessage(str(R.string.marketlist_exchangeOK));
		assertEquals(coins - 300, prefs.getInt2("PREF_UserMoney"));
		assertTrue(prefs.getInt2("PREF_UserVipDate") > 0);
	}

	@Test
	public void notEnoughCoinsOffersTopUp() throws Exception {
		WeDoMain main = market(login(register()), 4);
		exchange(list(pager(main), "204"), "204001");
		assertEquals(str(R.string.marketlist_nomoney), title(dialog()));
		press(DialogInterface.BUTTON_POSITIVE);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(MarketPage1.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("type", 0));
	}

	private MarketPage2 itemPage(WeDoMain main, String serial) {
		String list = ResourceReader.decodeBase64(prefs.getString2("MarketList"));
		for (Object o : ParserFactory.parse(new ApiEndpoints().mbMarketList, list))
			if (((MarketItem) o).getSerialNo().equals(serial))
				return Robolectric.buildActivity(MarketPage2.class, new Intent(main, MarketPage2.class).putExtra("data", (MarketItem) o))
						.setup().get();
		throw new AssertionError(serial);
	}

	private static void bandName(MarketPage2 page, String name) throws InterruptedException {
		ListView lv = (ListView) page.findViewById(R.id.market_page0_listview);
		exchange(lv, "202001");
		ViewGroup field = (ViewGroup) dialog().findViewById(R.id.market_buy_alert_layout3);
		((EditText) field.getChildAt(0)).setText(name);
		press(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void itemPageCreatesBandWithValidName() throws Exception {
		WeDoMain main = login("100003");
		staleList();
		shadowOf(main).clickMenuItem(R.id.group_view_createband);
		Intent started = shadowOf(main).getNextStartedActivity();
		MarketPage2 page = Robolectric.buildActivity(MarketPage2.class, started).setup().get();
		assertEquals("建立自己的樂團，期限 30 天", ((TextView) page.findViewById(R.id.market_page2_text_des)).getText().toString());

		bandName(page, "");
		assertEquals(str(R.string.marketlist_groupname_length_error), message(dialog()));
		bandName(page, "fuck band");
		assertEquals(str(R.string.marketlist_groupname_format), message(dialog()));
		// an outdated list: reloaded, the page closes and hands the reload to the main screen, which stays on its tab
		bandName(page, "WeDo樂團");
		waitMessage(str(R.string.marketlist_purchase_list_update));
		press(DialogInterface.BUTTON_POSITIVE);
		Wait.until(page::isFinishing);
		shadowOf(main).receiveResult(started, shadowOf(page).getResultCode(), null);
		assertEquals(null, main.findViewById(R.id.market_view_baseViewPager));
		shadowOf(main).clickMenuItem(R.id.group_view_createband);
		page = Robolectric.buildActivity(MarketPage2.class, shadowOf(main).getNextStartedActivity()).setup().get();
		bandName(page, "WeDo樂團");
		waitMessage(str(R.string.marketlist_groupname_exist));

		bandName(page, "新樂團" + System.nanoTime() % 1000);
		Wait.until(() -> prefs.getInt2("PREF_IdGroup") > 0);
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(page.isFinishing());
		assertEquals(200, shadowOf(page).getResultCode());
	}

	@Test
	public void createBandRefusedWithBand() throws Exception {
		WeDoMain main = login("100001");
		Wait.until(() -> prefs.getInt2("PREF_IdGroup") > 0);
		exchange((ListView) itemPage(main, "202001").findViewById(R.id.market_page0_listview), "202001");
		assertEquals(str(R.string.marketlist_purchase_illegal), message(dialog()));
		assertTrue(dialog().getButton(DialogInterface.BUTTON_NEGATIVE) == null
				|| dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);
	}

	@Test
	public void passwordChangeRules() throws Exception {
		WeDoMain main = login("100002");
		ListView lv = (ListView) itemPage(main, "201002").findViewById(R.id.market_page0_listview);
		String[][] cases = { { "1234", "567890", "567891" }, { "123456", "123456", "123456" }, { "1234", "567890", "567890" } };
		for (String[] c : cases) {
			exchange(lv, "201002");
			((EditText) dialog().findViewById(R.id.market_buy_pwd_old)).setText(c[0]);
			((EditText) dialog().findViewById(R.id.market_buy_pwd_new1)).setText(c[1]);
			((EditText) dialog().findViewById(R.id.market_buy_pwd_new2)).setText(c[2]);
			press(DialogInterface.BUTTON_POSITIVE);
		}
		// mismatch, then new == old: refused on the phone; then the server changes it
		Wait.until(() -> message(dialog()).contains(str(R.string.marketlist_pwd_succeed)));
		assertEquals(str(R.string.marketlist_error_pwd_same), ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowToast.shownToastCount());
	}

	// the list on the phone before the server's prices changed: each price one coin more
	private void staleList() throws Exception {
		String stale = ResourceReader.decodeBase64(prefs.getString2("MarketList")).replaceAll("(\"(Android|Vip)\":\"\\d+)0\"", "$11\"");
		prefs.putString("MarketList", Base64.encodeToString(stale.getBytes("UTF-8"), Base64.NO_WRAP));
	}

	@Test
	public void outdatedListIsReloaded() throws Exception {
		WeDoMain main = login("100001");
		staleList();
		int coins = prefs.getInt2("PREF_UserMoney");
		market(main, 4);
		exchange(list(pager(main), "204"), "204001");
		press(DialogInterface.BUTTON_POSITIVE);
		waitMessage(str(R.string.marketlist_purchase_list_update));
		ViewGroup stale = pager(main);
		press(DialogInterface.BUTTON_POSITIVE);
		Wait.until(() -> ResourceReader.decodeBase64(prefs.getString2("MarketList")).contains("\"Android\":\"30\""));
		assertEquals(coins, prefs.getInt2("PREF_UserMoney"));
		Wait.until(() -> pager(main) != stale);
		// the WeTicket tab shows the reloaded list, which the server takes
		main.getSupportActionBar().setSelectedNavigationItem(4);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, ((ViewPager) pager(main)).getCurrentItem());
		exchange(list(pager(main), "204"), "204001");
		press(DialogInterface.BUTTON_POSITIVE);
		waitMessage(str(R.string.marketlist_exchangeOK));
		assertEquals(coins - 30, prefs.getInt2("PREF_UserMoney"));
	}

	@Test
	public void googlePlayTopUpChecksOrdersAndStaysUnpaid() throws Exception {
		WeDoMain main = login("100001");
		// an owned item whose signature is not Google Play's: never credited
		IInAppBillingService.Stub.setPurchase("{\"productId\":\"wedo_coin_100\",\"purchaseToken\":\"forged\"}", "Zm9yZ2Vk");
		shadowOf(main).clickMenuItem(R.id.market_view_purchase);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals("GooglePlay", started.getStringExtra("title"));
		prefs.putInt("PREF_UserMoney", 0);
		MarketPage1 page = Robolectric.buildActivity(MarketPage1.class, started).setup().get();
		TextView money = (TextView) page.findViewById(R.id.market_page1_text_money);
		Wait.until(() -> !"0".equals(money.getText().toString()));
		ListView lv = (ListView) page.findViewById(R.id.market_page1_listview);
		assertTrue(lv.getAdapter().getCount() > 0);

		lv.performItemClick(null, 0, 0);
		waitTitle(str(R.string.com_error));
		// the order reached the billing service, which took no payment
		assertTrue(ShadowLog.getLogsForTag("BillingManager").get(0).msg.startsWith("Unable to buy item"));
		assertEquals("", prefs.getString2("PREF_Transaction_IAB"));
		assertEquals(money.getText().toString(), String.valueOf(prefs.getInt2("PREF_UserMoney")));
	}

	// a Y800 camera frame (the preview size of the camera) showing the QR code
	private static byte[] frame(String text, Camera camera) throws Exception {
		Camera.Size size = camera.getParameters().getPreviewSize();
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
		byte[] y = new byte[size.width * size.height];
		java.util.Arrays.fill(y, (byte) 255);
		for (int r = 0; r < 400; r++)
			for (int c = 0; c < 400; c++)
				if (m.get(c, r))
					y[(r + 40) * size.width + c + 120] = 0;
		return y;
	}

	// opens the scanner from the main screen and shows it the code
	private static CameraScaner scan(WeDoMain main, String text) throws Exception {
		shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		main.findViewById(R.id.ImageView_qrlogin).performClick();
		CameraScaner scanner = Robolectric.buildActivity(CameraScaner.class, shadowOf(main).getNextStartedActivity()).setup().get();
		Camera camera = ReflectionHelpers.getField(scanner, "camera");
		Camera.PreviewCallback preview = ReflectionHelpers.getField(scanner, "previewCallback");
		preview.onPreviewFrame(frame(text, camera), camera);
		return scanner;
	}

	@Test
	public void qrScanLogsInStoreAndRecharges() throws Exception {
		WeDoMain main = login("100001");
		CameraScaner store = scan(main, "12-" + System.currentTimeMillis() / 1000);
		Wait.until(store::isFinishing);

		scan(main, "WeTicket" + System.nanoTime() + "T05");
		waitTitle(str(R.string.qrcode_Msg_WeTicket_succeed_title));

		int coins = prefs.getInt2("PREF_UserMoney");
		CameraScaner card = scan(main, "WePurchase501002N" + System.nanoTime());
		Wait.until(() -> shadowOf(card).getResultCode() == 401);
		assertEquals(coins - 100, prefs.getInt2("PREF_UserMoney"));
		assertTrue(prefs.getInt2("PREF_WeTicket") >= 10);

		scan(main, "hello");
		assertEquals(str(R.string.qrcode_Msg_qr_code_error), title(dialog()));

		// store codes with a letter, or with a second part not ten digits long
		for (String code : new String[] { "12-123456789x", "12-345" }) {
			ShadowAlertDialog.reset();
			scan(main, code);
			assertEquals(str(R.string.qrcode_Msg_qr_code_error), title(dialog()));
		}
	}

	@Test
	public void qrPurchaseShortOfCoinsOffersTopUp() throws Exception {
		WeDoMain poor = login(register());
		CameraScaner card = scan(poor, "WePurchase501001N" + System.nanoTime());
		waitTitle(str(R.string.marketlist_nomoney));
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(400, shadowOf(card).getResultCode());
	}

	@Test
	public void qrLoginRefusedForLockedAccount() throws Exception {
		WeDoMain locked = login("100005");
		scan(locked, "12-" + System.currentTimeMillis() / 1000);
		waitTitle(str(R.string.qrcode_Msg_account_lock));
	}
}
