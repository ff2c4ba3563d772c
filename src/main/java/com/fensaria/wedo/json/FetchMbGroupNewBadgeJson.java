/*
 * Sends a group id and reads back whether the group has new members or new messages. toJson takes
 * idGroup from the first Flags in the list. fromJson reads fixed keys directly instead of looping
 * over inputKeys, and uses 0 or false for any key that is missing or JSON null.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Flags;

public final class FetchMbGroupNewBadgeJson extends JsonCodec {


    public FetchMbGroupNewBadgeJson() {
        super();
        outputKeys.add("idGroup");
    }


    @Override
    public String toJson(List dataArray) {
        // f stays null for an empty list, so toJson expects at least one Flags element for the
        // getIdGroup call below.
        Flags f = null;
        if (0 < dataArray.size()) {
            f = (Flags)dataArray.get(0);
        }

        JSONObject j = new JSONObject();

        try {
            Iterator i1 = this.outputKeys.iterator();

            while (i1.hasNext()) {
                String s = (String)i1.next();
                int i = this.outputKeys.indexOf(s);

                switch (i) {
                    case 0: j.put(s, f.getIdGroup()); break;
                }
            }
        } catch (JSONException e) {e.printStackTrace();}

        return j.toString();

    }


    @Override
    public List fromJson(String strData) {

        List l = new ArrayList();

        try {
            JSONObject j = new JSONObject(strData);

            Flags f = new Flags();
            // isNull is true both for a missing key and for JSON null, so either case yields the
            // default.
            f.setResult(j.isNull("result") ? 0 : j.getInt("result"));
            f.setNewMembers(j.isNull("newMember") ? false : j.getBoolean("newMember"));
            f.setNewMessages(j.isNull("newMsg") ? false : j.getBoolean("newMsg"));

            // Reached only when all three reads succeed; otherwise the list comes back empty.
            l.add(f);
        } catch (JSONException e) {
            System.out.println("DismissMbGroupJSON Parse ERROR:" + strData);
            System.out.println(e.getLocalizedMessage());
            e.printStackTrace();
        }

        return l;
    }
}
