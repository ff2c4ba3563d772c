/*
 * Encodes the title of a Stats2 as "orderCode" and decodes up to six integer fields of a reply
 * into a Stats2. Both methods walk their key list and switch on position, so the key order in the
 * constructor decides the pairing.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fensaria.wedo.model.Stats2;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeTicketCodec extends JsonCodec{

	public WeTicketCodec(){
		
    	outputKeys.add("orderCode");
    	
		// Decoded pairs by position: result to setWins, weTicket to setLosses, totalWeTicket to
		// setDraws, vipDate to setStreak, serialNo to setBest and money to setTotal, each read
		// with getInt.
		inputKeys.add("result");
    	inputKeys.add("weTicket");
    	inputKeys.add("totalWeTicket");
    	inputKeys.add("vipDate");
    	inputKeys.add("serialNo");
    	inputKeys.add("money");
    	
		}
	
	
	
	
	@Override
	public final String toJson(List list){
		Stats2 info = (list.size()>0)?(Stats2)list.get(0):null;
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
		            	json.put(key, info.getTitle());
		            	break;
		            
		            
		            }
				}
			}catch(JSONException ex){
				ex.printStackTrace();
			}
		}
		// json stays null only when the list is empty, which then yields "{}".
		return json == null ? "{}" : json.toString();
	}

	
	@Override
	public final List fromJson(String jsonString){
		Stats2 info = new Stats2();
		List list = new ArrayList();
		
		
		
		
		try{
		// If parsing or any getInt fails, the Stats2 is never added and the list comes back empty;
		// missing keys leave its fields as constructed.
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
	            	info.setWins(json.getInt(key));
	            	break;
	            case 1:
	            	
	            	info.setLosses(json.getInt(key));
	            	break;
	            case 2:
	            	 
	            	info.setDraws(json.getInt(key));
	            	break;
	            case 3:
	            	info.setStreak(json.getInt(key));
	            	break;
	            case 4:
	            	info.setBest(json.getInt(key));
	            	break;
	            case 5:
	            	info.setTotal(json.getInt(key));
	            	break;
	            }
			}
		}
		list.add(info);
		}catch(JSONException ex){ex.printStackTrace();}
		
		
		return list;
	}
}
