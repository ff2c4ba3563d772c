/*
 * Requests a group's song data by group id and parses the reply into a Cache. toJson expects the
 * first list element to be the group id as an Integer. fromJson copies result, groupSong,
 * groupSongTime and song_level, and hands the members value to parseSongMap. parseSongMap builds a
 * map from integer member key to a Placeholder that holds name and song_score. Each key's position
 * in its list chooses the switch case.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Cache;
import com.fensaria.wedo.model.Placeholder;

/**
 * <p>模块名称： 群組歌曲服务JSON转换類
 */
public final class GroupSongJson extends JsonCodec {

    /**
     * inputKeys indices 0 to 4 line up with the cases in fromJson; the reply key "song_level" goes
     * to setSongLevel.
     */
    public GroupSongJson() {
        super();

        this.inputKeys.add("result");
        this.inputKeys.add("members");
        this.inputKeys.add("groupSong");
        this.inputKeys.add("groupSongTime");
        this.inputKeys.add("song_level");

        this.outputKeys.add("idGroup");
    }


    @Override
    public String toJson(List dataArray) {

        JSONObject j = new JSONObject();

        String str = "";
        int i;

        // An empty list yields "" rather than "{}"; a list holding 7 yields {"idGroup":7}.
        if (0 < dataArray.size()) {
            // A non-Integer element fails the cast, and a null element fails unboxing with
            // NullPointerException.
            i = (Integer)dataArray.get(0);

            try {
                Iterator i1 = this.outputKeys.iterator();
                while (i1.hasNext()) {
                    String s = (String)i1.next();
                    int j1 = this.outputKeys.indexOf(s);

                    switch (j1) {
                        case 0:
                            j.put("idGroup", i);
                            break;
                    }
                }
            } catch (JSONException e) { e.printStackTrace(); }
            str = j.toString();
        }

        return str;
    }


    @Override
    public List fromJson(String strData) {
        Cache p = new Cache();
        List l = new ArrayList();

        try {
            JSONObject j = new JSONObject(strData);
            Iterator i1 = this.inputKeys.iterator();
            while (i1.hasNext()) {
                String s = (String)i1.next();
                if (j.has(s)) {
                    int i = this.inputKeys.indexOf(s);

                    switch (i) {
                        case 0: p.setResult(j.getInt(s)); break;
                        // members is fetched as a string and parsed again inside parseSongMap.
                        case 1: p.setMembers(parseSongMap(j.getString(s))); break;
                        case 2: p.setGroupSong(j.getInt(s)); break;
                        case 3: p.setGroupSongTime(j.getInt(s)); break;
                        case 4: p.setSongLevel(j.getInt(s)); break;
                    }
                }
            }
            // Skipped when parsing throws, so the caller then receives an empty list.
            l.add(p);
        }
        catch (JSONException e) { e.printStackTrace(); }

        return l;
    }

    /**
     * Each key of the members object must be a decimal integer string. Each value is an object,
     * read as a string and parsed again, with optional name and song_score fields.
     */
    private static Map parseSongMap(String jsonStr) {
        List keys = new ArrayList();
        keys.add("name");
        keys.add("song_score");

        Map songMap = new HashMap();
        try {
            JSONObject j = new JSONObject(jsonStr);
            Iterator i1 = j.keys();
            while (i1.hasNext()) {
                String s = (String)i1.next();

                JSONObject j1 = new JSONObject(j.getString(s));
                // A missing name or song_score leaves that Placeholder field at its default.
                Placeholder s1 = new Placeholder();

                Iterator i2 = keys.iterator();
                while (i2.hasNext()) {
                    String s2 = (String) i2.next();
                    int i = keys.indexOf(s2);

                    if (j1.has(s2)) {
                        switch (i) {
                            case 0: s1.setName(j1.getString(s2)); break;
                            case 1: s1.setSongScore(j1.getInt(s2)); break;
                        }
                    }
                }
                // The key "12" becomes map key 12; a non-numeric key makes Integer.valueOf throw
                // NumberFormatException, which the JSONException handler does not catch.
                songMap.put(Integer.valueOf(s), s1);
            }
        }
        catch (JSONException e) { e.printStackTrace(); }

        return songMap;
    }
}
