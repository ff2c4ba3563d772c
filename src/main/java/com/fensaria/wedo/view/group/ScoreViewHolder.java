/*
 * Caches a score board cell's name and score text views.
 */
package com.fensaria.wedo.view.group;

import android.widget.TextView;

/**
 * 計分板ViewHolder
 */
final class ScoreViewHolder {

    public TextView nameView;
    public TextView scoreView;

}
