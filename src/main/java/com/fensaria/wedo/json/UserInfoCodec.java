/*
 * Encodes a Record2 into a JSON object of seven fields and decodes a reply of up to nineteen
 * fields into a Record2. toJson and fromJson each walk their key list and switch on the key's
 * position, so the order of the constructor's add calls fixes which getter or setter each JSON key
 * is paired with.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fensaria.wedo.model.Record2;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoCodec extends JsonCodec{
	
	
	public UserInfoCodec(){
    	// Outgoing pairs by position: account takes getTitle, password getAuthor, macAddr
    	// getSummary, osName getDate, osVer getLocation, deviceModel getCategory and locale
    	// getTag.
    	outputKeys.add("account");
    	outputKeys.add("password");
    	outputKeys.add("macAddr");
    	outputKeys.add("osName");
    	outputKeys.add("osVer");
    	outputKeys.add("deviceModel");
    	outputKeys.add("locale");
    	
    	// Keys read with getInt: result (setRank), money (setWidth), vipDate (setHeight), selector
    	// (setSize), activated (setOffset) and marketFlag (setDepth); every other key is read with
    	// getString.
    	inputKeys.add("result");
    	inputKeys.add("token");
    	inputKeys.add("session");
    	inputKeys.add("name");
    	inputKeys.add("mail");
    	inputKeys.add("money");
    	inputKeys.add("vipDate");
    	
    	inputKeys.add("fbUid");
    	inputKeys.add("fbToken");
    	inputKeys.add("fbExpiredTime");
    	
    	inputKeys.add("qqUid");
    	inputKeys.add("qqToken");
    	inputKeys.add("qqExpiredTime");
    	
    	inputKeys.add("weiboUid");
    	inputKeys.add("weiboToken");
    	inputKeys.add("weiboExpiredTime");
    	
    	inputKeys.add("selector");
    	inputKeys.add("activated");
    	inputKeys.add("marketFlag");
    	
	}
	
	
	
	
	@Override
	public final String toJson(List list){
		// Only element 0 is encoded; an empty list gives "{}" through the early return below.
		Record2 info = (list.size()>0)?(Record2)list.get(0):null;
		
		JSONObject json = new JSONObject();
		if (info == null)
			return json.toString();
		try {
			Iterator ite = outputKeys.iterator();
			String key;
			while(ite.hasNext()){
		        key=(String)ite.next();
		        switch(outputKeys.indexOf(key)){
	            case 0:
					json.put(key, info.getTitle());
	            	break;
	            
	            case 1:
					json.put(key, info.getAuthor());
	            	break;
	            case 2:
	            	json.put(key, info.getSummary());
	            	break;
	            case 3:
	            	json.put(key, info.getDate());
	            	break;
	            case 4:
	            	json.put(key, info.getLocation());
	            	break;
	            case 5:
	            	json.put(key, info.getCategory());
	            	break;
	            case 6:
	            	json.put(key, info.getTag());
	            	break;
	            	
		        }
				
			}
		} catch (JSONException e) {
			// A failing put ends the loop early, and the keys put before it are still returned.
			e.printStackTrace();
		}
		
		
		return json.toString();
	}

	
	@Override
	public final List fromJson(String jsonString){
		List list = new ArrayList();
		
		
		Record2 info = new Record2();
		
		try{
		// A parse failure, or a value that getInt or getString cannot convert, skips list.add, so
		// the caller receives an empty list rather than a partly filled record.
		JSONObject json =new JSONObject(jsonString);
		
		Iterator ite = inputKeys.iterator();
		String key;
		int index;
		while(ite.hasNext()){
	        key=(String)ite.next();
	        index = inputKeys.indexOf(key);
	        
	        // Absent keys leave the matching Record2 property untouched. Example:
	        // {"result":1,"money":30} sets rank 1 and width 30 and nothing else.
	        if(json.has(key)) {
	        
		        switch(index){
	            case 0:
	            	info.setRank(json.getInt(key));
	            	break;
	            
	            case 1:
	            	info.setUrl(json.getString(key));
	            	break;
	            case 2:
	            	 
	            	info.setThumb(json.getString(key));
	            	break;
	            case 3:
	            	info.setSource(json.getString(key));
	            	break;
	            case 4:
	            	info.setKind(json.getString(key));
	            	break;
	            case 5:
	            	info.setWidth(json.getInt(key));
	            	break;
	            case 6:
	            	info.setHeight(json.getInt(key));
	            	break;
	            
	            case 7:
	            	info.setColor(json.getString(key));
	            	break;
	            case 8:
	            	info.setSubtitle(json.getString(key));
	            	break;
	            case 9:
	            	info.setNote(json.getString(key));
	            	break;
	            case 10:
	            	info.setExtra(json.getString(key));
	            	break;
	            case 11:
	            	info.setLink(json.getString(key));
	            	break;
	            case 12:
	            	info.setFooter(json.getString(key));
	            	break;
	            case 13:
	            	info.setHeader(json.getString(key));
	            	break;
	            case 14:
	            	info.setImage(json.getString(key));
	            	break;
	            	
	            case 15:
	            	info.setCaption(json.getString(key));
	            	break;
	            case 16:
	            	info.setSize(json.getInt(key));
	            	break;
	            case 17:
	            	info.setOffset(json.getInt(key));
	            	break;
	            case 18:
	            	info.setDepth(json.getInt(key));
	            	break;	    
	            	
	        	}
			 }
		}
		list.add(info);
		}
		catch(JSONException e){e.printStackTrace();}
		
		
		return list;
	}
}
