package com.fensaria.wedo.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fensaria.wedo.model.Article;
import com.fensaria.wedo.model.Cache;
import com.fensaria.wedo.model.Config;
import com.fensaria.wedo.model.Counter2;
import com.fensaria.wedo.model.Document;
import com.fensaria.wedo.model.Draft;
import com.fensaria.wedo.model.Flags;
import com.fensaria.wedo.model.Mark;
import com.fensaria.wedo.model.Offset;
import com.fensaria.wedo.model.PageResult;
import com.fensaria.wedo.model.Placeholder;
import com.fensaria.wedo.model.Record2;
import com.fensaria.wedo.model.Registry;
import com.fensaria.wedo.model.Report;
import com.fensaria.wedo.model.Section;
import com.fensaria.wedo.model.Selection;
import com.fensaria.wedo.model.Tag;
import com.fensaria.wedo.model.Timing;
import com.fensaria.wedo.utils.ApiEndpoints;
import com.fensaria.wedo.utils.IdEncoder;

/**
 * Wire format of the server commands, through ParserFactory as the app calls it: init, encode the request model,
 * parse the reply into the model its callers read.
 */
public class JsonCodecTest {

	private static final ApiEndpoints cmd = new ApiEndpoints();

	@BeforeClass
	public static void init() {
		ParserFactory.getInstance().init();
	}

	private static JSONObject request(String command, Object model) throws Exception {
		List list = new ArrayList();
		list.add(model);
		return new JSONObject(ParserFactory.encode(command, list));
	}

	@SuppressWarnings("unchecked")
	private static <T> T reply(String command, String json) {
		return (T) ParserFactory.parse(command, json).get(0);
	}

