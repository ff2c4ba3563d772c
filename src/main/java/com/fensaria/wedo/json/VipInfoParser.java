/*
 * Parses the purchase-record reply into a Paging object: the result code, VIP, group and
 * group-song dates, money, and a list of exchange records. Each record becomes a map of strings,
 * with numeric fields turned into decimal text, so readers get uniform string values. It builds no
 * requests, so toJson returns null.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Paging;

public final class VipInfoParser extends JsonCodec {

    public VipInfoParser() {
        inputKeys.add("result"); // 0
        inputKeys.add("record"); // 1
        inputKeys.add("vipDate"); // 2
        inputKeys.add("groupDate"); // 3
        inputKeys.add("groupSongDate"); // 4
        inputKeys.add("money"); // 5
    }

    /**
     * Turns each record object into a map of four strings; e.g.
     * {"serialNo":7,"itemName":"x","price":30,"exchange_time":12} becomes serialNo "7", itemName
     * "x", price "30", exchange_time "12".
     */
    private static List parseRecords(JSONArray jsonArray) {
        List recordList = new ArrayList();
        List index = new ArrayList();
        index.add("serialNo");
        index.add("itemName");
        index.add("price");
        index.add("exchange_time");
        // The try wraps the whole loop, so a record missing any of the four keys stops parsing
        // there and the records already read are returned.
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject t = jsonArray.getJSONObject(i);
                Map s = new HashMap();
                Iterator indexItr = index.iterator();
                while (indexItr.hasNext()) {
                    String key = (String) indexItr.next();
                    switch (index.indexOf(key)) {
                        case 0:
                            // getInt also accepts numeric strings, so both "7" and 7 give "7".
                            s.put(key, Integer.toString(t.getInt(key)));
                            break;
                        case 1:
                            s.put(key, t.getString(key));
                            break;
                        case 2:
                            s.put(key, Integer.toString(t.getInt(key)));
                            break;
                        case 3:
                            s.put(key, Integer.toString(t.getInt("exchange_time")));
                            break;
                    }
                }

                recordList.add(s);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return recordList;
    }

    @SuppressWarnings("rawtypes")
    public final String toJson(List list) {
        return null;
    }

    /**
     * Returns a one-element list holding the Paging, or an empty list if the reply or a top-level
     * value fails to parse.
     */
    public final List fromJson(String jsonString) {
        List userList = new ArrayList();
        Paging pagination = new Paging();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator i = inputKeys.iterator();
            while (i.hasNext()) {
                String key = (String) i.next();
                // Keys missing from the reply leave the matching Paging field unset.
                if (jsonObject.has(key)) {
                    switch (inputKeys.indexOf(key)) {
                        case 0:
                            pagination.setResult(jsonObject.getInt(key));
                            break;
                        case 1:
                            // record must be an array; errors inside individual records are caught
                            // in parseRecords and do not empty this result.
                            JSONArray jsonArray = jsonObject.getJSONArray(key);
                            List items = parseRecords(jsonArray);
                            pagination.setRecord(items);
                            break;
                        case 2:
                            pagination.setVipDate(jsonObject.getInt(key));
                            break;
                        case 3:
                            pagination.setGroupDate(jsonObject.getInt(key));
                            break;
                        case 4:
                            pagination.setGroupSongDate(jsonObject.getInt(key));
                            break;
                        case 5:
                            pagination.setMoney(jsonObject.getInt(key));
                            break;
                    }
                }
            }
            userList.add(pagination);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userList;
    }
}
