/*
 * Posts a message to a group's board and parses the board reply: a result code, a serial number,
 * and the board's messages, each flattened into a map of strings. fromJson hands the nested
 * msgBoard object to parseEntries, which builds one map per message. Keys are matched by their
 * position in the inherited lists, as in the other codecs.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.PageResult;

public final class MsgBoardJson extends JsonCodec {

	public MsgBoardJson() {
		outputKeys.add("idGroup");
		outputKeys.add("message");
		inputKeys.add("result");
		inputKeys.add("msgBoard");
		inputKeys.add("serialNo");
	}

	@Override
	public final String toJson(List data) {
		PageResult model = new PageResult();
		// An empty list falls back to a fresh PageResult, so the request carries whatever values a
		// new PageResult holds.
		if (data.size() > 0) model = (PageResult) data.get(0);
		JSONObject root = null;
		try {
			root = new JSONObject();
			for (String key : outputKeys) {
				int code = outputKeys.indexOf(key);
				switch (code) {
				case 0: // idGroup
					root.put(key, model.getIdGroup());
					break;
				case 1: // message
					root.put(key, model.getMessage());
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return root.toString();
	}

	@Override
	public final List fromJson(String data) {
		List<PageResult> list = new ArrayList<PageResult>();
		PageResult model = new PageResult();
		try {
			JSONObject root = new JSONObject(data);
			for (String key : inputKeys) {
				int code = inputKeys.indexOf(key);
				if (root.has(key)) {
					switch (code) {
					case 0: // result
						model.setResult(root.getInt(key));
						break;
					case 1: // msgBoard
						// msgBoard is read as text and parsed again as a JSON object before its
						// messages are extracted.
						model.setMsgBoard(parseEntries(new JSONObject(root
								.getString(key))));
						break;
					case 2: // serialNo
						model.setSerialNo(root.getInt(key));
						break;
					}
				}
			}
			// The model is added only after the loop completes, so any JSON error returns an empty
			// list.
			list.add(model);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Each key of the board object is a message serial number and is stored in that message's map
	 * under "serialno"; selector and timeCreate are kept as decimal text. For example,
	 * {"9":{"name":"a","selector":2}} yields one map: serialno=9, name=a, selector=2.
	 */
	private static List<Map<String, String>> parseEntries(JSONObject j) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		List<String> mapKeys = new ArrayList<String>();
		mapKeys.add("commUid");
		mapKeys.add("commToken");
		mapKeys.add("selector");
		mapKeys.add("name");
		mapKeys.add("message");
		mapKeys.add("timeCreate");
		mapKeys.add("serialno");
		try {
			for (Iterator<String> it = j.keys(); it.hasNext();) {
				String kSerialNo = it.next();
				Map<String, String> map = new HashMap<String, String>();
				map.put("serialno", kSerialNo);
				String sMsgBd = j.getString(kSerialNo);
				JSONObject o = new JSONObject(sMsgBd);
				for (String entryKey : mapKeys) {
					int code = mapKeys.indexOf(entryKey);
					if (o.has(entryKey)) {
						switch (code) {
						case 0:
							// commUid and commToken are copied only when they are not JSON null,
							// so a null leaves them out of the map.
							if (!o.isNull(entryKey))
								map.put(entryKey, o.getString(entryKey));
							break;
						case 1:
							if (!o.isNull(entryKey))
								map.put(entryKey, o.getString(entryKey));
							break;
						case 2:
							map.put(entryKey,
									Integer.toString(o.getInt(entryKey)));
							break;
						case 3:
							map.put(entryKey, o.getString(entryKey));
							break;
						case 4:
							map.put(entryKey, o.getString(entryKey));
							break;
						case 5:
							map.put(entryKey,
									Integer.toString(o.getInt(entryKey)));
							break;
						}
					}
				}
				list.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
