package com.fensaria.wedo.view.group;

import android.widget.Button;
import android.widget.TextView;

/**
 * 群組列表ViewHolder
 */
final class GroupListViewHolder {

    public TextView nameView, popView, timeView;
    public Button settingButton;

}
