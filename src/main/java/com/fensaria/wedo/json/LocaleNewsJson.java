/*
 * Requests news for a locale and parses the reply into a Section. toJson writes the locale of the
 * first Section in the list. fromJson copies result and turns the news array into a list of maps
 * through parseNewsArray. Key positions in outputKeys and inputKeys select the switch cases.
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

import com.fensaria.wedo.model.Section;

/**
 * <p>模块名称： 新闻管理服务JSON转换類
 */
public final class LocaleNewsJson extends JsonCodec {
    public LocaleNewsJson() {
        super();

        outputKeys.add("locale");

        inputKeys.add("result");
        inputKeys.add("news");
    }


    @Override
    public String toJson(List dataArray) {

        Section n = null;
        if (0 < dataArray.size()) {
            n = (Section)dataArray.get(0);
        }

        JSONObject j = null;
        if (n != null) {
            try {
                j = new JSONObject();

                Iterator i1 = outputKeys.iterator();
                while (i1.hasNext()) {
                    String s = (String)i1.next();
                    int i = outputKeys.indexOf(s);

                    switch (i) {
                        case 0: j.put(s, n.getLocale()); break;
                    }
                }
            }
            catch (JSONException e) { e.printStackTrace(); }
        }

        // An empty list leaves j null, which produces "{}".
        return j == null ? "{}" : j.toString();
    }

    @Override
    public List fromJson(String strData) {
        Section n = new Section();
        List l = new ArrayList();
        try {
            JSONObject j = new JSONObject(strData);

            Iterator i1 = inputKeys.iterator();
            while (i1.hasNext()) {
                String s = (String)i1.next();
                if (j.has(s)) {
                    int i = inputKeys.indexOf(s);

                    switch (i) {
                        case 0: n.setResult(j.getInt(s)); break;
                        // news must be a JSON array; any other type throws and leaves the returned
                        // list empty.
                        case 1: n.setNews(parseNewsArray(j.getJSONArray(s))); break;
                    }
                }
            }

            // Reached only when every present key parsed.
            l.add(n);
        }
        catch (JSONException e) { e.printStackTrace(); }

        return l;
    }

    /**
     * Each array element must be an object whose date, title and link can be read as strings, and
     * each becomes a map with those three keys.
     */
    private static List parseNewsArray(JSONArray j) {
        List newsList = new ArrayList();
        List keys = new ArrayList();
        keys.add("date");
        keys.add("title");
        keys.add("link");

        try {
            for (int i = 0; i < j.length(); i++) {
                Map m = new HashMap();

                JSONObject t = j.getJSONObject(i);
                Iterator i2 = keys.iterator();
                while (i2.hasNext()) {
                    String s = (String)i2.next();
                    // There is no has() check here, so an element missing any of the three keys
                    // throws.
                    m.put(s, t.getString(s));
                }

                newsList.add(m);
            }
        }
        catch (JSONException e) { e.printStackTrace(); }

        return newsList;
    }
}
