/*
 * Sends a title assignment, with group, target member and title taken from a Tag, and reads the
 * reply code back into a new Tag.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Tag;

public final class MbGroupTitleJson extends JsonCodec {

	public MbGroupTitleJson() {
		inputKeys.add("result");
		outputKeys.add("idGroup");
		outputKeys.add("targetId");
		outputKeys.add("title");
	}

	@Override
	public final String toJson(List data) {
		JSONObject object = new JSONObject();
		String jsonStr = "";
		// An empty list returns an empty string instead of "{}".
		if (data.size() > 0) {
			Tag model = (Tag) data.get(0);
			try {
				for (String key : outputKeys) {
					int code = outputKeys.indexOf(key);
					switch (code) {
					case 0: // idGroup
						object.put(key, model.getIdGroup());
						break;
					case 1: // targetId
						object.put(key, model.getTargetId());
						break;
					case 2: // title
						object.put(key, model.getTitle());
						break;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonStr = object.toString();
		}
		return jsonStr;
	}

	@Override
	public final List fromJson(String data) {
		List<Tag> list = new ArrayList<Tag>();
		try {
			JSONObject object = new JSONObject(data);
			Tag model = new Tag();
			for (String key : inputKeys) {
				int code = inputKeys.indexOf(key);
				// isNull skips a result that is absent or JSON null, which leaves the Tag's
				// default value in place.
				if (!object.isNull(key)) {
					switch (code) {
					case 0: // result
						model.setResult(object.getInt("result"));
						break;
					}
				}
			}
			list.add(model);
		} catch (JSONException e) {
			System.out.println("FetchMbGroupListJSON Parse ERROR:" + data);
			System.out.println(e.getLocalizedMessage());
		}
		return list;
	}
}
