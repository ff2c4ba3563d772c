/*
 * Sends a group id and parses the reply that describes one group into a Config, including its
 * member table. fromJson checks each expected key with has, then switches on that key's index in
 * inputKeys. The index is the key's position in the constructor, so inserting a key shifts every
 * later case. The nested members object goes to parseMemberMap, which returns a map from member
 * uid to Placeholder.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Config;
import com.fensaria.wedo.model.Placeholder;

public final class FetchMbGroupInfoJson extends JsonCodec {

	/**
	 * The order here sets the case numbers in fromJson; indexOf returns the first match, so a
	 * repeated key would only ever reach the earlier case.
	 */
	public FetchMbGroupInfoJson() {
		inputKeys.add("result");
		inputKeys.add("idGroup");
		inputKeys.add("type");
		inputKeys.add("groupName");
		inputKeys.add("desc");
		inputKeys.add("isManager");
		inputKeys.add("status");
		inputKeys.add("groupLevel");
		inputKeys.add("endTime");
		inputKeys.add("memberNums");
		inputKeys.add("memberLimit");
		inputKeys.add("idManager");
		inputKeys.add("groupVsWinNums");
		inputKeys.add("groupVsLoseNums");
		inputKeys.add("groupXWinNums");
		inputKeys.add("groupXLoseNums");
		inputKeys.add("groupSoloWinNums");
		inputKeys.add("groupSoloLoseNums");
		inputKeys.add("groupSong");
		inputKeys.add("groupSongTime");
		inputKeys.add("song_level");
		inputKeys.add("members");
		outputKeys.add("idGroup");
	}

	@Override
	public final String toJson(List data) {
		JSONObject object = new JSONObject();
		String jsonStr = "";
		if (data.size() > 0) {
			// The first element must be an Integer; unboxing a null into int throws
			// NullPointerException.
			int idGroup = (Integer) data.get(0);
			try {
				for (String key : outputKeys) {
					int code = outputKeys.indexOf(key);
					switch (code) {
					case 0: // idGroup
						object.put("idGroup", idGroup);
						break;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// An empty list returns an empty string rather than "{}".
			jsonStr = object.toString();
		}
		return jsonStr;
	}

	@Override
	public final List fromJson(String data) {
		Config config = new Config();
		List<Config> list = new ArrayList<Config>();
		try {
			JSONObject object = new JSONObject(data);
			for (String key : inputKeys) {
				// has is also true for a key whose value is JSON null; the typed getter then
				// throws, which ends the loop and leaves the list empty.
				if (object.has(key)) {
					int code = inputKeys.indexOf(key);
					switch (code) {
					case 0: // result
						config.setResult(object.getInt("result"));
						break;
					case 1: // idGroup
						config.setIdGroup(object.getInt("idGroup"));
						break;
					case 2: // type
						config.setType(object.getInt("type"));
						break;
					case 3: // groupName
						object.getString("groupName");
						break;
					case 4: // desc
						config.setDesc(object.getString("desc"));
						break;
					case 5: // isManager
						config.setManager(object.getBoolean("isManager"));
						break;
					case 6: // status
						config.setStatus(object.getInt("status"));
						break;
					case 7: // groupLevel
						config.setGroupLevel(object.getInt("groupLevel"));
						break;
					case 8: // endTime
						config.setEndTime(object.getInt("endTime"));
						break;
					case 9: // memberNums
						config.setMemberNums(object.getInt("memberNums"));
						break;
					case 10: // memberLimit
						config.setMemberLimit(object.getInt("memberLimit"));
						break;
					case 11: // idManager
						config.setIdManager(object.getInt("idManager"));
						break;
					case 12: // groupVsWinNums
						config.setGroupVsWinNums(object.getInt("groupVsWinNums"));
						break;
					case 13: // groupVsLoseNums
						config.setGroupVsLoseNums(object.getInt("groupVsLoseNums"));
						break;
					case 14: // groupXWinNums
						config.setGroupXWinNums(object.getInt("groupXWinNums"));
						break;
					case 15: // groupXLoseNums
						config.setGroupXLoseNums(object.getInt("groupXLoseNums"));
						break;
					case 16: // groupSoloWinNums
						config.setGroupSoloWinNums(object.getInt("groupSoloWinNums"));
						break;
					case 17: // groupSoloLoseNums
						config.setGroupSoloLoseNums(object.getInt("groupSoloLoseNums"));
						break;
					case 18: // groupSong
						config.setGroupSong(object.getInt("groupSong"));
						break;
					case 19: // groupSongTime
						config.setGroupSongTime(object.getInt("groupSongTime"));
						break;
					case 20: // song_level
						config.setSongLevel(object.getInt("song_level"));
						break;
					case 21: // members
						// The members value is read as a string and parsed again as its own JSON
						// object before it is converted.
						config.setMembers(parseMemberMap(object
								.getString("members")));
						break;
					}
				}
			}
			// The Config is added only after the loop completes, so any JSON error produces an
			// empty list.
			list.add(config);
		} catch (JSONException e) {
			System.out.println("FetchMbGroupInfoJSON Parse ERROR:" + data);
			System.out.println(e.getLocalizedMessage());
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Turns the members object into a map keyed by uid: each top-level key is a uid, and its value
	 * is parsed as a member object whose listed fields, where present, are copied onto a fresh
	 * Placeholder. For example, {"17":{"name":"a","level":3}} maps 17 to a Placeholder named a
	 * with level 3.
	 */
	private static Map<Integer, Placeholder> parseMemberMap(String jsonStr) {
		List<String> keys = new ArrayList<String>();
		keys.add("name");
		keys.add("status");
		keys.add("selector");
		keys.add("commUid");
		keys.add("commToken");
		keys.add("level");
		keys.add("lastGameTime");
		keys.add("joinTime");
		keys.add("song_score");
		keys.add("title");
		Map<Integer, Placeholder> map = new HashMap<Integer, Placeholder>();
		try {
			JSONObject root = new JSONObject(jsonStr);
			// The map is a HashMap, so the iteration order of the uid keys is not kept.
			for (Iterator<String> it = root.keys(); it.hasNext();) {
				String uid = it.next();
				String memberJsonStr = root.getString(uid);
				JSONObject o = new JSONObject(memberJsonStr);
				Placeholder model = new Placeholder();
				for (String key : keys) {
					int code = keys.indexOf(key);
					if (o.has(key)) {
						switch (code) {
						case 0: // name
							model.setName(o.getString(key));
							break;
						case 1: // status
							model.setStatus(o.getInt(key));
							break;
						case 2: // selector
							model.setSelector(o.getInt(key));
							break;
						case 3: // commUid
							model.setCommUid(o.getString(key));
							break;
						case 4: // commToken
							model.setCommToken(o.getString(key));
							break;
						case 5: // level
							model.setLevel(o.getInt(key));
							break;
						case 6: // lastGameTime
							model.setLastGameTime(o.getInt(key));
							break;
						case 7: // joinTime
							o.getLong(key);
							break;
						case 8: // song_score
							model.setSongScore(o.getInt(key));
							break;
						case 9: // title
							model.setTitle(o.getString(key));
							break;
						}
					}
				}
				// The uid key must be decimal text; Integer.valueOf throws NumberFormatException
				// for anything else, and neither this method nor fromJson catches it.
				map.put(Integer.valueOf(uid), model);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
}
