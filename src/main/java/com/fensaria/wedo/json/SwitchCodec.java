/*
 * Builds the fixed request body {"switch":0} and decodes a reply's integer "result" into the level
 * of a Score. Both methods use the same key-position switch as the other codecs, with a single key
 * each.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fensaria.wedo.model.Score;
import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchCodec extends JsonCodec{
	
	public SwitchCodec(){

    	outputKeys.add("switch");
    	
    	inputKeys.add("result");
	}
	
	
	
	
	@Override
	public final String toJson(List list){
		// The first element is fetched and discarded; the output does not depend on the list's
		// content.
		if(list.size()>0){
			list.get(0);
		}
		JSONObject json = null;
		
		
		try{
			json = new JSONObject();
			
			Iterator ite = outputKeys.iterator();
			String key;
			
			while(ite.hasNext()){
		        key=(String)ite.next();
		        switch(outputKeys.indexOf(key)){
	            case 0:
	            	json.put(key, 0);
	            	break;
	            }
			}
		}catch(JSONException ex){
			ex.printStackTrace();
		}
		return json.toString();
	}

	
	@Override
	public final List fromJson(String jsonString){
		List list = new ArrayList();
		
		
		Score info = new Score();
		
		try{
		// On a JSONException the Score is not added, so the list comes back empty; when "result"
		// is missing, the Score is added unchanged.
		JSONObject json =new JSONObject(jsonString);
		
		Iterator ite = inputKeys.iterator();
		String key;
		int index;
		
		while(ite.hasNext()){
	        key=(String)ite.next();
	        index = inputKeys.indexOf(key);
	        
	        if(json.has(key)) {
	        
		        switch(index){
	            case 0:
	            	info.setLevel(json.getInt(key));
	            	break;
	            }
			}
		}
		list.add(info);
		}catch(JSONException ex){ex.printStackTrace();}
		return list;
	}
}
