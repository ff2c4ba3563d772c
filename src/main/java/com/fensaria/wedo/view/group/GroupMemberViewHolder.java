/*
 * Holds one list row's avatar and text views. GroupMemberAdapter keeps it as the row's tag so
 * recycled rows can reuse them.
 */
package com.fensaria.wedo.view.group;

import android.widget.ImageView;
import android.widget.TextView;

public final class GroupMemberViewHolder {
	public ImageView avatarView = null;
	public TextView titleText = null;
	public TextView subtitleText = null;
}
