/*
 * Collects into one string map whichever of the listed token, profile and error keys appear in a
 * login or user-info reply. There is no index switch, so the order of keys in the constructor has
 * no effect on the result. On success the list holds that single map. On a JSONException it is
 * cleared and returned empty.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class QQUserJSON extends JsonCodec {
    
    public QQUserJSON() {
        inputKeys.add("openid");
        inputKeys.add("expires_in");
        inputKeys.add("remind_in");
        inputKeys.add("access_token");
        
        inputKeys.add("id");
        inputKeys.add("ret");
        inputKeys.add("figureurl_2");
        inputKeys.add("figureurl_qq_1");
        inputKeys.add("figureurl_qq_2");
        
        inputKeys.add("nickname");
        inputKeys.add("yellow_vip_level");
        inputKeys.add("is_yellow_vip");
        inputKeys.add("figureurl");
        inputKeys.add("msg");

        inputKeys.add("error");

    }

    @SuppressWarnings("unchecked")
    @Override
    public final String toJson(List list) {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final List fromJson(String json) {
        List<Object> list = new ArrayList<Object>();
        // One map serves every key, so a reply that carries both token and profile fields yields a
        // single merged map.
        Map<String,String> userInfo = new HashMap<String,String>();
        
        try {
            JSONObject data=new JSONObject(json);
            for(Object key : inputKeys) {                            
                boolean isValid=data.has((String)key);                
                if(!isValid) continue;
                // Each value is stored under its own key name, so a caller looks up fields by the
                // same strings registered in the constructor.
                userInfo.put((String)key, data.getString((String)key));                             
            }
            list.add(userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing on failure lets callers treat an empty list as a parse error.
            list.clear();
        }  
        return list;
    }
}
