/*
 * Turns a JSON account reply into a one-element list holding a Draft. The constructor fills the
 * inherited inputKeys list. fromJson walks that list and uses each key's position in it as the
 * switch case that picks a Draft setter, so the add order and the case numbers must stay aligned.
 * Keys missing from the reply leave the matching Draft field at the value Draft's constructor gave
 * it.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Draft;

/**
 * <p>模块名称： 账户服务JSON转换類
 */
public final class AccountJson extends JsonCodec {
    /**
     * Index order matters: "result" is 0 and "fbExpiredTime" is 14, matching the cases in
     * fromJson, and a key inserted in the middle would shift every later case.
     */
    public AccountJson() {
        super();

        this.inputKeys.add("result");
        this.inputKeys.add("name");
        this.inputKeys.add("mail");
        this.inputKeys.add("fbUid");
        this.inputKeys.add("qqUid");
        this.inputKeys.add("qqToken");
        this.inputKeys.add("weiboUid");
        this.inputKeys.add("weiboToken");
        this.inputKeys.add("money");
        this.inputKeys.add("vipDate");
        this.inputKeys.add("selector");
        this.inputKeys.add("qqExpiredTime");
        this.inputKeys.add("weiboExpiredTime");
        this.inputKeys.add("fbToken");
        this.inputKeys.add("fbExpiredTime");
    }

    @Override
    public String toJson(List dataArray) {
        return null;
    }

    /**
     * Returns a list with one Draft when the reply parses, or an empty list when it does not.
     */
    @Override
    public List fromJson(String strData) {
        List l = new ArrayList();

        Draft d = new Draft();
        try {
            JSONObject j = new JSONObject(strData);
            Iterator i1 = this.inputKeys.iterator();
            while (i1.hasNext()) {
                String s = (String)i1.next();
                // indexOf returns the first match, so a key added twice would always take the case
                // of its first position.
                int i = this.inputKeys.indexOf(s);

                // Only keys present in the reply are copied; the others are left alone.
                if (j.has(s)) {
                    switch (i) {
                        case 0: d.setResult(j.getInt(s)); break;
                        case 1: d.setName(j.getString(s)); break;
                        case 2: d.setMail(j.getString(s)); break;
                        case 3: d.setFbUid(j.getString(s)); break;
                        case 4: d.setQqUid(j.getString(s)); break;
                        case 5: d.setQqToken(j.getString(s)); break;
                        case 6: d.setWeiboUid(j.getString(s)); break;
                        case 7: d.setWeiboToken(j.getString(s)); break;
                        case 8: d.setMoney(j.getInt(s)); break;
                        case 9: d.setVipDate(j.getInt(s)); break;
                        case 10: d.setSelector(j.getInt(s)); break;
                        case 11: d.setQqExpiredTime(j.getString(s)); break;
                        case 12: d.setWeiboExpiredTime(j.getString(s)); break;
                        case 13: d.setFbToken(j.getString(s)); break;
                        case 14: d.setFbExpiredTime(j.getString(s)); break;
                    }
                }
            }

            // A JSONException from any value skips this add, so the caller gets an empty list
            // rather than a partly filled Draft.
            l.add(d);
        } catch (JSONException e) { e.printStackTrace(); }

        return l;
    }
}
