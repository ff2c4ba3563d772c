/*
 * Sends a bare account string as {"account": ...} and reads back the integer result, returned
 * boxed as the only element of the list. No model object is involved in either direction.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerifyAccountJSON extends JsonCodec {
	
	public VerifyAccountJSON () {
				
		outputKeys.add("account");
		
		inputKeys.add("result");
	}
		
	@Override
	public final String toJson(List list) {
		String account="";
		// An empty list sends "" as the account instead of failing.
		if(list.size() > 0)
			account=(String)list.get(0);
		
		JSONObject data=null;
		try {
			data=new JSONObject();
			for (Object key : outputKeys) {
				switch (outputKeys.indexOf(key)) {
				case 0:
					data.put( (String)key, account);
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
		// returned when the response carries no result
		int val=9999;
		
		try {
			JSONObject data=new JSONObject(json);
			Iterator iter=inputKeys.iterator();
        	while (iter.hasNext()) {
        		Object key=iter.next();
        		int index=inputKeys.indexOf(key);
        		if(false==data.has((String)key)) continue;
            	switch(index){
           		case 0: // result
           			// The only key read, so val keeps 9999 unless the reply carries "result".
           			val=data.getInt((String)key);
        			break;
           		default:
           			break;
           		}
			}
        	// Added after the loop, so valid JSON always yields exactly one Integer, and invalid
        	// JSON yields an empty list.
        	list.add(Integer.valueOf(val));
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
      
    	return list;
	}
}
