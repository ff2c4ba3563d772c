/*
 * Codec for leaving a group: the request carries the group id as an integer, and the reply is read
 * into a Badge2 holding only the result code.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Badge2;

public final class QuitMbGroupJson extends JsonCodec {

	public QuitMbGroupJson() {
		inputKeys.add("result");
		
		outputKeys.add("idGroup");
	}

	@Override
	public String toJson(List list) {
		JSONObject jsonObject = new JSONObject();
		String jsonString = "";
        // An empty list yields an empty string rather than "{}".
        if (list.size() > 0) {
		Map map = (Map)list.get(0);
		try {
			Iterator outputKeyItr = outputKeys.iterator();
			while(outputKeyItr.hasNext()) {
			    String outputKey = (String)outputKeyItr.next();
			    int i = outputKeys.indexOf(outputKey);
			    switch(i) {
			    case 0:
				    // The id must be a numeric string; otherwise NumberFormatException escapes the
				    // JSONException handler.
				    jsonObject.put(outputKey, Integer.parseInt((String)map.get(outputKey)));
				    break;
			}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		jsonString = jsonObject.toString();
        }
		return jsonString;
	}

	@Override
	public List fromJson(String jsonString) {
		List userList = new ArrayList();
		try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Badge2 item = new Badge2();

			Iterator keyIterator = inputKeys.iterator();
			while(keyIterator.hasNext()) {
				String key = (String)keyIterator.next();
		        // Without a result key the Badge2 is still returned, with its result at the
		        // default.
		        if (jsonObject.has(key)) {
				int i = inputKeys.indexOf(key);
				switch (i) {
				case 0: item.setResult(jsonObject.getInt("result"));
				break;
		        }
			}
			}
			// Reached only when parsing succeeded, so malformed JSON returns an empty list after
			// the error is printed.
			userList.add(item);
		    } catch (JSONException e) {
		    	System.out.println("VerifyMbGroupMemberJSON Parse ERROR:" + jsonString);
		    	System.out.println(e.getLocalizedMessage());
		    	e.printStackTrace();
		    }
		return userList;
	}

}
