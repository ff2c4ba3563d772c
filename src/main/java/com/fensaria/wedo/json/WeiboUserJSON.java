/*
 * Copies whichever of the listed user and error keys appear in a reply into one string map and
 * returns it as the single list element. Each key is looked up independently, so the order of keys
 * has no effect. A reply carrying both user fields and error_code yields one merged map. Invalid
 * JSON leaves the list empty.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeiboUserJSON extends JsonCodec {
    
    public WeiboUserJSON() {
        inputKeys.add("id");
        inputKeys.add("screen_name");
        inputKeys.add("name");
        inputKeys.add("gender");
        inputKeys.add("avatar_large");
        inputKeys.add("error");
        inputKeys.add("error_code");                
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
        Map<String,String> userInfo = new HashMap<String,String>();
        try {
            JSONObject data=new JSONObject(json);
            for(Object key : inputKeys) {                            
                boolean isValid=data.has((String)key);                
                if(!isValid) continue;
                // Keys absent from the reply are not put in the map, so callers should check
                // containsKey rather than expect every listed key.
                userInfo.put((String)key, data.getString((String)key));                             
            }
            list.add(userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }  
        return list;
    }
    
}
