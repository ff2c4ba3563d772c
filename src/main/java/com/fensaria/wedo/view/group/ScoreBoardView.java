/*
 * Builds a score board from a map of players. createView keeps the players whose status is 0,
 * sorts them by song score from highest to lowest and hands the list to a ScoreBoardAdapter.
 */
package com.fensaria.wedo.view.group;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.model.Placeholder;
import com.fensaria.wedo.view.BaseView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/***
 * 計分板
 */
public final class ScoreBoardView extends BaseView {

    private View rootView = null;
    private Map groupMap = null;
    private ScoreBoardAdapter adapter = null;

    public ScoreBoardView(Context context, Map map) {
        groupMap = map;
        init(context);
    }

    /**
     * Sorts in place by walking adjacent pairs: when the left score is lower, the pair swaps and
     * the index steps back; otherwise the index steps forward. Equal scores never swap, so ties
     * keep their order. For example, [10, 30, 20] becomes [30, 10, 20] and then [30, 20, 10]. An
     * empty list is returned unchanged.
     */
    private static List sortByScore(List dataList) {
        for (int i = 0; i < dataList.size(); ) {
            if (i != 0) {
                Placeholder g1 = (Placeholder) dataList.get(i - 1);
                Placeholder g2 = (Placeholder) dataList.get(i);
                if (g1.getSongScore() < g2.getSongScore()) {
                    dataList.set(i - 1, g2);
                    dataList.set(i, g1);
                    i--;
                } else {
                    i++;
                }
            } else {
                i++;
            }
        }
        return dataList;
    }

    @Override
    public final View createView() {
        rootView = getInflater().inflate(R.layout.group_row6_1, null);
        ListView listView = (ListView) rootView.findViewById(R.id.group_row6_1_listview);
        listView.setSelector(R.color.White);

        Iterator iterator = groupMap.keySet().iterator();
        List players = new ArrayList();
        while (iterator.hasNext()) {
            Placeholder p = (Placeholder) groupMap.get(iterator.next());
            if (p.getStatus() == 0) {
                players.add(p);
            }
        }

        List dataList = sortByScore(players);

        adapter = new ScoreBoardAdapter(this, dataList);
        listView.setAdapter(adapter);

        return rootView;
    }

}
