/*
 * Builds the request for a group's message board and reads its reply. toJson writes idGroup and
 * serialNo from the first PageResult in the list. fromJson fills a PageResult with result,
 * serialNo and a message-board list built by parseSerialMaps. As in the other codecs here, the
 * position of each key in outputKeys or inputKeys selects its switch case.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.PageResult;

/**
 * <p>模块名称： 留言板服务JSON转换類
 */
public final class FetchMbGroupMsgBoardJson extends JsonCodec {

    /**
     * outputKeys feed toJson (idGroup 0, serialNo 1) and inputKeys feed fromJson (result 0,
     * msgBoard 1, serialNo 2), so serialNo sits in both lists at different indices.
     */
    public FetchMbGroupMsgBoardJson() {
        super();

        outputKeys.add("idGroup");
        outputKeys.add("serialNo");

        inputKeys.add("result");
        inputKeys.add("msgBoard");
        inputKeys.add("serialNo");
    }


    @Override
    public String toJson(List dataArray) {

        // With an empty list, this new PageResult supplies its default idGroup and serialNo, so a
        // request is still produced.
        PageResult p = new PageResult();
        if (0 < dataArray.size()) {
            p = (PageResult)dataArray.get(0);
        }

        JSONObject j = null;
        try {
            j = new JSONObject();

            Iterator i1 = this.outputKeys.iterator();
            while (i1.hasNext()) {
                String s = (String)i1.next();
                int i = this.outputKeys.indexOf(s);

                switch (i) {
                    case 0: j.put(s, p.getIdGroup()); break;
                    case 1: j.put(s, p.getSerialNo()); break;
                }
            }
        } catch (JSONException e) { e.printStackTrace(); }

        return j.toString();
    }

    @Override
    public List fromJson(String strData) {

        List l = new ArrayList();

        PageResult p = new PageResult();
        try {
            JSONObject j = new JSONObject(strData);

            Iterator i1 = this.inputKeys.iterator();
            while (i1.hasNext()) {
                String s = (String)i1.next();
                int i = this.inputKeys.indexOf(s);

                if (j.has(s)) {
                    switch (i) {
                        case 0: p.setResult(j.getInt(s)); break;
                        // The msgBoard value is fetched as a string and parsed again as an object
                        // whose keys are serial numbers.
                        case 1: p.setMsgBoard(parseSerialMaps(new JSONObject(j.getString(s)))); break;
                        case 2: p.setSerialNo(j.getInt(s)); break;
                    }
                }
            }

            // Skipped when any value fails to parse, which leaves the list empty.
            l.add(p);

        } catch (JSONException e) { e.printStackTrace(); }

        return l;
    }

    /**
     * Converts a board object keyed by serial number into a list of string maps, one per entry,
     * and each map carries its own key under "serialno".
     */
    private static List parseSerialMaps(JSONObject j) {

        List serialMaps = new ArrayList();
        List keys = new ArrayList();
        keys.add("commUid");
        keys.add("commToken");
        keys.add("selector");
        keys.add("name");
        keys.add("message");
        keys.add("timeCreate");
        // "serialno" has no case below; its map value comes from the outer key, not from the entry
        // body.
        keys.add("serialno");

        try {
            // Entry order follows JSONObject.keys(), which does not sort by serial number.
            Iterator i1 = j.keys();
            while (i1.hasNext()) {
                String s = (String)i1.next();
                Map m = new HashMap();
                m.put("serialno", s);

                // s is reused for the inner keys below, so the outer key has to be stored in the
                // map before this loop overwrites it.
                JSONObject t = new JSONObject(j.getString(s));
                Iterator i2 = keys.iterator();
                while (i2.hasNext()) {
                    s = (String) i2.next();
                    int i = keys.indexOf(s);

                    if (t.has(s)) {
                        switch(i) {
                            // commUid and commToken are left out when they are JSON null; name and
                            // message have no such check.
                            case 0: if (!t.isNull(s)) m.put(s, t.getString(s)); break;
                            case 1: if (!t.isNull(s)) m.put(s, t.getString(s)); break;
                            // Integer fields are stored as decimal strings (selector 3 becomes
                            // "3"), so every map value is a String.
                            case 2: m.put(s, Integer.toString(t.getInt(s))); break;
                            case 3: m.put(s, t.getString(s)); break;
                            case 4: m.put(s, t.getString(s)); break;
                            case 5: m.put(s, Integer.toString(t.getInt(s))); break;
                        }
                    }
                }

                serialMaps.add(m);
            }

        } catch (JSONException e) { e.printStackTrace(); }

        return serialMaps;
    }

}
