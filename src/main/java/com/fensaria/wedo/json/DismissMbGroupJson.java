/*
 * Builds the request that dismisses a group from a map of string fields and reads the reply code
 * back into an Offset. Both methods walk the inherited key lists and switch on each key's
 * position. The order of the constructor's add calls therefore has to match the case numbers.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Offset;

public final class DismissMbGroupJson extends JsonCodec {

	public DismissMbGroupJson() {
		inputKeys.add("result");
		outputKeys.add("idGroup");
		outputKeys.add("password");
	}

	@Override
	public final String toJson(List data) {
		JSONObject root = new JSONObject();
		String jsonStr = "";
		// An empty list returns an empty string, not "{}".
		if (data.size() > 0) {
			Map<?, ?> model = (Map<?, ?>) data.get(0);
			try {
				for (String key : outputKeys) {
					int code = outputKeys.indexOf(key);
					switch (code) {
					case 0: // idGroup
						// idGroup comes in as text and is sent as a number, so "42" becomes 42;
						// non-numeric text throws NumberFormatException, which the JSONException
						// catch does not stop.
						root.put(key, Integer.parseInt((String) model.get(key)));
						break;
					case 1: // password
						root.put(key, model.get(key));
						break;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonStr = root.toString();
		}
		return jsonStr;
	}

	@Override
	public final List fromJson(String data) {
		List<Offset> list = new ArrayList<Offset>();
		try {
			JSONObject root = new JSONObject(data);
			Offset model = new Offset();
			for (String key : inputKeys) {
				if (root.has(key)) {
					int code = inputKeys.indexOf(key);
					switch (code) {
					case 0: // result
						model.setResult(root.getInt("result"));
						break;
					}
				}
			}
			// The Offset is added only after every present key parses, so a JSON error returns an
			// empty list.
			list.add(model);
		} catch (JSONException e) {
			System.out.println("VerifyMbGroupMemberJSON Parse ERROR:" + data);
			System.out.println(e.getLocalizedMessage());
			e.printStackTrace();
		}
		return list;
	}
}
