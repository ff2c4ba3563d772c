/*
 * Caches the four views of one board row; GroupMsgAdapter.getView keeps it in the row's tag and
 * reuses it when rebinding.
 */
package com.fensaria.wedo.view.group;

import android.widget.ImageView;
import android.widget.TextView;

public final class GroupMsgViewHolder {

	public ImageView avatar = null;
	public TextView name = null;
	public TextView time = null;
	public TextView message = null;

}
