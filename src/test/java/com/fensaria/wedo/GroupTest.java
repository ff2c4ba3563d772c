package com.fensaria.wedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.fensaria.wedo.LoginTest.call;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensaria.wedo.json.MarketItem;
import com.fensaria.wedo.utils.DateFormatter;
import com.fensaria.wedo.utils.IdEncoder;
import com.fensaria.wedo.utils.ResultCodeMapper;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.group.GroupPage1;
import com.fensaria.wedo.view.group.GroupPage2;
import com.fensaria.wedo.view.group.GroupPage3;
import com.fensaria.wedo.view.group.GroupPage4;
import com.fensaria.wedo.view.group.GroupPage5;
import com.fensaria.wedo.view.group.GroupPage6;
import com.fensaria.wedo.view.group.GroupPage7;
import com.fensaria.wedo.view.market.MarketPage2;

import gameserver.GameServer;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Band tab and band pages, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

	@BeforeClass
	public static void startServer() {
		GameServer.start();
	}

	private UserPrefs prefs;

	// signs in through WeDoApp as a user does
	private void login(String account) {
		prefs = new UserPrefs(LoginTest.login(account, "1234", false));
		Wait.until(() -> prefs.getString2("PREF_UserInfo").length() > 0 && prefs.getString2("MarketList").length() > 0
				&& prefs.getString2("PREF_SongList").length() > 0);
	}

	// a new account, with coins topped up through a paid purchase
	private static int accounts = 300000;

	private static String account() throws Exception {
		String account = String.valueOf(++accounts);
		call(null, "registerMgAccount", "account", IdEncoder.encode(account), "password", IdEncoder.encode("1234"), "name",
				"P" + account, "mail", "a@b.c");
		call(account, "purchaseMgMarket", "store", 2, "price", 1000, "data", "top-up " + account, "serialNo", 0);
		return account;
	}

	// a band founded by the account through the create-band item of the market
	private static int found(String leader) throws Exception {
		return call(leader, "exchangeWeMarket", "serialNo", 202001, "price", 300, "groupName", "B" + leader).getInt("idGroup");
	}

	// a new account that applies to the band and, when accept, is let in by the leader
	private static String member(String leader, int band, boolean accept) throws Exception {
		String account = account();
		call(account, "joinWeGroup", "idGroup", band);
		if (accept)
			call(leader, "verifyWeGroupMember", "idGroup", band, "targetId", uid(leader, band, account), "response", true);
		return account;
	}

	private static int uid(String leader, int band, String account) throws Exception {
		JSONObject members = call(leader, "fetchWeGroupInfo", "idGroup", band).getJSONObject("members");
		for (Iterator<String> it = members.keys(); it.hasNext();) {
			String uid = it.next();
			if (members.getJSONObject(uid).getString("name").equals("P" + account))
				return Integer.parseInt(uid);
		}
		return 0;
	}

	private static int status(String leader, int band, String account) throws Exception {
		JSONObject members = call(leader, "fetchWeGroupInfo", "idGroup", band).getJSONObject("members");
		int uid = uid(leader, band, account);
		return uid == 0 ? -1 : members.getJSONObject(String.valueOf(uid)).getInt("status");
	}

	private static <T extends Activity> T open(Class<T> page, Intent intent) {
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	// the band page as the band list opens it, once the band has come
	private GroupPage1 page1(int band) {
		GroupPage1 page = open(GroupPage1.class, new Intent().putExtra("BandIdGroup", band).putExtra("GroupName", "band"));
		Wait.until(() -> page.findViewById(R.id.group_page1_loadingView).getVisibility() == View.GONE);
		return page;
	}

	private static Intent next(Activity a) {
		Wait.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	private static String serial(Intent intent) {
		assertEquals(MarketPage2.class.getName(), intent.getComponent().getClassName());
		return ((MarketItem) intent.getSerializableExtra("data")).getSerialNo();
	}

	// waits for an alert (not a progress dialog) other than the one before
	private static AlertDialog dialog(AlertDialog before) {
		Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static AlertDialog latest() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	// presses a button of the dialog; its listener runs on the main looper
	private static void press(AlertDialog d, int which) {
		d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String title(AlertDialog d) {
		return String.valueOf(shadowOf(d).getTitle());
	}

	// types into the text field of the latest dialog and presses its button
	private static AlertDialog answer(String text, int button) {
		AlertDialog d = latest();
		if (text != null)
			((EditText) find(d.getWindow().getDecorView(), EditText.class)).setText(text);
		d.getButton(button).performClick();
		return dialog(d);
	}

	private static View find(View root, Class<?> type) {
		if (type.isInstance(root))
			return root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
			if (find(((ViewGroup) root).getChildAt(i), type) != null)
				return find(((ViewGroup) root).getChildAt(i), type);
		return null;
	}

	// the position of the row of a list whose text view shows the text
	private static int position(ListView list, int textId, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row.findViewById(textId) != null && text.equals(((TextView) row.findViewById(textId)).getText().toString()))
				return i;
		}
		throw new AssertionError("no row " + text);
	}

	private static View row(ListView list, int textId, String text) {
		return list.getAdapter().getView(position(list, textId, text), null, list);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void bandTabRetriesListsSearchesAndRefreshes() throws Exception {
		String other = account();
		found(other);
		login("100002");
		String server = prefs.getString2("URL_REMOTE_SERVER");
		prefs.putString("URL_REMOTE_SERVER", "http://127.0.0.1:1/");
		WeDoMain main = Robolectric.buildActivity(WeDoMain.class).setup().get();
		main.findViewById(R.id.ImageView_band).performClick();
		View retry = main.findViewById(R.id.group_view_loadingView).findViewById(R.id.sendBtn);
		Wait.until(() -> retry.isShown());
		prefs.putString("URL_REMOTE_SERVER", server);
		retry.performClick();
		Wait.until(() -> main.findViewById(R.id.group_page0_listview) != null);
		assertEquals("WeDo樂團", text(main, R.id.group_page0_text_groupname));
		ListView list = (ListView) main.findViewById(R.id.group_page0_listview);
		int all = list.getAdapter().getCount();
		new SearchQueryListener(main).onQueryTextChange("b" + other);
		assertEquals(1, list.getAdapter().getCount());
		new SearchQueryListener(main).onQueryTextChange("");
		assertEquals(all, list.getAdapter().getCount());
		found(account());
		shadowOf(main).clickMenuItem(R.id.group_view_refresh);
		Wait.until(() -> list.getAdapter().getCount() == all + 1);
		main.findViewById(R.id.group_page0_mg_layout).performClick();
		assertEquals(1, next(main).getIntExtra("BandIdGroup", 0));
	}

	@Test
	public void joinLeaveAndRefusedJoin() throws Exception {
		String player = account();
		login(player);
		GroupPage1 page = page1(1);
		// a non-member is told why the members are not listed
		assertTrue(LoginTest.view(page.getWindow().getDecorView(), page.getString(R.string.group_nomember_text00)).isShown());
		shadowOf(page).clickMenuItem(R.id.group_page1_joinband);
		AlertDialog joined = answer(null, AlertDialog.BUTTON_POSITIVE);
		assertEquals(page.getString(R.string.group_nomember_text01), title(joined));
		assertEquals(1, prefs.getInt2("PREF_IdGroup"));
		assertEquals(1, status("100001", 1, player));
		shadowOf(page).clickMenuItem(R.id.group_page1_leaveband);
		assertEquals(page.getString(R.string.group_dialog_title_msg_01), title(answer(null, AlertDialog.BUTTON_POSITIVE)));
		assertEquals(0, prefs.getInt2("PREF_IdGroup"));
		assertEquals(-1, status("100001", 1, player));
		// meanwhile the player applied to another band: the server refuses
		call(player, "joinWeGroup", "idGroup", found(account()));
		shadowOf(page).clickMenuItem(R.id.group_page1_joinband);
		AlertDialog refused = answer(null, AlertDialog.BUTTON_POSITIVE);
		assertEquals(page.getString(R.string.com_resultcode_35), String.valueOf(shadowOf(refused).getMessage()));
		assertEquals(0, prefs.getInt2("PREF_IdGroup"));
	}

	@Test
	public void disbandAsksThePassword() throws Exception {
		String leader = account();
		int band = found(leader);
		login(leader);
		GroupPage1 page = page1(band);
		shadowOf(page).clickMenuItem(R.id.group_page1_disband);
		AlertDialog refused = answer("9999", AlertDialog.BUTTON_POSITIVE);
		assertEquals(page.getString(ResultCodeMapper.getResultStringId(-3)), String.valueOf(shadowOf(refused).getMessage()));
		press(refused, AlertDialog.BUTTON_POSITIVE);
		assertEquals(band, call(leader, "fetchWeGroupInfo", "idGroup", band).getInt("idGroup"));
		shadowOf(page).clickMenuItem(R.id.group_page1_disband);
		AlertDialog done = answer("1234", AlertDialog.BUTTON_POSITIVE);
		assertEquals(page.getString(R.string.group_dialog_title_msg_00), title(done));
		press(done, AlertDialog.BUTTON_POSITIVE);
		assertTrue(page.isFinishing());
		assertEquals(0, prefs.getInt2("PREF_IdGroup"));
		assertEquals(-31, call(leader, "fetchWeGroupInfo", "idGroup", band).getInt("result"));
	}

	@Test
	public void bandGoneWarnsAndCloses() throws Exception {
		login("100002");
		GroupPage1 page = open(GroupPage1.class, new Intent().putExtra("BandIdGroup", 9999));
		AlertDialog warning = dialog(null);
		assertEquals(page.getString(ResultCodeMapper.getResultStringId(-31)), String.valueOf(shadowOf(warning).getMessage()));
		press(warning, AlertDialog.BUTTON_POSITIVE);
		assertTrue(page.isFinishing());
	}

	@Test
	public void renewLimitAndCreateOpenTheMarketItem() throws Exception {
		login("100001");
		GroupPage1 page = page1(1);
		shadowOf(page).clickMenuItem(R.id.group_page1_renew);
		Intent renew = next(page);
		assertEquals("202002", serial(renew));
		// the item page reloaded the market list: passed on to the main screen
		shadowOf(page).receiveResult(renew, 201, null);
		assertEquals(201, shadowOf(page).getResultCode());
		page.findViewById(R.id.group_row1_0_endtime_layout).performClick();
		assertEquals("202002", serial(next(page)));
		page.findViewById(R.id.group_row1_0_number_layout).performClick();
		assertEquals("202006", serial(next(page)));
		login(account());
		WeDoMain main = Robolectric.buildActivity(WeDoMain.class).setup().get();
		main.findViewById(R.id.ImageView_band).performClick();
		shadowOf(main).clickMenuItem(R.id.group_view_createband);
		assertEquals("202001", serial(next(main)));
	}

	@Test
	public void messageIsPostedAndTheBoardPagesOnScroll() throws Exception {
		String leader = account();
		int band = found(leader);
		for (int i = 1; i <= 25; i++)
			call(leader, "createWeGroupMsgBoard", "idGroup", band, "message", "m" + i);
		login(leader);
		GroupPage1 page = page1(band);
		ListView board = (ListView) page.findViewById(R.id.group_row1_1_listview);
		Wait.until(() -> board.getAdapter().getCount() >= 10);
		Wait.until(() -> {
			board.setSelection(board.getAdapter().getCount() - 1);
			return board.getAdapter().getCount() == 25;
		});
		page.findViewById(R.id.group_row1_1_btn_create).performClick();
		Intent toPage2 = next(page);
		GroupPage2 page2 = open(GroupPage2.class, toPage2);
		((EditText) page2.findViewById(R.id.group_page2_msg_edittext)).setText("大家好");
		page2.findViewById(R.id.group_page2_msg_btn_send).performClick();
		Wait.until(() -> page2.isFinishing());
		assertEquals(302, shadowOf(page2).getResultCode());
		shadowOf(page).receiveResult(toPage2, 302, null);
		Wait.until(() -> "大家好".equals(((Map) board.getAdapter().getItem(0)).get("message")));
	}

	@Test
	public void memberTitleIsSavedOrRefused() throws Exception {
		String leader = account();
		int band = found(leader);
		String player = member(leader, band, true);
		login(leader);
		GroupPage1 page = page1(band);
		ListView members = (ListView) find(page.findViewById(R.id.baseLinearLayout), ListView.class);
		int row = position(members, R.id.group_cell1_0_title, "P" + player);
		members.performItemClick(members.getAdapter().getView(row, null, members), row, row);
		GroupPage3 page3 = open(GroupPage3.class, next(page));
		Wait.until(() -> text(page3, R.id.group_page3_text_name).equals("P" + player));
		page3.findViewById(R.id.group_page3_btn_edit).performClick();
		assertEquals(page3.getString(R.string.group_edit_member_title_succeed), title(answer("鼓手", AlertDialog.BUTTON_POSITIVE)));
		assertEquals("鼓手", text(page3, R.id.group_page3_text_title));
		assertEquals(301, shadowOf(page3).getResultCode());
		call(player, "quitWeGroup", "idGroup", band);
		page3.findViewById(R.id.group_page3_btn_edit).performClick();
		assertEquals(page3.getString(R.string.group_edit_member_title_failed), title(answer("貝斯", AlertDialog.BUTTON_POSITIVE)));
	}

	@Test
	public void leaderRemovesAMemberAndAcceptsAnApplicant() throws Exception {
		String leader = account();
		int band = found(leader);
		String player = member(leader, band, true);
		String applicant = member(leader, band, false);
		String gone = member(leader, band, false);
		login(leader);
		GroupPage1 page = page1(band);
		shadowOf(page).clickMenuItem(R.id.group_page1_manage_member);
		GroupPage4 page4 = open(GroupPage4.class, next(page));
		Wait.until(() -> find(page4.findViewById(R.id.group_page4_layout), ListView.class) != null);
		ListView list = (ListView) find(page4.findViewById(R.id.group_page4_layout), ListView.class);
		View action = page4.findViewById(R.id.group_page4_btn_action);
		row(list, R.id.group_row4_text_name, "P" + player).findViewById(R.id.group_row4_checkBox1).performClick();
		assertTrue(action.isEnabled());
		action.performClick();
		press(latest(), AlertDialog.BUTTON_POSITIVE);
		Wait.until(() -> list.getAdapter().getCount() == 0);
		assertEquals(-1, status(leader, band, player));
		page4.getSupportActionBar().setSelectedNavigationItem(1);
		row(list, R.id.group_row4_text_name, "P" + applicant).findViewById(R.id.group_row4_checkBox1).performClick();
		row(list, R.id.group_row4_text_name, "P" + gone).findViewById(R.id.group_row4_checkBox1).performClick();
		call(gone, "quitWeGroup", "idGroup", band);
		action.performClick();
		AlertDialog verify = latest();
		press(verify, AlertDialog.BUTTON_POSITIVE);
		// the applicant who withdrew meanwhile is missing, the band is not full
		assertEquals(page4.getString(R.string.com_resultcode_41), String.valueOf(shadowOf(dialog(verify)).getMessage()));
		Wait.until(() -> list.getAdapter().getCount() == 0);
		assertEquals(0, status(leader, band, applicant));
		assertEquals(301, shadowOf(page4).getResultCode());
	}

	@Test
	public void leaderIsTransferredWithThePassword() throws Exception {
		String leader = account();
		int band = found(leader);
		String player = member(leader, band, true);
		login(leader);
		GroupPage1 page = page1(band);
		shadowOf(page).clickMenuItem(R.id.group_page1_change);
		GroupPage5 page5 = open(GroupPage5.class, next(page));
		Wait.until(() -> find(page5.findViewById(R.id.group_page5_layout), ListView.class) != null);
		ListView list = (ListView) find(page5.findViewById(R.id.group_page5_layout), ListView.class);
		row(list, R.id.group_cell5_text_name, "P" + player).findViewById(R.id.group_cell5_btn_seting).performClick();
		assertEquals(page5.getString(R.string.group_transfer_failed), title(answer("9999", AlertDialog.BUTTON_POSITIVE)));
		row(list, R.id.group_cell5_text_name, "P" + player).findViewById(R.id.group_cell5_btn_seting).performClick();
		AlertDialog done = answer("1234", AlertDialog.BUTTON_POSITIVE);
		assertEquals(page5.getString(R.string.group_transfer_succeed), title(done));
		press(done, AlertDialog.BUTTON_POSITIVE);
		assertTrue(page5.isFinishing());
		assertEquals(301, shadowOf(page5).getResultCode());
		assertTrue(call(player, "fetchWeGroupList").getBoolean("isManager"));
	}

	@Test
	public void bandSongIsSetResetOrRefused() throws Exception {
		String leader = account();
		int band = found(leader);
		login(leader);
		// a song the player's list still holds, withdrawn from the server
		JSONArray songs = new JSONArray(new String(Base64.decode(prefs.getString2("PREF_SongList"), 0), "UTF-8"));
		songs.put(new JSONObject().put("No", "999").put("SongName", "舊歌").put("DownTime", "1000"));
		prefs.putString("PREF_SongList", Base64.encodeToString(songs.toString().getBytes("UTF-8"), Base64.NO_WRAP));
		GroupPage1 page = page1(band);
		page.findViewById(R.id.group_row1_0_setsong_layout).performClick();
		Intent intent = next(page);
		GroupPage6 page6 = open(GroupPage6.class, intent);
		Wait.until(() -> page6.findViewById(R.id.group_row6_1_listview) != null);
		assertEquals(1, ((ListView) page6.findViewById(R.id.group_row6_1_listview)).getAdapter().getCount());
		ListView list = (ListView) find(page6.findViewById(R.id.group_page6_list_layout), ListView.class);
		row(list, R.id.group_row6_0_text_songname, "晨光序曲").findViewById(R.id.group_row6_0_btn_seting).performClick();
		press(answer(null, AlertDialog.BUTTON_POSITIVE), AlertDialog.BUTTON_POSITIVE);
		Wait.until(() -> text(page6, R.id.group_page6_text_song).equals("晨光序曲"));
		assertEquals(304, shadowOf(page6).getResultCode());
		assertEquals(1, shadowOf(page6).getResultIntent().getIntExtra("GroupSongIndex", -1));
		JSONObject info = call(leader, "fetchWeGroupInfo", "idGroup", band);
		assertEquals(1, info.getInt("groupSong"));
		assertEquals(DateFormatter.formatDate(info.getInt("groupSongTime")), text(page6, R.id.group_page6_text_time));
		page6.findViewById(R.id.group_page6_song_layout).performClick();
		press(latest(), AlertDialog.BUTTON_POSITIVE);
		Wait.until(() -> shadowOf(page6).getResultIntent().getIntExtra("GroupSongIndex", -1) == 0);
		assertEquals(0, call(leader, "fetchWeGroupInfo", "idGroup", band).getInt("groupSong"));
		row(list, R.id.group_row6_0_text_songname, "舊歌").findViewById(R.id.group_row6_0_btn_seting).performClick();
		AlertDialog confirm = answer(null, AlertDialog.BUTTON_POSITIVE);
		press(confirm, AlertDialog.BUTTON_POSITIVE);
		assertEquals(page6.getString(R.string.com_resultcode_44), String.valueOf(shadowOf(dialog(confirm)).getMessage()));
	}

	@Test
	public void descriptionIsEditedWithinTwoHundredCharacters() throws Exception {
		String leader = account();
		int band = found(leader);
		login(leader);
		GroupPage1 page = page1(band);
		page.findViewById(R.id.group_row1_0_layout1_2).performClick();
		GroupPage7 page7 = open(GroupPage7.class, next(page));
		EditText content = (EditText) page7.findViewById(R.id.group_page7_edittext);
		assertEquals("200", text(page7, R.id.group_page7_text_count));
		content.setText(new String(new char[250]).replace('\0', 'x'));
		assertEquals(200, content.length());
		assertEquals("0", text(page7, R.id.group_page7_text_count));
		content.setText("新的簡介");
		assertEquals("196", text(page7, R.id.group_page7_text_count));
		page7.findViewById(R.id.group_page7_btn_send).performClick();
		AlertDialog sent = dialog(null);
		assertEquals(page7.getString(R.string.group_board_bulletin_send_succeed), title(sent));
		press(sent, AlertDialog.BUTTON_POSITIVE);
		assertEquals(303, shadowOf(page7).getResultCode());
		assertEquals("新的簡介", call(leader, "fetchWeGroupInfo", "idGroup", band).getString("desc"));
	}
}
