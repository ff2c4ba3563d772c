/*
 * Reads server configuration. Each of eight domain and server keys present in the reply is copied
 * as a string into the matching Profile setter. The switch maps each key by its position in
 * inputKeys, so the constructor order must match the case order: PN_SERVER is index 5 and goes to
 * setPnServer. Keys not in the reply keep the Profile's defaults. fromJson returns one Profile, or
 * an empty list when the JSON cannot be parsed.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Profile;

public final class ServerConfigJSON extends JsonCodec {
	
	public ServerConfigJSON () {
				
        inputKeys.add("MB_NEWS_DOMAIN");
        inputKeys.add("MB_WEBSITE_DOMAIN");
        inputKeys.add("REMOTE_DOMAIN");
        inputKeys.add("REMOTE_SERVER");
        inputKeys.add("REMOTE_SERVER_DEBUG");
        inputKeys.add("PN_SERVER");        
        inputKeys.add("PAYMENT_SERVER");
        // Index 7, handled by the last case, which calls setPaymentServerTest.
        inputKeys.add("PAYMENT_SERVER_TEST");        
	}
		
	@Override
	public final String toJson(List list) {
		return null;
	}
		
	@Override
	public final List fromJson(String json) {
		List<Object> list = new ArrayList<Object>();
		Profile profile = new Profile();
		try {
			JSONObject data = new JSONObject(json);
			for (Object key : inputKeys) {				
                int index = inputKeys.indexOf(key);
                boolean isValid = data.has((String)key);                
                // Skipping absent keys lets a partial reply update only the fields it names.
                if(!isValid) continue;                
            	switch(index){
            	case 0:
            	    profile.setMbNewsDomain(data.getString((String) key));
            	    break;
            	case 1:
                    profile.setMbWebsiteDomain(data.getString((String) key));
                    break;
            	case 2:
                    profile.setRemoteDomain(data.getString((String) key));
                    break;
            	case 3:
                    profile.setRemoteServer(data.getString((String) key));
                    break;
            	case 4:
                    profile.setRemoteServerDebug(data.getString((String) key));
                    break;
            	case 5:
                    profile.setPnServer(data.getString((String) key));
                    break;
            	case 6:
                    profile.setPaymentServer(data.getString((String) key));
                    break;
            	case 7:
                    profile.setPaymentServerTest(data.getString((String) key));
                    break;
           		default:
           			break;
           		}
			}
        	// Reached only if every present key was read without a JSONException.
        	list.add(profile);
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}      
    	return list;
	}
}
