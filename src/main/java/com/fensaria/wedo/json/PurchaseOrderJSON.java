/*
 * Reads a purchase reply into a Badge, setting the integer result and the consumeOrderID string
 * when they are present. Keys are matched by their position in inputKeys, so result, errMsg and
 * consumeOrderID must keep indexes 0, 1 and 2. The returned list holds the one Badge on success
 * and is empty when a JSONException occurs.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Badge;

public final class PurchaseOrderJSON extends JsonCodec {

    public PurchaseOrderJSON () {

        inputKeys.add("result");
        inputKeys.add("errMsg");
        inputKeys.add("consumeOrderID");                        
    }

    @SuppressWarnings("unchecked")
    @Override
    public final String toJson(List list) {        
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final List fromJson(String json){
        List<Object> list = new ArrayList<Object>();
        try {
            JSONObject data=new JSONObject(json);
            Badge badge = new Badge();             
            for (Object key : inputKeys) {                   
                int index=inputKeys.indexOf(key);
                // Absent keys are skipped, so the Badge keeps its default for any field the reply
                // omits.
                boolean isValid=data.has((String)key);                
                if(!isValid) continue;                    
                switch(index){
                case 0:
                    badge.setResult(Integer.valueOf(data.getInt("result")));
                    break;
                case 1:
                    data.getString("errMsg");                        
                    break;                                                      
                case 2:
                    // The reply key is spelled consumeOrderID, and the exact case is needed for
                    // has and getString to find it.
                    badge.setConsumeOrderId(data.getString("consumeOrderID"));                                                        
                    break;                                        
                default:
                    break;
                }
            }
            list.add(badge);
        }catch (JSONException e) {
            e.printStackTrace();
            // Callers can test the list's size to tell a failed parse from a Badge.
            list.clear();
        }
        return list;
    }
    
}
