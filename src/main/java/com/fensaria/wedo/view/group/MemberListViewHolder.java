/*
 * Caches a member cell's three text views and its settings button for reuse.
 */
package com.fensaria.wedo.view.group;

import android.widget.Button;
import android.widget.TextView;

/**
 * 成員列表ViewHolder
 */
final class MemberListViewHolder {

    public TextView nameView, popView, timeView;
    public Button settingButton;

}
