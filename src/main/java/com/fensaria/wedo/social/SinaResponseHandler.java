/*
 * Relays the HTTP reply of requestUserInfo to SinaLogin's current handler. When the incoming
 * bundle holds RESPONSE and the message code is 0, the JSON is parsed. The first entry's name and
 * avatar, plus the saved uid, or else its error_code, are added to that same bundle. In every case
 * the bundle is then forwarded with code messageWhat.
 */
package com.fensaria.wedo.social;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.Map;

final class SinaResponseHandler extends Handler {
	
	private SinaLogin owner = null;

	SinaResponseHandler(SinaLogin owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msgin) {
		
		Message msgout = new Message();
		
        Bundle data = msgin.getData();
        
        // Without RESPONSE, or with any other incoming code, the bundle passes on unchanged, so
        // the receiver must check for the added keys itself.
        if (data.containsKey("RESPONSE")) {
        	
        	switch(msgin.what) {
        	
        		case 0: {
        		
        			String jsonString = data.getString("RESPONSE");
        			owner.logger.logError(jsonString);
	                List<Map<String, String>> logins = null;
	                logins = owner.parser.parse(owner.endpoints.socialSina, jsonString);
	                if (logins.size() > 0) {
						Map<String, String> map = logins.get(0);
	                	if (map.containsKey("avatar_large")) {
		                	data.putString("name", map.get("name")); 
		                	data.putString("avatar_large", map.get("avatar_large"));   
		                	// The id comes from SinaLogin.uuid, which requestUserInfo sets, not
		                	// from the reply.
		                	data.putString("id", owner.uuid);
	                	} else if (map.containsKey("error_code")) {
	                		data.putString("error_code", map.get("error_code")); 
	                	}
	                }
        			
        		}
        		break;
	            
        	}
        }
        	
        // The incoming Bundle object itself is forwarded, including its RESPONSE entry.
        msgout.setData(data);
    	msgout.what = owner.messageWhat;
        owner.handler.sendMessage(msgout);

		super.handleMessage(msgin);
	}
  
}
