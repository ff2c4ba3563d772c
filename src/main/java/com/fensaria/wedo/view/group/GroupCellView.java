/*
 * Builds one list cell from the group_cell1_1 layout and hands its four child views to a view
 * holder. createView must run before bindCell, because bindCell copies whatever the fields hold,
 * and they are null until inflation.
 */
package com.fensaria.wedo.view.group;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.view.BaseView;

public final class GroupCellView extends BaseView {
	private View rootView = null;
	private ImageView thumbView = null;	
	private TextView nameView = null;
	private TextView timeView = null;
	private TextView contentView = null;

	public GroupCellView(Context context) {
		this.init(context);
	}

	@Override
	public final View createView() {
		this.rootView = this.getInflater().inflate(
				R.layout.group_cell1_1, null);
		this.thumbView = (ImageView) this.rootView.findViewById(R.id.group_cell1_1_image);
		this.nameView = (TextView) this.rootView.findViewById(R.id.group_cell1_1_name);
		this.timeView = (TextView) this.rootView.findViewById(R.id.group_cell1_1_time);
		this.contentView = (TextView) this.rootView.findViewById(R.id.group_cell1_1_content);
		return this.rootView;
	}

	/**
	 * Sets avatar, name, time and message on the given holder and returns that same holder
	 * instance.
	 */
	public final GroupMsgViewHolder bindCell(GroupMsgViewHolder holder) {
		holder.avatar = this.thumbView;
		holder.name = this.nameView;
		holder.time = this.timeView;
		holder.message = this.contentView;
		return holder;
	}
}
