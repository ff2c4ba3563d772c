/*
 * Writes idGroup and targetId from a string map as a JSON request and reads the reply's result
 * code into a Counter. Both ids are copied as the strings found in the map, with no conversion to
 * numbers. fromJson returns a one-element list, or an empty list after logging the raw input when
 * parsing fails.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Counter;

public final class RemoveMbGroupMemberJSON extends JsonCodec {

	public RemoveMbGroupMemberJSON () {

		inputKeys.add("result");

		outputKeys.add("idGroup");
		outputKeys.add("targetId");
	}

	@Override
	public final String toJson(List list) {
		// On an empty list map stays null and the first map.get throws NullPointerException, so
		// callers must pass one map.
		Map<String, String> map = null;
		if(list.size() > 0)
			map = (Map)list.get(0);

		JSONObject data=new JSONObject();
		try {
			for (Object key : outputKeys) {
				switch (outputKeys.indexOf(key)) {
				case 0:
					data.put((String)key, map.get(key));
					break;
				case 1:
					data.put((String)key, map.get(key));
					break;
				default:
					break;
				}
			}

		}catch (JSONException e) {
			e.printStackTrace();
		}

		return data.toString();
	}

	@Override
	public final List fromJson(String json){
		List<Object> list = new ArrayList<Object>();
		try {
			JSONObject data=new JSONObject(json);

			Counter counter = new Counter();
			for (Object key : inputKeys) {
				int index=inputKeys.indexOf(key);
				boolean isValid=data.has((String)key);
				// Without "result" the Counter is still returned, holding its default result.
				if(false==isValid) continue;

				switch(index){
				case 0:
					counter.setResult(data.getInt("result"));
					break;
				default:
					break;
				}
			}

			list.add(counter);
		}catch (JSONException e) {
			// The raw reply is printed before the trace so the failing input can be seen.
			System.out.println("RemoveMbGroupMemberJSON Parse ERROR:"+json);
			System.out.println(e.getLocalizedMessage());
			e.printStackTrace();
		}

		return list;
	}

}
