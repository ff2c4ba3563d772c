package com.fensaria.wedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.android.vending.billing.IInAppBillingService;
import com.fensaria.commonmodel.BillingManager;
import com.fensaria.commonmodel.IGS_Common;
import com.fensaria.commonmodel.NotificationConfig;
import com.fensaria.commonmodel.PreferenceEntry;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.IdEncoder;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.HttpRequest;

/** The native request layer, the word filter, billing, push registration and the device locale. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

	static final String SERVER = "http://127.0.0.1:" + Integer.getInteger("wedo.server.port", 9971) + "/";

	/** Records what PlatformUtils hands the listener: (code, command, JSON). */
	static final class Reply implements HttpOnRequestListener {
		volatile boolean done;
		int code;
		String cmd, json;

		@Override
		public void RequestCompleted(int code, String cmd, String json) {
			this.code = code;
			this.cmd = cmd;
			this.json = json;
			done = true;
		}
	}

	private Context context;
	private UserPrefs prefs;
	private PlatformUtils platform;

	@Before
	public void setUp() {
		gameserver.GameServer.start();
		context = RuntimeEnvironment.getApplication();
		prefs = new UserPrefs(context);
		prefs.putString("URL_REMOTE_SERVER", SERVER);
		platform = PlatformUtils.getInstance();
		platform.Init(context);
	}

	private Reply post(String api, String json, int timeout) {
		final Reply reply = new Reply();
		platform.Post(api, json, timeout, reply);
		Wait.until(() -> reply.done);
		return reply;
	}

	@Test
	public void postReachesServerAndReplyComesBackWithCommandAndJson() throws Exception {
		Reply login = post(platform.Cmd.loginMgAccount, "{\"account\":\"" + IdEncoder.encode("100001")
				+ "\",\"password\":\"" + IdEncoder.encode("1234") + "\"}", 14);
		assertTrue(login.code >= 0);
		assertEquals("loginMgAccount", login.cmd);
		JSONObject result = new JSONObject(login.json);
		assertEquals(0, result.getInt("result"));

		// the token kept in the prefs goes with the next request: the server knows the account by it
		prefs.putString("PREF_Token", result.getString("token"));
		prefs.putString("PREF_Session", result.getString("session"));
		Reply info = post(platform.Cmd.fetchMgUserInfo, "{}", 14);
		assertEquals("fetchMgUserInfo", info.cmd);
		assertEquals("阿杜", new JSONObject(info.json).getString("name"));
	}

	@Test
	public void failedRequestsGiveNegativeCode() throws Exception {
		// nothing listens
		prefs.putString("URL_REMOTE_SERVER", "http://127.0.0.1:1/");
		Reply refused = post(platform.Cmd.fetchWeNews, "{}", 14);
		assertTrue(refused.code < 0);
		assertEquals("fetchWeNews", refused.cmd);

		// the server takes the connection but never answers: the timeout ends it
		try (ServerSocket silent = new ServerSocket(0)) {
			prefs.putString("URL_REMOTE_SERVER", "http://127.0.0.1:" + silent.getLocalPort() + "/");
			long start = System.currentTimeMillis();
			assertTrue(post(platform.Cmd.fetchWeNews, "{}", 1).code < 0);
			assertTrue(System.currentTimeMillis() - start < 5000);
		}

		// an answer other than 200 (unknown command)
		prefs.putString("URL_REMOTE_SERVER", SERVER);
		assertTrue(post("noSuchCommand", "{}", 14).code < 0);

		// only http is spoken
		prefs.putString("URL_REMOTE_SERVER", "https://127.0.0.1:9971/");
		assertTrue(post(platform.Cmd.fetchWeNews, "{}", 14).code < 0);
	}

	@Test
	public void formIsPostedAsUtf8() throws Exception {
		// a form as CollectInfoTask posts one, here signing up a name that is not Latin
		String account = String.valueOf(40000000 + System.nanoTime() % 1000000);
		Map<String, String> form = new HashMap<String, String>();
		form.put("account", IdEncoder.encode(account));
		form.put("password", IdEncoder.encode("1234"));
		form.put("name", "鼓手");
		final boolean[] answered = { false };
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				answered[0] = true;
			}
		};
		new HttpRequest(SERVER + "registerMgAccount", "POST", 0, handler, form).execute();
		Wait.until(() -> answered[0]);
		assertEquals("鼓手", LoginTest.call(account, "fetchMgUserInfo").getString("name"));
	}

	@Test
	public void textFilterFindsFilterWordAndPassesCleanText() {
		// as WeDoApp: the raw filter_text lines joined by ResourceReader, then ConverterInit
		String filter = "笨蛋\r\t\n白痴\r\t\n";
		platform.SetGameCode(1);
		platform.ConverterInit("", filter, filter.split("\r\t\n").length, "");
		platform.SetLocale("zh-Hant");
		assertEquals(1, platform.TextFilter("你是白痴嗎"));
		assertEquals(-1, platform.TextFilter("WeDo樂團"));
		platform.SetLocale("zh-Hans");
		assertEquals(0, platform.TextFilter("笨蛋乐团"));
		assertTrue(platform.readAssetEmojiXml(context.getAssets(), "emoji.xml"));
		assertFalse(platform.readAssetEmojiXml(context.getAssets(), "none.xml"));
	}

	@Test
	public void billingAnswersUnpaidAndRefusesUnsignedPurchase() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<Message> messages = new ArrayList<Message>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				Message copy = new Message();
				copy.copyFrom(msg);
				messages.add(copy);
			}
		};
		ArrayList<PreferenceEntry> products = new ArrayList<PreferenceEntry>();
		PreferenceEntry entry = new PreferenceEntry();
		entry.key = "arko_100";
		entry.value = "100 ARKO";
		entry.count = 1;
		products.add(entry);
		// an item the store says is owned, signed with no key of the app's
		IInAppBillingService.Stub.setPurchase("{\"orderId\":\"1\",\"productId\":\"arko_100\",\"purchaseToken\":\"t1\"}", "c2lnbmF0dXJl");

		BillingManager billing = BillingManager.getInstance();
		billing.setProducts(products);
		billing.setHandler(handler);
		billing.setPublicKey("YOUR_LICENSE_PUBLIC_KEY");
		billing.setContext(activity);
		billing.connect();
		Wait.until(() -> messages.size() >= 1);
		assertEquals(5, messages.get(0).what);
		assertEquals("100 ARKO", billing.getSkuResults().get("arko_100"));

		billing.purchase(0);
		Wait.until(() -> messages.size() >= 2);
		assertEquals(7, messages.get(1).what);
		for (Message m : messages)
			assertTrue("no purchase may pass: " + m.what, m.what != 1 && m.what != 6 && m.what != 2);
	}

	@Test
	public void pushRegistrationIdReachesHandler() {
		final List<String> ids = new ArrayList<String>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0)
					ids.add(msg.getData().getString("regID"));
			}
		};
		IGS_Common.setContext(context);
		IGS_Common.getInstance().initPush(handler, Activity.class);
		Wait.until(() -> ids.size() == 1);
		assertTrue(ids.get(0).length() > 0);
		assertEquals(Activity.class, NotificationConfig.notificationActivity);
		// registered already: the next start hands on the same id
		IGS_Common.getInstance().initPush(handler, Activity.class);
		Wait.until(() -> ids.size() == 2);
		assertEquals(ids.get(0), ids.get(1));
	}

	@Test
	public void localeIsHansForMainlandAndSingaporeElseHant() {
		Locale saved = Locale.getDefault();
		IGS_Common common = IGS_Common.getInstance();
		try {
			String[][] cases = { { "zh-CN", "zh-Hans" }, { "zh-SG", "zh-Hans" }, { "zh-Hans-HK", "zh-Hans" },
					{ "zh-TW", "zh-Hant" }, { "zh-HK", "zh-Hant" }, { "en-US", "zh-Hant" } };
			for (String[] c : cases) {
				Locale.setDefault(Locale.forLanguageTag(c[0]));
				common.loadLocale();
				assertEquals(c[0], c[1], common.locale);
			}
			// a language change later shows in language, not in the locale read at start
			Locale.setDefault(Locale.forLanguageTag("zh-CN"));
			common.updateLanguage();
			assertEquals("zh-Hans", common.language);
			assertEquals("zh-Hant", common.locale);
		} finally {
			Locale.setDefault(saved);
		}
	}
}
