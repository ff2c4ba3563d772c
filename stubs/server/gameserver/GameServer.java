// Stand-in for the WeDo game server: answers the app's commands from in-memory state and serves its files.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameServer {

	static final int PAGE = 10;
	static final int DAY = 86400;
	static final String[] SOCIAL = { "fbUid", "fbToken", "fbExpiredTime", "qqUid", "qqToken", "qqExpiredTime",
			"weiboUid", "weiboToken", "weiboExpiredTime" };
	static final String[] PLAY = { "crystal", "grade_honor", "strength", "grade_coop", "coop_win_num", "coop_lose_num",
			"coop_keepwin_num", "grade_fight", "win_num", "lose_num", "keepwin_num", "combe_hard2", "combe_hard3",
			"combe_hard4", "cur_combo", "max_combo", "finish_area", "ai", "others", "hidden_song", "rank_fight", "rank_coop" };
	static final String[] VERSUS = { "groupVsWinNums", "groupVsLoseNums", "groupXWinNums", "groupXLoseNums",
			"groupSoloWinNums", "groupSoloLoseNums" };
	static final byte[] AD = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

	static final class Acct {
		int uid, money, vipDate, selector, activated = 1, weTicket, band, lastGame, lastSeen, level = 1, exp;
		boolean locked, vipSwitch;
		String account, password, name, mail = "", store = "";
		final Map<String, String> social = new HashMap<String, String>();
		final List<JSONObject> records = new ArrayList<JSONObject>();
	}

	static final class Member {
		int status, score, joinTime;
		String title = "";
	}

	static final class Band {
		int id, leader, endTime, memberLimit = 10, level = 1, createTime, song, songTime, songLevel = 3, serial;
		String name, desc = "";
		final Map<Integer, Member> members = new LinkedHashMap<Integer, Member>();
		final TreeMap<Integer, JSONObject> board = new TreeMap<Integer, JSONObject>();
	}

	static final Object LOCK = new Object();
	static final Map<String, Acct> accounts = new LinkedHashMap<String, Acct>();
	static final Map<String, Acct> tokens = new HashMap<String, Acct>();
	static final TreeMap<Integer, Band> bands = new TreeMap<Integer, Band>();
	static final List<JSONObject> news = new ArrayList<JSONObject>();
	static final Set<String> usedCodes = new HashSet<String>();
	static final Map<String, JSONObject> devices = new HashMap<String, JSONObject>();
	static int seq = 0, lastBand = 0;
	static String curVer = System.getProperty("wedo.server.curVer", "1.0.0");

	static {
		Acct leader = add(enc("100001"), enc("1234"), "阿杜", 1000);
		Acct member = add(enc("100002"), enc("1234"), "小美", 1000);
		add(enc("100003"), enc("1234"), "路人甲", 1000);
		add(enc("100004"), enc("1234"), "新玩家", 0).activated = 0;
		add(enc("100005"), enc("1234"), "停權玩家", 0).locked = true;
		Band b = new Band();
		b.name = "WeDo樂團";
		b.desc = "一起來打鼓！";
		found(b, leader, 30);
		Member m = new Member();
		m.joinTime = now();
		b.members.put(member.uid, m);
		member.band = b.id;
		post(b, leader, "歡迎加入！");
		news.add(obj("locale", "zh-Hant", "date", "2014.01.01", "title", "WeDo 開站", "link", "news/1"));
	}

	private static HttpServer server = null;

	public static synchronized void start() {
		if (server != null || System.getProperty("wedo.server.running") != null)
			return;
		try {
			int port = Integer.getInteger("wedo.server.port", 9971);
			server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
			server.createContext("/", ex -> serve(ex));
			for (HttpServer s : new HttpServer[] { server, SocialWeb.create() }) {
				s.setExecutor(Executors.newCachedThreadPool(r -> {
					Thread t = new Thread(r, "game-server");
					t.setDaemon(true);
					return t;
				}));
				// the dispatcher thread takes the daemon flag of the thread that starts it
				Thread starter = new Thread(s::start);
				starter.setDaemon(true);
				starter.start();
				starter.join();
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		System.setProperty("wedo.server.running", "true");
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("game server on 127.0.0.1:" + Integer.getInteger("wedo.server.port", 9971));
		new CountDownLatch(1).await();
	}

	static void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
			if (name.endsWith(".bson")) {
				String payload = raw(name.substring(0, name.length() - 5));
				if (payload == null)
					reply(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
				else
					reply(ex, 200, "text/plain; charset=UTF-8", (path.startsWith("/app/") ? md5(payload) + "\n" + payload : payload).getBytes(StandardCharsets.UTF_8));
			} else if (name.matches(".*\\.(jpg|png|gif)")) {
				reply(ex, 200, "image/png", AD);
			} else {
				Object out;
				synchronized (LOCK) {
					out = command(name, request(body), tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Token"))));
				}
				if (out == null)
					reply(ex, 404, "text/plain", ("unknown command " + name).getBytes(StandardCharsets.UTF_8));
				else
					reply(ex, 200, "application/json; charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	static void reply(HttpExchange ex, int code, String type, byte[] out) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	// JSON body, or a form (collectInfo); "" and empty bodies carry nothing
	static JSONObject request(String body) throws Exception {
		if (body.startsWith("{"))
			return new JSONObject(body);
		JSONObject in = new JSONObject();
		if (!body.startsWith("\""))
			for (String pair : body.split("&"))
				if (pair.contains("="))
					in.put(URLDecoder.decode(pair.substring(0, pair.indexOf('=')), "UTF-8"),
							URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
		return in;
	}

	static Object command(String cmd, JSONObject in, Acct me) throws JSONException {
		int now = now();
		switch (cmd) {
		case "loginMgAccount": {
			Acct a = accounts.get(in.optString("account"));
			if (a == null || !a.password.equals(in.optString("password")))
				return obj("result", -3);
			JSONObject r = obj("result", 0, "name", a.name, "mail", a.mail, "money", a.money, "vipDate", vip(a),
					"selector", a.selector, "activated", a.activated, "marketFlag", 0);
			for (String k : SOCIAL)
				r.put(k, a.social.get(k));
			return session(a, r);
		}
		case "registerMgAccount": {
			String account = in.optString("account");
			if (account.length() == 0 || in.optString("password").length() == 0)
				return obj("result", -4);
			if (accounts.containsKey(account))
				return obj("result", -2);
			Acct a = add(account, in.optString("password"), in.optString("name"), 0);
			a.mail = in.optString("mail");
			return session(a, obj("result", 0, "money", a.money));
		}
		case "resendPwdMgAccount":
			return obj("result", accounts.containsKey(in.optString("account")) ? 0 : -11);
		case "url":
			return decoded("wedo_url") == null ? null : new JSONObject(decoded("wedo_url"));
		case "mb_market_list":
			return decoded("wedo_market_list") == null ? null : new JSONArray(decoded("wedo_market_list"));
		case "mb_song_list":
			return decoded("wedo_song_list") == null ? null : new JSONArray(decoded("wedo_song_list"));
		case "collectInfo":
			// the push token and profile of a device (the form names no account): kept by its token
			if (in.optString("token").length() == 0)
				return obj("result", -4);
			devices.put(in.getString("token"), in);
			return obj("result", 0);
		case "checkWeVersion":
			return obj("result", 0, "curVer", curVer, "url", "http://127.0.0.1:" + Integer.getInteger("wedo.server.port", 9971) + "/app/");
		case "fetchWeNews": {
			JSONArray list = new JSONArray();
			for (JSONObject n : news)
				if (n.getString("locale").equals(in.optString("locale")))
					list.put(obj("date", n.get("date"), "title", n.get("title"), "link", n.get("link")));
			if (list.length() == 0)
				for (JSONObject n : news)
					list.put(obj("date", n.get("date"), "title", n.get("title"), "link", n.get("link")));
			return obj("result", 0, "news", list);
		}
		case "modifyMgUserInfo": case "fetchMgUserInfo": case "fetchWeUserInfo": case "modifyWeUserInfoVipSwitch":
		case "fetchWeGroupNewBadge": case "fetchWeGroupList": case "fetchWeGroupInfo": case "fetchWeGroupMemberInfo":
		case "removeWeGroupMember": case "verifyWeGroupMember": case "transferWeGroupManager": case "editWeGroupDesc":
		case "dismissWeGroup": case "quitWeGroup": case "joinWeGroup": case "setWeGroupSong": case "fetchWeGroupMsgBoard":
		case "createWeGroupMsgBoard": case "editWeGroupMemberTitle": case "loginWeQrCode": case "exchangeWeMarket":
		case "purchaseMgMarket": case "recordWeMarket": case "op_WeTicket_Recharge": case "fetchWeGroupSongScore":
		case "op_WePurchase_Recharge": case "checkPurchaseEligible": case "TransactionShenzhoufu":
			return me == null ? obj("result", -18) : user(cmd, in, me, now);
		default:
			return null;
		}
	}

	// commands of a signed-in user (Token header)
	static JSONObject user(String cmd, JSONObject in, Acct me, int now) throws JSONException {
		switch (cmd) {
		case "modifyMgUserInfo":
			for (int i = 0; i < SOCIAL.length; i += 3) {
				String uid = in.optString(SOCIAL[i]);
				for (Acct o : accounts.values())
					if (uid.length() > 0 && o != me && uid.equals(o.social.get(SOCIAL[i])))
						return obj("result", -2);
			}
			if (in.optString("name").length() > 0)
				me.name = in.optString("name");
			if (in.optString("mail").length() > 0)
				me.mail = in.optString("mail");
			me.selector = in.optInt("selector", me.selector);
			for (String k : SOCIAL)
				if (in.has(k))
					me.social.put(k, in.optString(k));
			return obj("result", 0);
		case "fetchMgUserInfo": {
			JSONObject r = obj("result", 0, "name", me.name, "mail", me.mail, "money", me.money, "vipDate", vip(me),
					"selector", me.selector);
			for (String k : SOCIAL)
				r.put(k, me.social.get(k));
			return r;
		}
		case "fetchWeUserInfo": {
			if (me.locked)
				return obj("result", -16);
			JSONObject r = obj("result", 0, "nickname", me.name, "level", me.level, "exp", me.exp, "status", 0,
					"idGroup", me.band, "we_ticket", me.weTicket, "ex_song", new JSONArray(),
					"achieve", zeros(18), "cloth", zeros(13), "serverGMTtime", now,
					"serverGMTweek", Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
			for (String k : PLAY)
				r.put(k, 0);
			return r;
		}
		case "modifyWeUserInfoVipSwitch":
			me.vipSwitch = in.optInt("switch") != 0;
			return obj("result", 0);
		case "fetchWeGroupNewBadge": {
			Band b = bands.get(in.optInt("idGroup"));
			if (b == null)
				return obj("result", -31, "newMember", false, "newMsg", false);
			boolean applicants = false;
			for (Member m : b.members.values())
				applicants |= m.status == 1;
			return obj("result", 0, "newMember", b.leader == me.uid && applicants,
					"newMsg", status(b, me) == 0 && b.serial > me.lastSeen);
		}
		case "fetchWeGroupList": {
			JSONObject list = new JSONObject();
			for (Band b : bands.values())
				list.put(String.valueOf(b.id), obj("type", status(b, me), "groupName", b.name, "idManager", b.leader,
						"groupLevel", b.level, "memberNums", count(b), "memberLimit", b.memberLimit,
						"createTime", b.createTime, "nameManager", byUid(b.leader).name));
			Band mine = bands.get(me.band);
			return obj("result", 0, "idGroup", me.band, "isManager", mine != null && mine.leader == me.uid,
					"status", mine == null ? 2 : status(mine, me), "groupList", list);
		}
		case "fetchWeGroupInfo": {
			Band b = bands.get(in.optInt("idGroup"));
			if (b == null)
				return obj("result", -31);
			JSONObject members = new JSONObject();
			for (Map.Entry<Integer, Member> e : b.members.entrySet()) {
				Acct a = byUid(e.getKey());
				Member m = e.getValue();
				members.put(String.valueOf(a.uid), obj("name", a.name, "status", m.status, "selector", a.selector,
						"commUid", comm(a, 0), "commToken", comm(a, 1), "level", a.level, "lastGameTime", a.lastGame,
						"joinTime", m.joinTime, "song_score", m.score, "title", m.title));
			}
			JSONObject r = obj("result", 0, "idGroup", me.band, "type", status(b, me), "groupName", b.name,
					"desc", b.desc, "isManager", b.leader == me.uid, "status", b.endTime < now ? 1 : 0,
					"groupLevel", b.level, "endTime", b.endTime, "memberNums", count(b), "memberLimit", b.memberLimit,
					"idManager", b.leader, "groupSong", b.song, "groupSongTime", b.songTime, "song_level", b.songLevel,
					"members", members);
			for (String k : VERSUS)
				r.put(k, 0);
			return r;
		}
		case "fetchWeGroupMemberInfo": {
			Band b = bands.get(in.optInt("idGroup"));
			Member m = b == null ? null : b.members.get(in.optInt("targetId"));
			if (m == null)
				return obj("result", b == null ? -31 : -41);
			Acct a = byUid(in.optInt("targetId"));
			return obj("result", 0, "name", a.name, "level", a.level, "selector", a.selector, "commUid", comm(a, 0),
					"commToken", comm(a, 1), "lastGameTime", a.lastGame, "song_score", m.score, "strength", 0,
					"title", m.title);
		}
		case "joinWeGroup": {
			Band b = bands.get(in.optInt("idGroup"));
			if (b == null)
				return obj("result", -31);
			if (b.endTime < now)
				return obj("result", -35);
			if (me.band != 0)
				return obj("result", status(b, me) == 1 ? -36 : -33);
			if (count(b) >= b.memberLimit)
				return obj("result", -32);
			Member m = new Member();
			m.status = 1;
			m.joinTime = now;
			b.members.put(me.uid, m);
			me.band = b.id;
			return obj("result", 0);
		}
		case "quitWeGroup": {
			Band b = bands.get(in.optInt("idGroup"));
			if (b == null)
				return obj("result", -31);
			if (!b.members.containsKey(me.uid) || b.leader == me.uid)
				return obj("result", b.leader == me.uid ? -40 : -34);
			b.members.remove(me.uid);
			me.band = 0;
			return obj("result", 0);
		}
		case "fetchWeGroupMsgBoard": case "createWeGroupMsgBoard": {
			Band b = bands.get(in.optInt("idGroup"));
			if (b == null)
				return obj("result", -31);
			if (status(b, me) != 0)
				return obj("result", -34);
			int from = in.optInt("serialNo");
			if (cmd.equals("createWeGroupMsgBoard")) {
				if (in.optString("message").trim().length() == 0)
					return obj("result", -4);
				post(b, me, in.optString("message"));
				from = 0;
			}
			if (from == 0)
				me.lastSeen = b.serial;
			NavigableMap<Integer, JSONObject> older = from == 0 ? b.board : b.board.headMap(from, false);
			JSONObject page = new JSONObject();
			int last = 0;
			for (Integer s : older.descendingKeySet()) {
				if (page.length() == PAGE)
					break;
				Acct a = byUid(older.get(s).getInt("uid"));
				page.put(String.valueOf(s), obj("commUid", comm(a, 0), "commToken", comm(a, 1), "selector", a.selector,
						"name", a.name, "message", older.get(s).getString("message"),
						"timeCreate", older.get(s).getInt("timeCreate")));
				last = s;
			}
			return obj("result", 0, "msgBoard", page, "serialNo", last);
		}
		case "fetchWeGroupSongScore": {
			Band b = bands.get(in.optInt("idGroup"));
			if (b == null)
				return obj("result", -31);
			if (status(b, me) != 0)
				return obj("result", -34);
			if (b.endTime < now)
				return obj("result", -35);
			JSONObject members = new JSONObject();
			for (Map.Entry<Integer, Member> e : b.members.entrySet())
				if (e.getValue().status == 0)
					members.put(String.valueOf(e.getKey()), obj("name", byUid(e.getKey()).name, "song_score", e.getValue().score));
			return obj("result", 0, "members", members, "groupSong", b.song, "groupSongTime", b.songTime,
					"song_level", b.songLevel);
		}
		case "exchangeWeMarket":
			return exchange(in, me, now);
		case "purchaseMgMarket": {
			String data = in.optString("data");
			JSONObject item = item(in.optInt("serialNo"));
			int price = item == null ? in.optInt("price") : amount(item);
			if (data.length() == 0 || price <= 0 || in.optInt("store") == 1 && !signed(data))
				return obj("result", -25);
			if (!usedCodes.add("purchase:" + data))
				return obj("result", -24);
			me.money += price;
			record(me, in.optInt("serialNo"), in.optString("itemName"), price, now);
			return obj("result", 0, "money", me.money, "transCode", "T" + (++seq), "store", in.optInt("store"),
					"prevTrans", 0, "price", price);
		}
		case "recordWeMarket": {
			Band b = bands.get(me.band);
			boolean member = b != null && status(b, me) == 0;
			return obj("result", 0, "record", new JSONArray(me.records), "vipDate", vip(me),
					"groupDate", member ? b.endTime : 0, "groupSongDate", member ? b.songTime : 0, "money", me.money);
		}
		case "loginWeQrCode":
			if (me.locked)
				return obj("result", -16);
			if (Math.abs(now - in.optLong("timestamp")) > 600)
				return obj("result", -62);
			me.store = in.optString("idStore");
			me.lastGame = now;
			return obj("result", 0);
		case "op_WeTicket_Recharge": {
			if (me.locked)
				return obj("result", -16);
			String code = in.optString("orderCode");
			Matcher digits = Pattern.compile("(\\d{1,2})\\D*$").matcher(code);
			int tickets = digits.find() ? Integer.parseInt(digits.group(1)) : 0;
			if (tickets == 0 || !usedCodes.add("order:" + code))
				return obj("result", -23);
			me.weTicket += tickets;
			return obj("result", 0, "weTicket", tickets, "totalWeTicket", me.weTicket);
		}
		case "op_WePurchase_Recharge": {
			if (me.locked)
				return obj("result", -16);
			String code = in.optString("orderCode");
			int serial = code.contains("501001") ? 501001 : code.contains("501002") ? 501002 : 0;
			if (serial == 0 || usedCodes.contains("order:" + code))
				return obj("result", -23);
			JSONObject item = item(serial);
			int price = item == null ? (serial == 501001 ? 300 : 100) : num(item.optString("Android"), 0);
			int tickets = item == null ? (serial == 501001 ? 5 : 10) : amount(item);
			if (me.money < price)
				return obj("result", -21);
			usedCodes.add("order:" + code);
			me.money -= price;
			me.weTicket += tickets;
			if (serial == 501001)
				me.vipDate = Math.max(vip(me), now) + 30 * DAY;
			record(me, serial, item == null ? "" : item.optString("ItemName"), price, now);
			return obj("result", 0, "weTicket", tickets, "totalWeTicket", me.weTicket, "vipDate", vip(me),
					"serialNo", serial, "money", me.money);
		}
		case "checkPurchaseEligible":
			return obj("result", 0);
		case "TransactionShenzhoufu":
			return obj("result", 0, "errMsg", "", "consumeOrderID", "SZF" + (++seq));
		default:
			return band(cmd, in, me, now);
		}
	}

	// band commands of the leader
	static JSONObject band(String cmd, JSONObject in, Acct me, int now) throws JSONException {
		Band b = bands.get(in.optInt("idGroup"));
		if (b == null)
			return obj("result", -31);
		if (b.leader != me.uid)
			return obj("result", -39);
		Member target = b.members.get(in.optInt("targetId"));
		switch (cmd) {
		case "editWeGroupDesc":
			b.desc = in.optString("desc");
			return obj("result", 0);
		case "dismissWeGroup":
			if (!me.password.equals(in.optString("password")))
				return obj("result", -3);
			for (Integer uid : b.members.keySet())
				byUid(uid).band = 0;
			bands.remove(b.id);
			return obj("result", 0);
		case "setWeGroupSong": {
			if (b.endTime < now)
				return obj("result", -35);
			int song = in.optInt("idSong");
			if (song != 0 && !songOn(song, now))
				return obj("result", -44);
			if (song != b.song)
				for (Member m : b.members.values())
					m.score = 0;
			b.song = song;
			b.songLevel = in.optInt("song_level");
			b.songTime = song == 0 ? 0 : Math.min(now + 7 * DAY, b.endTime);
			return obj("result", 0, "songTime", b.songTime, "song_level", b.songLevel);
		}
		default:
			if (target == null || in.optInt("targetId") == me.uid)
				return obj("result", target == null ? -41 : -40);
		}
		switch (cmd) {
		case "editWeGroupMemberTitle":
			target.title = in.optString("title");
			return obj("result", 0);
		case "removeWeGroupMember":
			b.members.remove(in.optInt("targetId"));
			byUid(in.optInt("targetId")).band = 0;
			return obj("result", 0);
		case "verifyWeGroupMember":
			if (target.status != 1)
				return obj("result", -2);
			if (in.optBoolean("response") && count(b) >= b.memberLimit)
				return obj("result", -32);
			if (in.optBoolean("response")) {
				target.status = 0;
				target.joinTime = now;
			} else {
				b.members.remove(in.optInt("targetId"));
				byUid(in.optInt("targetId")).band = 0;
			}
			return obj("result", 0);
		case "transferWeGroupManager":
			if (!me.password.equals(in.optString("password")))
				return obj("result", -3);
			if (target.status != 0)
				return obj("result", -34);
			b.leader = in.optInt("targetId");
			return obj("result", 0);
		default:
			return null;
		}
	}

	static JSONObject exchange(JSONObject in, Acct me, int now) throws JSONException {
		int serial = in.optInt("serialNo");
		JSONObject item = item(serial);
		int android = item == null ? -1 : num(item.optString("Android"), -1);
		int price = vip(me) > 0 ? num(item == null ? "" : item.optString("Vip"), android) : android;
		if (item == null || price < 0 || price != in.optInt("price"))
			return obj("result", -22);
		int amount = amount(item);
		Band mine = bands.get(me.band);
		boolean leader = mine != null && mine.leader == me.uid;
		String groupName = in.optString("groupName").trim();
		if (serial == 201002 && (!me.password.equals(in.optString("oldPassword")) || in.optString("newPassword").length() == 0))
			return obj("result", -5);
		if (serial == 202001) {
			if (me.band != 0)
				return obj("result", -4);
			if (groupName.length() == 0 || groupName.length() > 12)
				return obj("result", -26);
			for (Band b : bands.values())
				if (b.name.equals(groupName))
					return obj("result", -35);
		}
		if (serial > 202001 && serial <= 202006 && !leader)
			return obj("result", -4);
		if (me.money < price)
			return obj("result", -21);
		me.money -= price;
		if (serial == 201002)
			me.password = in.optString("newPassword");
		else if (serial == 202001) {
			Band b = new Band();
			b.name = groupName;
			found(b, me, amount);
		} else if (serial >= 202002 && serial <= 202005)
			mine.endTime = Math.max(mine.endTime, now) + amount * DAY;
		else if (serial == 202006)
			mine.memberLimit += amount;
		else if (serial / 1000 == 203)
			me.vipDate = Math.max(vip(me), now) + amount * DAY;
		else if (serial / 1000 == 204)
			me.weTicket += amount;
		record(me, serial, item.optString("ItemName"), price, now);
		Band b = bands.get(me.band);
		return obj("result", 0, "money", me.money, "vipDate", vip(me), "idGroup", me.band,
				"itemName", item.optString("ItemName"), "groupDate", b == null ? 0 : b.endTime,
				"memberLimit", b == null ? 0 : b.memberLimit, "we_ticket", me.weTicket);
	}

	static Acct add(String account, String password, String name, int money) {
		Acct a = new Acct();
		a.uid = 1000 + accounts.size() + 1;
		a.account = account;
		a.password = password;
		a.name = name;
		a.money = money;
		a.lastGame = now();
		for (String k : SOCIAL)
			a.social.put(k, "");
		accounts.put(account, a);
		return a;
	}

	static JSONObject session(Acct a, JSONObject r) throws JSONException {
		String token = "T" + a.uid + "x" + (++seq);
		tokens.put(token, a);
		return r.put("token", token).put("session", "S" + seq);
	}

	static void found(Band b, Acct leader, int days) {
		b.id = ++lastBand;
		b.leader = leader.uid;
		b.createTime = now();
		b.endTime = b.createTime + days * DAY;
		Member m = new Member();
		m.joinTime = b.createTime;
		b.members.put(leader.uid, m);
		leader.band = b.id;
		bands.put(b.id, b);
	}

	static void post(Band b, Acct a, String message) {
		b.board.put(++b.serial, obj("uid", a.uid, "message", message, "timeCreate", now()));
		a.lastSeen = b.serial;
	}

	static void record(Acct a, int serial, String itemName, int price, int now) {
		a.records.add(obj("serialNo", serial, "itemName", itemName, "price", price, "exchange_time", now));
	}

	// 0 member, 1 applicant, 2 neither
	static int status(Band b, Acct a) {
		Member m = b.members.get(a.uid);
		return m == null ? 2 : m.status;
	}

	static int count(Band b) {
		int n = 0;
		for (Member m : b.members.values())
			n += m.status == 0 ? 1 : 0;
		return n;
	}

	static Acct byUid(int uid) {
		for (Acct a : accounts.values())
			if (a.uid == uid)
				return a;
		return null;
	}

	// avatar source of the member's chosen social account: its uid (0) and token (1)
	static String comm(Acct a, int which) {
		String[] p = { "", "fb", "qq", "weibo" };
		return a.selector > 0 && a.selector < 4 ? a.social.get(p[a.selector] + (which == 0 ? "Uid" : "Token")) : "";
	}

	static int vip(Acct a) {
		return a.vipDate > now() ? a.vipDate : 0;
	}

	static boolean signed(String data) {
		try {
			String json = new String(Base64.getUrlDecoder().decode(data.trim()), StandardCharsets.UTF_8);
			return new JSONObject(json).getJSONObject("data").optString("signedData").length() > 0;
		} catch (Exception e) {
			return false;
		}
	}

	static JSONObject item(int serial) throws JSONException {
		String list = decoded("wedo_market_list");
		JSONArray items = new JSONArray(list == null ? "[]" : list);
		for (int i = 0; i < items.length(); i++)
			if (num(items.getJSONObject(i).optString("SerialNo"), 0) == serial)
				return items.getJSONObject(i);
		return null;
	}

	// days, members, tickets or coins an item gives: its LimitDays, else the last number in its name
	static int amount(JSONObject item) {
		Matcher m = Pattern.compile("(\\d+)\\D*$").matcher(item.optString("ItemName"));
		return num(item.optString("LimitDays"), 0) > 0 ? num(item.optString("LimitDays"), 0) : m.find() ? num(m.group(1), 1) : 1;
	}

	static boolean songOn(int song, int now) throws JSONException {
		String list = decoded("wedo_song_list");
		JSONArray songs = new JSONArray(list == null ? "[]" : list);
		for (int i = 0; i < songs.length(); i++) {
			int end = num(songs.getJSONObject(i).optString("DownTime"), 0);
			if (num(songs.getJSONObject(i).optString("No"), -1) == song)
				return end == 0 || end > now;
		}
		return false;
	}

	// a raw resource of the app as the app reads it: its lines joined
	static String raw(String name) throws IOException {
		File[] files = new File("src/main/res/raw").listFiles();
		for (File f : files == null ? new File[0] : files)
			if (f.getName().equals(name) || f.getName().startsWith(name + "."))
				return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("\r", "").replace("\n", "");
		return null;
	}

	static String decoded(String name) {
		try {
			String payload = raw(name);
			return payload == null ? null : new String(Base64.getMimeDecoder().decode(payload), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}

	static String md5(String s) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
			hex.append(String.format("%02x", x));
		return hex.toString();
	}

	// the app's IdEncoder
	static String enc(String digits) {
		return Long.toHexString((long) digits.length() << 56 | Long.parseLong(digits));
	}

	static int num(String s, int fallback) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	static JSONArray zeros(int n) {
		JSONArray a = new JSONArray();
		for (int i = 0; i < n; i++)
			a.put(0);
		return a;
	}

	static int now() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject();
		try {
			for (int i = 0; i < kv.length; i += 2)
				o.put((String) kv[i], kv[i + 1]);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return o;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		return out.toByteArray();
	}
}