	private static Map<String, String> map(String... keyValues) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < keyValues.length; i += 2)
			map.put(keyValues[i], keyValues[i + 1]);
		return map;
	}

	@Test
	public void loginSendsTheEncodedAccountAndFillsRecord2AsLoginResultHandlerReadsIt() throws Exception {
		Record2 item = new Record2();
		item.setTitle(IdEncoder.encode("123456"));
		item.setAuthor(IdEncoder.encode("1234"));
		item.setSummary("mac");
		item.setDate("Android");
		item.setLocation("14");
		item.setCategory("Pixel");
		item.setTag("zh-Hant");
		JSONObject json = request(cmd.loginMgAccount, item);
		assertEquals("60000000001e240", json.getString("account"));
		assertEquals("4000000000004d2", json.getString("password"));
		assertEquals("mac|Android|14|Pixel|zh-Hant", json.getString("macAddr") + "|" + json.getString("osName") + "|"
				+ json.getString("osVer") + "|" + json.getString("deviceModel") + "|" + json.getString("locale"));

		Record2 r = reply(cmd.loginMgAccount, "{\"result\":0,\"token\":\"tok\",\"session\":\"ses\",\"name\":\"Amy\","
				+ "\"mail\":\"a@b.c\",\"money\":150,\"vipDate\":7,\"fbUid\":\"fu\",\"fbToken\":\"ft\",\"fbExpiredTime\":\"fe\","
				+ "\"qqUid\":\"qu\",\"qqToken\":\"qt\",\"qqExpiredTime\":\"qe\",\"weiboUid\":\"wu\",\"weiboToken\":\"wt\","
				+ "\"weiboExpiredTime\":\"we\",\"selector\":2,\"activated\":1,\"marketFlag\":3}");
		assertEquals(0, r.getRank());
		assertEquals("tok|ses|Amy|a@b.c", r.getUrl() + "|" + r.getThumb() + "|" + r.getSource() + "|" + r.getKind());
		assertEquals(150, r.getWidth());
		assertEquals(7, r.getHeight());
		assertEquals("fu|ft|fe|qu|qt|qe|wu|wt|we", r.getColor() + "|" + r.getSubtitle() + "|" + r.getNote() + "|"
				+ r.getExtra() + "|" + r.getLink() + "|" + r.getFooter() + "|" + r.getHeader() + "|" + r.getImage() + "|"
				+ r.getCaption());
		assertEquals("2|1|3", r.getSize() + "|" + r.getOffset() + "|" + r.getDepth());
		assertEquals(-71, ((Record2) reply(cmd.loginMgAccount, "{\"result\":-71}")).getRank());
	}

	@Test
	public void registerSendsTheFormAndReadsTokenSessionAndMoney() throws Exception {
		Article a = new Article();
		a.setAccount(IdEncoder.encode("123456"));
		a.setPassword(IdEncoder.encode("1234"));
		a.setName("Amy");
		a.setMail("a@b.c");
		a.setOsCreate("wedo_app");
		JSONObject json = request(cmd.registerMgAccount, a);
		assertEquals("60000000001e240", json.getString("account"));
		assertEquals("Amy", json.getString("name"));
		assertEquals("a@b.c", json.getString("mail"));
		assertEquals("wedo_app", json.getString("osCreate"));

		Article r = reply(cmd.registerMgAccount, "{\"result\":0,\"token\":\"tok\",\"money\":20,\"session\":\"ses\"}");
		assertEquals(0, r.getResult());
		assertEquals("tok|ses|20", r.getToken() + "|" + r.getSession() + "|" + r.getMoney());
		assertEquals(-2, ((Article) reply(cmd.registerMgAccount, "{\"result\":-2}")).getResult());
	}

	@Test
	public void userInfoRepliesFillWhatPlayerDataAndMarketRead() {
		Document d = reply(cmd.fetchWeUserInfo, "{\"result\":0,\"nickname\":\"Amy\",\"level\":12,\"exp\":340,"
				+ "\"idGroup\":55,\"we_ticket\":9,\"others\":8589934592,\"ex_song\":[3,4],\"achieve\":[1,2],\"cloth\":[5],"
				+ "\"serverGMTtime\":1700000000}");
		assertEquals(0, d.getResult());
		assertEquals("Amy", d.getNickname());
		assertEquals("12|340|55|9", d.getLevel() + "|" + d.getExp() + "|" + d.getIdGroup() + "|" + d.getWeTicket());
		assertEquals(8589934592L, d.getOthers());
		assertEquals("[3, 4]|[1, 2]|[5]", d.getExSong() + "|" + d.getAchieve() + "|" + d.getCloth());
		assertEquals(1700000000, d.getServerGmtTime());
		assertEquals(-16, ((Document) reply(cmd.fetchWeUserInfo, "{\"result\":-16}")).getResult());

		Draft m = reply(cmd.fetchMgUserInfo, "{\"result\":0,\"name\":\"Amy\",\"money\":300,\"vipDate\":30}");
		assertEquals(300, m.getMoney());
		assertEquals(30, m.getVipDate());
	}

	@Test
	public void groupInfoCarriesIdTypeAndMembersAndCanBePutInAnIntent() throws Exception {
		assertEquals(42, new JSONObject(ParserFactory.encode(cmd.fetchWeGroupInfo, listOf(Integer.valueOf(42))))
				.getInt("idGroup"));
		Config c = reply(cmd.fetchWeGroupInfo, "{\"result\":0,\"idGroup\":42,\"type\":1,\"groupName\":\"Band\","
				+ "\"desc\":\"hi\",\"isManager\":true,\"status\":1,\"memberNums\":2,\"groupSong\":17,\"song_level\":2,"
				+ "\"members\":{\"7\":{\"name\":\"Amy\",\"status\":1,\"selector\":2,\"lastGameTime\":99,\"joinTime\":5,"
				+ "\"song_score\":800,\"title\":\"drums\"}}}");
		assertEquals(0, c.getResult());
		assertEquals(42, c.getIdGroup());
		assertEquals(1, c.getType());
		assertEquals("hi", c.getDesc());
		assertTrue(c.isManager());
		assertEquals("1|2|17|2", c.getStatus() + "|" + c.getMemberNums() + "|" + c.getGroupSong() + "|" + c.getSongLevel());
		Placeholder p = c.getMembers().get(7);
		assertEquals("Amy|1|2|99|800|drums", p.getName() + "|" + p.getStatus() + "|" + p.getSelector() + "|"
				+ p.getLastGameTime() + "|" + p.getSongScore() + "|" + p.getTitle());
		new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(c);

		Registry list = reply(cmd.fetchWeGroupList, "{\"result\":0,\"idGroup\":42,\"isManager\":false,\"status\":0,"
				+ "\"groupList\":{\"42\":{\"type\":0,\"groupName\":\"Band\",\"idManager\":7,\"groupLevel\":3,"
				+ "\"memberNums\":2,\"memberLimit\":10,\"createTime\":1,\"nameManager\":\"Amy\"}}}");
		assertEquals(42, list.getIdGroup());
		assertEquals("Band|3|2|10|Amy", list.getEntries().get(42).getGroupName() + "|" + list.getEntries().get(42).getGroupLevel()
				+ "|" + list.getEntries().get(42).getMemberNums() + "|" + list.getEntries().get(42).getMemberLimit() + "|"
				+ list.getEntries().get(42).getNameManager());
	}

	@Test
	public void groupCommandsSendTheirKeysAndReplyWithTheClassTheCallersCast() throws Exception {
		assertEquals(42, request(cmd.joinWeGroup, map("idGroup", "42")).getInt("idGroup"));
		assertEquals(0, ((Mark) reply(cmd.joinWeGroup, "{\"result\":0}")).getResult());

		JSONObject dismiss = request(cmd.dismissWeGroup, map("idGroup", "42", "password", "4d2"));
		assertEquals(42, dismiss.getInt("idGroup"));
		assertEquals("4d2", dismiss.getString("password"));
		assertFalse(dismiss.has("targetId"));
		assertEquals(-3, ((Offset) reply(cmd.dismissWeGroup, "{\"result\":-3}")).getResult());
		assertEquals(7, request(cmd.transferWeGroupManager, map("idGroup", "42", "targetId", "7", "password", "x"))
				.getInt("targetId"));

		Tag tag = new Tag();
		tag.setIdGroup(42);
		tag.setTargetId(7);
		tag.setTitle("drums");
		JSONObject title = request(cmd.editWeGroupMemberTitle, tag);
		assertEquals("42|7|drums", title.getInt("idGroup") + "|" + title.getInt("targetId") + "|" + title.getString("title"));
		assertEquals(0, ((Tag) reply(cmd.editWeGroupMemberTitle, "{\"result\":0}")).getResult());

		Flags flags = new Flags();
		flags.setIdGroup(42);
		assertEquals(42, request(cmd.fetchWeGroupNewBadge, flags).getInt("idGroup"));
		Flags badge = reply(cmd.fetchWeGroupNewBadge, "{\"result\":0,\"newMember\":true,\"newMsg\":false}");
		assertTrue(badge.hasNewMembers());
		assertFalse(badge.hasNewMessages());

		Cache cache = reply(cmd.fetchWeGroupSongScore, "{\"result\":0,\"groupSong\":17,\"groupSongTime\":30,"
				+ "\"song_level\":2,\"members\":{\"7\":{\"name\":\"Amy\",\"song_score\":800}}}");
		assertEquals("0|17|2|30", cache.getResult() + "|" + cache.getGroupSong() + "|" + cache.getSongLevel() + "|" + cache.getGroupSongTime());
	}

	@Test
	public void messageBoardFetchAndCreateUsePageResultNames() throws Exception {
		PageResult fetch = new PageResult();
		fetch.setIdGroup(42);
		fetch.setSerialNo(15);
		JSONObject json = request(cmd.fetchWeGroupMsgBoard, fetch);
		assertEquals(42, json.getInt("idGroup"));
		assertEquals(15, json.getInt("serialNo"));
		PageResult board = reply(cmd.fetchWeGroupMsgBoard, "{\"result\":0,\"serialNo\":16,\"msgBoard\":{\"16\":"
				+ "{\"commUid\":\"u\",\"commToken\":null,\"selector\":1,\"name\":\"Amy\",\"message\":\"hi\",\"timeCreate\":5}}}");
		assertEquals(0, board.getResult());
		assertEquals(16, board.getSerialNo());
		Map entry = (Map) board.getMsgBoard().get(0);
		assertEquals("16|Amy|hi|1|5", entry.get("serialno") + "|" + entry.get("name") + "|" + entry.get("message") + "|"
				+ entry.get("selector") + "|" + entry.get("timeCreate"));
		assertFalse(entry.containsKey("commToken"));

		PageResult create = new PageResult();
		create.setIdGroup(42);
		create.setMessage("hello");
		assertEquals("hello", request(cmd.createWeGroupMsgBoard, create).getString("message"));
	}

	@Test
	public void marketExchangeSendsTheItemAndReadsTheNewBalance() throws Exception {
		Report order = new Report();
		order.setSerialNo(201001);
		order.setPrice(100);
		order.setItemName("VIP");
		order.setIdGroup(42);
		JSONObject json = request(cmd.exchangeWeMarket, order);
		assertEquals("201001|100|VIP|42", json.getInt("serialNo") + "|" + json.getInt("price") + "|"
				+ json.getString("itemName") + "|" + json.getInt("idGroup"));
		Report r = reply(cmd.exchangeWeMarket, "{\"result\":0,\"money\":50,\"vipDate\":30,\"we_ticket\":4}");
		assertEquals("0|50|30|4", r.getResult() + "|" + r.getMoney() + "|" + r.getVipDate() + "|" + r.getWeTicket());
	}

	@Test
	public void purchaseSendsTheSignedReceiptAndReadsResultMoneyAndPrice() throws Exception {
		JSONObject json = request(cmd.purchaseMgMarket, map("serialNo", "301001", "store", "1", "gameCode", "wedo",
				"identifier", "sku", "itemName", "Coins", "price", "30", "unit", "TWD", "signedData", "{}",
				"signature", "sig", "sandbox", "1", "userID", "none", "macAddrs", "mac", "devNO", "6", "dev", "Pixel"));
		assertEquals(301001, json.getInt("serialNo"));
		assertEquals(30, json.getInt("price"));
		JSONObject data = new JSONObject(new String(android.util.Base64.decode(json.getString("data"),
				android.util.Base64.URL_SAFE), "utf-8"));
		assertEquals("sig", data.getJSONObject("data").getString("signature"));
		assertEquals(1, data.getInt("store"));
		Timing t = reply(cmd.purchaseMgMarket, "{\"result\":0,\"money\":80,\"price\":30}");
		assertEquals("0|80|30", t.getStartTime() + "|" + t.getEndTime() + "|" + t.getInterval());

		assertEquals(0, ((Counter2) reply(cmd.loginWeQrCode, "{\"result\":0}")).getResult());
	}

	@Test
	public void newsAndVersionReplies() throws Exception {
		Section section = new Section();
		section.setLocale("zh-Hant");
		assertEquals("zh-Hant", request(cmd.fetchWeNews, section).getString("locale"));
		Section news = reply(cmd.fetchWeNews, "{\"result\":0,\"news\":[{\"date\":\"2014-01-01\",\"title\":\"T\","
				+ "\"link\":\"http://x\"}]}");
		assertEquals("T", ((Map) news.getNews().get(0)).get("title"));

		Selection v = reply(cmd.checkWeVersion, "{\"result\":0,\"curVer\":\"1.2.3\",\"url\":\"http://x\"}");
		assertEquals("0|1.2.3|http://x", v.getResult() + "|" + v.getCurVer() + "|" + v.getUrl());
	}

	@Test
	public void anEmptyRequestListEncodesAsAnEmptyObject() {
		String[] commands = { cmd.fetchWeGroupMemberInfo, cmd.fetchWeNews, cmd.opWePurchaseRecharge, cmd.opWeTicketRecharge };
		for (String command : commands)
			assertEquals(command, "{}", ParserFactory.encode(command, new ArrayList()));
	}

	private static List listOf(Object o) {
		List list = new ArrayList();
		list.add(o);
		return list;
	}
}
