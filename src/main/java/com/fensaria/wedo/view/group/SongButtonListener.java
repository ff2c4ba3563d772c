/*
 * Reports the song number of a tapped song row. The clicked button's tag holds its row position,
 * set on each bind, and that position indexes the owner's songs list to find the Job.
 */
package com.fensaria.wedo.view.group;

import android.view.View;

import com.fensaria.wedo.model.Job;

/**
 * 群組歌曲列表ListItem的onClick事件
 */
final class SongButtonListener implements View.OnClickListener {

    private SongListView owner = null;

    SongButtonListener(SongListView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Object objCell = v.getTag();
        int idxCell = ((Integer) objCell).intValue();
        Job job = (Job) owner.songs.get(idxCell);
        int idSong = job.getSongNo();
        owner.callback.onSelected(idSong);
    }
}
