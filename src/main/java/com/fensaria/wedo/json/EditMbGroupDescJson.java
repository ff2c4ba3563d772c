/*
 * Sends a group's new description, taken from the first Note in the list, and reads the reply code
 * into a new Note.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Note;

public final class EditMbGroupDescJson extends JsonCodec {

	public EditMbGroupDescJson() {
		outputKeys.add("idGroup");
		outputKeys.add("desc");
	}

	@Override
	public final String toJson(List data) {
		Note model = null;
		if (data.size() > 0)
			model = (Note) data.get(0);
		JSONObject object = new JSONObject();
		try {
			for (String key : outputKeys) {
				int code = outputKeys.indexOf(key);
				switch (code) {
				case 0: // idGroup
					object.put(key, model.getIdGroup());
					break;
				case 1: // desc
					object.put(key, model.getDesc());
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
		List<Note> model = new ArrayList<Note>();
		try {
			JSONObject object = new JSONObject(data);
			Note n = new Note();
			// A result that is absent or JSON null is stored as 0 instead of failing the parse.
			n.setResult(object.isNull("result") ? 0 : object
					.getInt("result"));
			// The Note is added only when the text parses, so a parse error returns an empty list.
			model.add(n);
		} catch (JSONException e) {
			System.out.println("EditMbGroupDescJSON Parse ERROR:" + data);
			System.out.println(e.getLocalizedMessage());
			e.printStackTrace();
		}
		return model;
	}
}
