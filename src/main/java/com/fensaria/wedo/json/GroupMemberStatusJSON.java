/*
 * Builds a group-member request from a map of strings and reads the reply's result code into a
 * Marker. toJson takes the first map in the list and writes idGroup and targetId as integers and
 * response as a boolean. It returns "" for an empty list. fromJson returns a list holding one
 * Marker, or an empty list after printing the raw input when the reply is not valid JSON.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Marker;

public final class GroupMemberStatusJSON extends JsonCodec {

	public GroupMemberStatusJSON () {

		inputKeys.add("result");

		outputKeys.add("idGroup");
		outputKeys.add("targetId");
		outputKeys.add("response");
	}

	@Override
	public final String toJson(List list) {
		Map<String,String> map;
		String json="";
		// With an empty list the method returns "" rather than an empty JSON object.
		if(list.size() > 0)
			map = (Map)list.get(0);
		else
			return json;

		JSONObject data=new JSONObject();
		try {
			for (Object key : outputKeys) {
				// The case number is the key's index in outputKeys, so both ids share the integer
				// conversion.
				switch (outputKeys.indexOf(key)) {
				case 0:
				case 1:
					// A missing or non-numeric id makes parseInt throw NumberFormatException,
					// which is not a JSONException and so leaves the method uncaught.
					data.put((String)key, Integer.parseInt(map.get(key)));
					break;
				case 2:
					// parseBoolean gives true only for "true" in any letter case, so null or "yes"
					// both send false.
					data.put((String)key, Boolean.parseBoolean(map.get(key)));
					break;
				default:
					break;
				}
			}

		}catch (JSONException e) {
			e.printStackTrace();
		}
		json=data.toString();

		return json;
	}

	@Override
	public final List fromJson(String json){
		List<Object> list = new ArrayList<Object>();
		try {
			JSONObject data=new JSONObject(json);

			Marker marker = new Marker();
        	for (Object key : inputKeys) {
        		int index=inputKeys.indexOf(key);
        		boolean isValid=data.has((String)key);
        		if(false==isValid) continue;

            	switch(index){
           		case 0:
           			marker.setResult(data.getInt("result"));
        			break;
           		default:
           			break;
           		}
			}

        	// Added after the loop, so a reply without "result" still yields a Marker with its
        	// default result.
        	list.add(marker);
    	}catch (JSONException e) {
    		System.out.println("VerifyMbGroupMemberJSON Parse ERROR:"+json);
    		System.out.println(e.getLocalizedMessage());
    		e.printStackTrace();
    	}

		return list;
	}

}
