/*
 * Builds a request with idGroup and targetId as integers plus a password string, taken from the
 * first string map in the list, and reads the reply's result code into a Tally. toJson returns ""
 * when the list is empty. fromJson returns a one-element list, or an empty one after logging the
 * raw reply when it is not valid JSON.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Tally;

public final class TransferMbGroupManagerJson extends JsonCodec {
	
	public TransferMbGroupManagerJson () {

		inputKeys.add("result");
		
		outputKeys.add("idGroup");
		outputKeys.add("targetId");
		outputKeys.add("password");
	}
		
	@Override
	public final String toJson(List list) {
		Map<String,String> map;
		String json="";
		if(list.size() > 0)
			map = (Map)list.get(0);
		else
			return json;
		
		JSONObject data=new JSONObject();
		try {
			for (Object key : outputKeys) {
				switch (outputKeys.indexOf(key)) {
				case 0:
				case 1:
					// Both ids go through parseInt, so a missing or non-numeric value throws
					// NumberFormatException, which the JSONException handler does not catch.
					data.put((String)key, Integer.parseInt(map.get(key)));
					break;
				case 2:
					// The password is written exactly as found in the map, with no conversion.
					data.put((String)key, map.get(key));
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

			Tally tally = new Tally();
        	for (Object key : inputKeys) {
        		int index=inputKeys.indexOf(key);
        		boolean isValid=data.has((String)key);
        		if(false==isValid) continue;

            	switch(index){
           		case 0:
           			tally.setResult(data.getInt("result"));
        			break;
           		default:
           			break;
           		}
			}
        	
        	// Added after the loop, so a reply without "result" still yields a Tally with its
        	// default result.
        	list.add(tally);
    	}catch (JSONException e) {
    		System.out.println("TransferMbGroupManagerJson Parse ERROR:"+json);
    		System.out.println(e.getLocalizedMessage());
    		e.printStackTrace();
    	}
		
		return list;
	}

}
