/*
 * Parses a user profile reply into a Document. The constructor lists 34 reply keys. fromJson walks
 * them in order and uses each key's position as the switch case that picks the Document setter, so
 * the add order and the case numbers must stay aligned. Most fields are ints; "others" and
 * "hidden_song" are longs, and ex_song, achieve and cloth are int arrays copied into lists. Unlike
 * the other codecs here, a parse failure returns null instead of an empty list.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Document;

/**
 * <p>模块名称： 用户资料服务JSON转换類
 */
public final class UserInfoJson extends JsonCodec {
    /**
     * Indices run from "result" at 0 to "serverGMTweek" at 33. JSON names with underscores map to
     * camel-case setters, e.g. "coop_win_num" at 9 goes to setCoopWinNum.
     */
    public UserInfoJson() {
        super();
        this.inputKeys.add("result");
        this.inputKeys.add("nickname");
        this.inputKeys.add("level");
        this.inputKeys.add("exp");
        this.inputKeys.add("crystal");
        this.inputKeys.add("status");
        this.inputKeys.add("grade_honor");
        this.inputKeys.add("strength");
        this.inputKeys.add("grade_coop");
        this.inputKeys.add("coop_win_num");
        this.inputKeys.add("coop_lose_num");
        this.inputKeys.add("coop_keepwin_num");
        this.inputKeys.add("grade_fight");
        this.inputKeys.add("win_num");
        this.inputKeys.add("lose_num");
        this.inputKeys.add("keepwin_num");
        this.inputKeys.add("combe_hard2");
        this.inputKeys.add("combe_hard3");
        this.inputKeys.add("combe_hard4");
        this.inputKeys.add("cur_combo");
        this.inputKeys.add("max_combo");
        this.inputKeys.add("finish_area");
        this.inputKeys.add("ai");
        this.inputKeys.add("others");
        this.inputKeys.add("idGroup");
        this.inputKeys.add("hidden_song");
        this.inputKeys.add("we_ticket");
        this.inputKeys.add("ex_song");
        this.inputKeys.add("rank_fight");
        this.inputKeys.add("rank_coop");
        this.inputKeys.add("achieve");
        this.inputKeys.add("cloth");
        this.inputKeys.add("serverGMTtime");
        this.inputKeys.add("serverGMTweek");
    }


    @Override
    public String toJson(List dataArray) {
        return null;
    }


    /**
     * Returns a one-element list holding the Document, or null if any present value fails to
     * parse.
     */
    @Override
    public List fromJson(String strData) {
        List l = new ArrayList();

        try {
            JSONObject j = new JSONObject(strData);
            Document p = new Document();

            Iterator i1 = inputKeys.iterator();
            while (i1.hasNext()) {
                String s = (String)i1.next();

                // isNull skips keys that are missing or JSON null, so those Document fields keep
                // their defaults.
                if (!j.isNull(s)) {
                    int i = inputKeys.indexOf(s);

                    switch (i) {
                        case 0: p.setResult(j.getInt(s)); break;
                        case 1: p.setNickname(j.getString(s)); break;
                        case 2: p.setLevel(j.getInt(s)); break;
                        case 3: p.setExp(j.getInt(s)); break;
                        case 4: p.setCrystal(j.getInt(s)); break;
                        case 5: p.setStatus(j.getInt(s)); break;
                        case 6: j.getInt(s); break;
                        case 7: p.setStrength(j.getInt(s)); break;
                        case 8: p.setGradeCoop(j.getInt(s)); break;
                        case 9: p.setCoopWinNum(j.getInt(s)); break;
                        case 10: p.setCoopLoseNum(j.getInt(s)); break;
                        case 11: p.setCoopKeepwinNum(j.getInt(s)); break;
                        case 12: p.setGradeFight(j.getInt(s)); break;
                        case 13: p.setWinNum(j.getInt(s)); break;
                        case 14: p.setLoseNum(j.getInt(s)); break;
                        case 15: p.setKeepwinNum(j.getInt(s)); break;
                        case 16: p.setCombeHard2(j.getInt(s)); break;
                        case 17: p.setCombeHard3(j.getInt(s)); break;
                        case 18: p.setCombeHard4(j.getInt(s)); break;
                        case 19: p.setCurCombo(j.getInt(s)); break;
                        case 20: p.setMaxCombo(j.getInt(s)); break;
                        case 21: p.setFinishArea(j.getInt(s)); break;
                        case 22: p.setAi(j.getInt(s)); break;
                        // others and hidden_song are read as long, so values outside the int range
                        // fit.
                        case 23: p.setOthers(j.getLong(s)); break;
                        case 24: p.setIdGroup(j.getInt(s)); break;
                        case 25: p.setHiddenSong(j.getLong(s)); break;
                        case 26: p.setWeTicket(j.getInt(s)); break;
                        // Each array element is read with getInt and boxed, so [3,5] becomes
                        // Integer 3 then 5 in the same order. A non-array value or a non-integer
                        // element throws and aborts the whole parse.
                        case 27: List exSongList = new ArrayList();
                            JSONArray j2 = j.getJSONArray(s);
                            for (int i2 = 0; i2 < j2.length(); i2++) exSongList.add(Integer.valueOf(j2.getInt(i2)));
                            p.setExSong(exSongList);
                            break;
                        case 28: p.setRankFight(j.getInt(s)); break;
                        case 29: p.setRankCoop(j.getInt(s)); break;
                        case 30: List achieveList = new ArrayList();
                            JSONArray j3 = j.getJSONArray(s);
                            for (int i3 = 0; i3 < j3.length(); i3++) achieveList.add(Integer.valueOf(j3.getInt(i3)));
                            p.setAchieve(achieveList);
                            break;
                        case 31: List clothList = new ArrayList();
                            JSONArray j4 = j.getJSONArray(s);
                            for (int i4 = 0; i4 < j4.length(); i4++) clothList.add(Integer.valueOf(j4.getInt(i4)));
                            p.setCloth(clothList);
                            break;
                        case 32: p.setServerGmtTime(j.getInt(s)); break;
                        case 33: p.setServerGmtWeek(j.getInt(s)); break;
                    }
                }
            }
            // Added only when every present key parsed.
            l.add(p);
        } catch (JSONException e) {
            System.out.println("FetchMbUserInfoJSON Parse ERROR:" + strData);
            System.out.println(e.getLocalizedMessage());
            // This path returns null and drops the partly filled Document, so callers must check
            // for null as well as for an empty list.
            return null;
        }

        return l;
    }

}
