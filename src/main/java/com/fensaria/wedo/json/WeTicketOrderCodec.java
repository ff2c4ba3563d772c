/*
 * Encodes the label of a Rating as "orderCode" and decodes the integer fields result, weTicket and
 * totalWeTicket of a reply into a Rating, pairing each key with a getter or setter by its position
 * in the key lists.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fensaria.wedo.model.Rating;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeTicketOrderCodec extends JsonCodec{

	public WeTicketOrderCodec(){
		
    	outputKeys.add("orderCode");
    	
		// By position: result goes to setStars, weTicket to setVotes and totalWeTicket to
		// setWeight.
		inputKeys.add("result");
    	inputKeys.add("weTicket");
    	inputKeys.add("totalWeTicket");
    	
		}
	
	
	
	
	@Override
	public final String toJson(List list){
		Rating info = (list.size()>0)?(Rating)list.get(0):null;
		JSONObject json = null;
		
		if(info!=null){	
			try{
				json = new JSONObject();
				
				Iterator ite = outputKeys.iterator();
				String key;
				
				while(ite.hasNext()){
			        key=(String)ite.next();
			        switch(outputKeys.indexOf(key)){
		            case 0:
		            	json.put(key, info.getLabel());
		            	break;
		            
		            
		            }
				}
			}catch(JSONException ex){
				ex.printStackTrace();
			}
		}
		// An empty list leaves json null and yields "{}".
		return json == null ? "{}" : json.toString();
	}

	
	@Override
	public final List fromJson(String jsonString){
		Rating info = new Rating();
		List list = new ArrayList();
		
		
		
		
		try{
		// Any JSONException, from parsing or from getInt on a non-numeric value, skips list.add
		// and returns an empty list; missing keys leave the Rating's fields as constructed.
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
	            	info.setStars(json.getInt(key));
	            	break;
	            
	            case 1:
	            	info.setVotes(json.getInt(key));
	            	break;
	            case 2:
	            	info.setWeight(json.getInt(key));
	            	break;
	            }
			}
		}
		list.add(info);
		}catch(JSONException ex){ex.printStackTrace();}
		
		
		return list;
	}
}
