/*
 * Caches a song row's title view and settings button.
 */
package com.fensaria.wedo.view.group;

import android.widget.Button;
import android.widget.TextView;

/**
 * 群組歌單ViewHolder
 */
final class SongViewHolder {

    public TextView titleView;
    public Button settingButton;

}
