/*
 * Binds the owner SongListView's songs, a list of Job objects, to rows that show the song name and
 * a settings button. Rows are read live from owner.songs. Each button's tag is refreshed with its
 * row position, so the shared SongButtonListener can find the song.
 */
package com.fensaria.wedo.view.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.model.Job;


/**
 * 群組歌單Adapter
 */
public final class SongListAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private SongListView owner = null;

    SongListAdapter(SongListView owner, Context context) {
        super();
        this.owner = owner;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return owner.songs.size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SongViewHolder holder = null;
        if (convertView == null) {
            holder = new SongViewHolder();
            convertView = inflater.inflate(R.layout.group_row6_0, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.group_row6_0_text_songname);
            holder.settingButton = (Button) convertView.findViewById(R.id.group_row6_0_btn_seting);
            // The listener is attached once per inflated row; it stays correct on reuse because it
            // reads the position from the tag set below.
            holder.settingButton.setOnClickListener(new SongButtonListener(owner));
            convertView.setTag(holder);
        } else {
            holder = (SongViewHolder) convertView.getTag();
        }

        Job job = (Job) owner.songs.get(position);
        String songTitle;
        songTitle = job.getSongName();

        holder.titleView.setText(songTitle);
        // Set on every bind, recycled rows included, so a tap reports the row that is shown now.
        holder.settingButton.setTag(Integer.valueOf(position));

        return convertView;
    }
}
