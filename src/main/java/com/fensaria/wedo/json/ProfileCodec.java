/*
 * Encodes the first Account of a list as a JSON object of profile fields, and decodes a reply
 * holding one integer "result" into an Account. toJson walks outputKeys and uses each key's
 * position to pick the getter; linked-account fields are written or left out depending on whether
 * their strings are empty. fromJson reads only "result" and returns a list with one Account, or an
 * empty list when the text cannot be parsed.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fensaria.wedo.model.Account;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileCodec extends JsonCodec{
	
	
	public ProfileCodec(){
		
    	// Positions in this list are the case numbers in toJson; reordering or inserting a key
    	// means renumbering the cases.
    	outputKeys.add("name");
    	outputKeys.add("mail");
    	
    	outputKeys.add("fbUid");
    	
    	outputKeys.add("qqUid");
    	outputKeys.add("qqToken");
    	
    	outputKeys.add("weiboUid");
    	outputKeys.add("weiboToken");
    	
    	outputKeys.add("selector");
    	
    	outputKeys.add("qqExpiredTime");
    	outputKeys.add("weiboExpiredTime");
    	
    	outputKeys.add("fbToken");
    	outputKeys.add("fbExpiredTime");
    	
    	inputKeys.add("result");
	}
	
	
	
	
	@Override
	public final String toJson(List list){
		// Only element 0 is encoded; any further elements are ignored.
		Account info = (list.size()>0)?(Account)list.get(0):null;
		JSONObject json = null;
		
		
		try{
			// Created before any put can throw, so after the catch the method still returns the
			// keys written so far.
			json = new JSONObject();
			
			Iterator ite = outputKeys.iterator();
			String key;
			
			// ids and expiry times of linked accounts are only sent together with their token
			while(ite.hasNext()){
		        key=(String)ite.next();
		        // Name, mail and selector are put without any condition; the selector value comes
		        // from getLoginType.
		        switch(outputKeys.indexOf(key)){
	            case 0:
	            	json.put(key, info.getName());
	            	break;
	            
	            case 1:
	            	json.put(key, info.getEmail());
	            	
	            	break;
	            
	            case 2:
	            	if(info.getFbUid().length()>0 && info.getFbToken().length()>0){
	            		json.put(key, info.getFbUid());
	            	}
	            	break;
	            case 3:
	            	// Example: with qqUid "123", qqToken "abc" and qqExpiredTime "", qqUid and
	            	// qqToken are written but not qqExpiredTime; with qqToken "" none of the three
	            	// is written.
	            	if(info.getQqUid().length()>0 && info.getQqToken().length()>0){
		            	json.put(key, info.getQqUid());
	            	}
	            	break;
	            case 4:
	            	// The token alone decides this key, so a token is written even when the uid is
	            	// empty.
	            	if(info.getQqToken().length()>0){
	            		json.put(key, info.getQqToken());
	            	}
	            	break;
	            case 5:
	            	
	            	if(info.getWeiboUid().length()>0 && info.getWeiboToken().length()>0){
	            		json.put(key, info.getWeiboUid());
	            	}
	            	break;
	            case 6:
	            	if(info.getWeiboToken().length()>0){
	            		json.put(key, info.getWeiboToken());
	            	}
	            	break;
	            	
	            case 7:
	            	json.put(key, info.getLoginType());
	            	break;
	            	
	            case 8:
	            	
	            	if(info.getQqExpiredTime().length()>0 && info.getQqToken().length()>0){
		            	json.put(key, info.getQqExpiredTime());
	            	}
	            	
	            	break;
	            case 9:
	            	if(info.getWeiboExpiredTime().length()>0 && info.getWeiboToken().length()>0){
		            	json.put(key, info.getWeiboExpiredTime());
	            	}
	            	break;
	            case 10:
	            	if(info.getFbToken().length()>0){
	            		json.put(key, info.getFbToken());
	            	}
	            	break;
	            case 11:
	            	if(info.getFbExpiredTime().length()>0 && info.getFbToken().length()>0){
		            	json.put(key, info.getFbExpiredTime());
	            	}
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
		
		
		Account info = new Account();
		
		try{
		// Throws JSONException on text that is not a JSON object; add is then skipped, so the
		// caller receives an empty list.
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
	            	// getInt throws JSONException if "result" cannot be read as an int, which also
	            	// leaves the list empty.
	            	info.setResult(json.getInt(key));
	            	break;
	        	}
			 }
		}
		// When "result" is absent the Account is still added, in whatever state its constructor
		// left it.
		list.add(info);
		}catch(JSONException ex){ex.printStackTrace();}
		return list;
	}
}
