/*
 * Shows a group's song list. The Job list given to the constructor is kept in songs, where
 * SongListAdapter reads it to build rows. SongButtonListener reads the same list on taps and
 * passes the song number to callback.
 */
package com.fensaria.wedo.view.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.callback.ResultCallback;
import com.fensaria.wedo.view.BaseView;

import java.util.List;

/**
 * 群組歌單
 */
public final class SongListView extends BaseView {

    private View rootView = null;
    List songs = null;
    private ListView listView;

    private SongListAdapter adapter = null;

    ResultCallback callback = null;

    public SongListView(Context context, List list, ResultCallback callback) {
        this.callback = callback;
        songs = list;
        init(context);
    }

    @Override
    public final View createView() {
        rootView = getInflater().inflate(R.layout.base_linearlayout, null);
        LinearLayout baseLayout = (LinearLayout) rootView.findViewById(R.id.baseLinearLayout);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Built in code at full width with its height wrapping the content, with a white
        // background and a white selector.
        listView = new ListView(getContext());
        listView.setLayoutParams(params);
        listView.setBackgroundColor(getActivity().getResources().getColor(
                R.color.White));
        listView.setSelector(R.color.White);

        adapter = new SongListAdapter(this, getContext());
        listView.setAdapter(adapter);

        baseLayout.addView(listView);

        return rootView;
    }

}
