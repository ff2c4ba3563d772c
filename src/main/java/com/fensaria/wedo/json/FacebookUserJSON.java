/*
 * Reads a user JSON object into one flat string map. Each listed key present in the input is
 * stored under its own name, and the nested "error" object is flattened by copying its message,
 * type and code into the same map. fromJson chooses how to read a key by its position in
 * inputKeys, so the constructor's order matters. On success the list holds exactly one map. A
 * JSONException prints the trace and returns an empty list, because the map is added only as the
 * last step.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookUserJSON extends JsonCodec {
    
    public FacebookUserJSON() {
        inputKeys.add("id");
        inputKeys.add("name");
        inputKeys.add("first_name");
        inputKeys.add("last_name");
        inputKeys.add("link");
        inputKeys.add("username");
        inputKeys.add("gender");
        inputKeys.add("locale");
        
        // Added last so that its index is 8, the one case fromJson reads as a nested object
        // instead of a string.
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
        Map<String,String> userInfo = new HashMap<String,String>();
        try {
            JSONObject data=new JSONObject(json);
            for(Object key : inputKeys) {                            
                // indexOf returns the first match, so this index equals the loop position only
                // while every key in the list is distinct.
                int index = inputKeys.indexOf(key);
                boolean isValid=data.has((String)key);                
                if(!isValid) continue;
                switch(index)
                {
                case 8:
                    // getJSONObject throws when "error" holds a plain value, which ends parsing
                    // and leaves the list empty.
                    JSONObject result=data.getJSONObject((String)key);
                    putErrorFields(result, userInfo);
                    break;
                default:
                    userInfo.put((String)key, data.getString((String)key));                             
                    break;
                }
            }                        
            list.add(userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }  
        return list;
    }
    
    /**
     * Copies message, type and code from the error object into the caller's map and skips any that
     * are absent. Failures are caught here, so fields already copied stay in the map and fromJson
     * still goes on to add it.
     */
    private static void putErrorFields(JSONObject data, Map<String,String> map) {
        List<String> keys = new ArrayList<String>();
        keys.add("message");
        keys.add("type");
        keys.add("code");
        try {
            for(String key : keys){
                if(!data.has(key)) continue;
                map.put(key, data.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
}
