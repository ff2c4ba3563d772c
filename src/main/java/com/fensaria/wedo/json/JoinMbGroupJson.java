/*
 * Builds a join request from a map holding the group id and reads the numeric result of the reply
 * into a Mark. toJson parses the id from a String map value into an int before writing it.
 * fromJson copies only "result".
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Mark;

/**
 * <p>模块名称： 群组验证服务JSON转换類
 */
public final class JoinMbGroupJson extends JsonCodec {

    public JoinMbGroupJson() {
        super();

        this.inputKeys.add("result");
        this.outputKeys.add("idGroup");
    }


    @Override
    public String toJson(List dataArray) {

        JSONObject j = new JSONObject();
        String str = "";

        if (0 < dataArray.size()) {
            // The first element must be a Map whose "idGroup" value is a String.
            Map p = (Map)dataArray.get(0);

            try {
                Iterator i1 = this.outputKeys.iterator();
                while (i1.hasNext()) {
                    String s = (String)i1.next();
                    int i = this.outputKeys.indexOf(s);

                    switch (i) {
                        case 0:
                            // The id goes out as a JSON number: a map value "42" is written as
                            // {"idGroup":42}. A missing or non-numeric value throws
                            // NumberFormatException, which is not caught here.
                            j.put(s, Integer.parseInt((String)p.get(s)));
                            break;
                    }
                }
            } catch (JSONException e) { e.printStackTrace(); }
            // With an empty list, no request body is built and "" is returned.
            str = j.toString();
        }

        return str;
    }



    @Override
    public List fromJson(String strData) {

        List l = new ArrayList();

        try {
            JSONObject j = new JSONObject(strData);
            Mark p = new Mark();

            Iterator i1 = this.inputKeys.iterator();
            while (i1.hasNext()) {
                String s = (String)i1.next();
                if (j.has(s)) {
                    int i = this.inputKeys.indexOf(s);

                    switch (i) {
                        case 0: p.setResult(j.getInt("result")); break;
                    }
                }
            }

            // Added even when "result" is missing, so the Mark keeps its default result; a parse
            // error leaves the list empty.
            l.add(p);
        }
        catch (JSONException e) {
            System.out.println("VerifyMbGroupMemberJSON Parse ERROR:" + strData);
            System.out.println(e.getLocalizedMessage());
            e.printStackTrace();
        }

        return l;
    }
}
