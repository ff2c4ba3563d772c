/*
 * Sends a group id and target member id taken from a Record, then parses the reply about one
 * member back into a Record. The reply fields are stored through Record setters with different
 * names. The switch, not the key names, therefore decides where each field goes.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Record;

public final class FetchMbGroupMemberInfoJson extends JsonCodec {

	public FetchMbGroupMemberInfoJson() {
		inputKeys.add("result");
		inputKeys.add("name");
		inputKeys.add("level");
		inputKeys.add("selector");
		inputKeys.add("commUid");
		inputKeys.add("commToken");
		inputKeys.add("lastGameTime");
		inputKeys.add("song_score");
		inputKeys.add("strength");
		inputKeys.add("title");
		outputKeys.add("idGroup");
		outputKeys.add("targetId");
	}

	@Override
	public final String toJson(List data) {
		Record model = null;
		if (data.size() > 0)
			model = (Record) data.get(0);
		JSONObject object = new JSONObject();
		// With an empty list the request is "{}", with no keys at all.
		if (model == null)
			return object.toString();
		try {
			for (String key : outputKeys) {
				int code = outputKeys.indexOf(key);
				switch (code) {
				case 0: // idGroup
					// idGroup is filled from the record's count, and targetId is filled from its
					// weight.
					object.put(key, model.getCount());
					break;
				case 1: // targetId
					object.put(key, model.getWeight());
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object.toString();
	}

	@Override
	public final List fromJson(String data) {
		List<Record> list = new ArrayList<Record>();
		Record model = new Record();
		try {
			JSONObject object = new JSONObject(data);
			for (String key : inputKeys) {
				int code = inputKeys.indexOf(key);
				// A key present with a JSON null makes its typed getter throw, which ends parsing
				// with an empty list.
				if (object.has(key)) {
					switch (code) {
					case 0: // result
						// The result code is stored as the record's id.
						model.setId(object.getInt(key));
						break;
					case 1: // name
						model.setTitle(object.getString(key));
						break;
					case 2: // level
						model.setWidth(object.getInt(key));
						break;
					case 3: // selector
						model.setHeight(object.getInt(key));
						break;
					case 4: // commUid
						model.setTooltip(object.getString(key));
						break;
					case 5: // commToken
						model.setHint(object.getString(key));
						break;
					case 6: // lastGameTime
						model.setRank(object.getInt(key));
						break;
					case 7: // song_score
						object.getInt(key);
						break;
					case 8: // strength
						model.setDepth(object.getInt(key));
						break;
					case 9: // title
						model.setCaption(object.getString(key));
						break;
					}
				}
			}
			// The model is added only when every present key parsed; a JSON error returns an empty
			// list.
			list.add(model);
		} catch (JSONException e) {
			System.out.println("FetchMbGroupMemberInfoJSON Parse ERROR:" + data);
			System.out.println(e.getLocalizedMessage());
			e.printStackTrace();
		}
		return list;
	}
}
