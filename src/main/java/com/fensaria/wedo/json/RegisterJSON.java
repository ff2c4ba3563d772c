/*
 * Turns the registration fields of an Article into a JSON request and reads the reply's result,
 * token, money and session back into a new Article. Both directions switch on a key's position in
 * outputKeys or inputKeys, so the constructor's order ties each key to its getter or setter.
 * toJson reads only the first list element. fromJson returns a list with one Article, or an empty
 * list if the reply cannot be parsed.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Article;

public final class RegisterJSON extends JsonCodec {
	
	public RegisterJSON () {
				
		// Each index from 0 to 9 here matches a case in toJson, for example index 4 is macAddr and
		// is read with getMacAddr.
		outputKeys.add("account");
		outputKeys.add("password");
		outputKeys.add("name");
		outputKeys.add("mail");
		outputKeys.add("macAddr");
		outputKeys.add("osName");
		outputKeys.add("osVer");
		outputKeys.add("deviceModel");
		outputKeys.add("locale");
		outputKeys.add("osCreate");

		// These four keys map to cases 0 to 3 in fromJson, where result and money are read as ints
		// and token and session as strings.
		inputKeys.add("result");
		inputKeys.add("token");
		inputKeys.add("money");
		inputKeys.add("session");
	}
		
	@Override
	public final String toJson(List list) {
		Object one = null;
		if(list.size() > 0)
			one = list.get(0);
		
		// An empty list leaves article null, and the first getter call then throws
		// NullPointerException, so callers must pass one Article.
		Article article = (Article)one;
		JSONObject data=null;
		try {
			data=new JSONObject();
			for (Object key : outputKeys) {
				// Reordering the adds in the constructor would send a getter's value under the
				// wrong key.
				switch (outputKeys.indexOf(key)) {
				case 0:
					data.put( (String)key, article.getAccount());
					break;
				case 1:
					data.put( (String)key, article.getPassword());
					break;
				case 2:
					data.put( (String)key, article.getName());
					break;
				case 3:
					data.put( (String)key, article.getMail());
					break;
				case 4:
					data.put( (String)key, article.getMacAddr());
					break;
				case 5:
					data.put( (String)key, article.getOsName());
					break;
				case 6:
					data.put( (String)key, article.getOsVer());
					break;
				case 7:
					data.put( (String)key, article.getDeviceModel());  
					break;	
				case 8:
					data.put( (String)key, article.getLocale());
					break;
				case 9:
					data.put((String)key, article.getOsCreate());
					break;
				default:
					break;
				}
			}
			
		}catch (JSONException e) {
			e.printStackTrace();
		}
		
		// data is created before anything in the try can throw, so it is never null here. A
		// JSONException from put returns only the keys added so far.
		return data.toString();
	}
		
	@Override
	public final List fromJson(String json){
		List<Object> list = new ArrayList<Object>();
		Article article = new Article();
		
		try {
			JSONObject data=new JSONObject(json);
        	for (Object key : inputKeys) {
        		int index=inputKeys.indexOf(key);
        		// Absent keys are skipped, so the Article keeps its constructor defaults for them.
        		if(false==data.has((String)key)) continue;
            	switch(index){
           		case 0:
           			article.setResult(data.getInt((String)key));
        			break;
           		case 1:
           			article.setToken(data.getString((String)key));
        			break;
           		case 2:
           			article.setMoney(data.getInt((String)key));
        			break;
           		case 3:
           			article.setSession(data.getString((String)key));
        			break;
           		default:
           			break;
           		}
			}
        	// The Article is added only after every key is read, so any JSONException leaves the
        	// list empty.
        	list.add(article);
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
      
    	return list;
	}
}
