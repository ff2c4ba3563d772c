/*
 * Reads only the integer "result" field of a reply into a new Ticket and returns it as the single
 * element of a list. If result is missing, the Ticket keeps its default value. Invalid JSON yields
 * an empty list because the Ticket is added only after parsing succeeds.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Ticket;

public final class ResultJSON extends JsonCodec {

    public ResultJSON () {

        inputKeys.add("result");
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
        // Created before the try, but added to the list only inside it, so a failed parse never
        // returns a half-filled Ticket.
        Ticket ticket = new Ticket();
        try {
            JSONObject data=new JSONObject(json);
            for (Object key : inputKeys) {
                int index=inputKeys.indexOf(key);
                boolean isValid=data.has((String)key);
                if(!isValid) continue;

                switch(index){
                case 0:
                    // A value that getInt cannot read as an int throws JSONException, which also
                    // leaves the list empty.
                    ticket.setResult(data.getInt((String)key));
                    break;
                default:
                    break;
                }
            }

            list.add(ticket);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

}
