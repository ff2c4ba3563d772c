/*
 * Caches the five text views of one group row so recycled rows skip the lookups.
 */
package com.fensaria.wedo.view.group;

import android.widget.TextView;

/**
 * ViewHolder
 */
final class GroupInfoViewHolder {

    public TextView nameView, countView, levelView, createTimeView, leaderView;

}
