package com.fensaria.wedo.view.group;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.view.BaseView;

public final class RowViewFactory extends BaseView {
	private View rootView = null;
	private ImageView avatarView = null;
	private TextView titleText = null;
	private TextView subtitleText = null;

	public RowViewFactory(Context context) {
		this.init(context);
	}

	@Override
	public final View createView() {
		if (this.rootView == null) {
			this.rootView = this.getInflater().inflate(R.layout.group_cell1_0, null);
			this.avatarView = (ImageView) this.rootView.findViewById(R.id.group_cell1_0_image);
			this.titleText = (TextView) this.rootView.findViewById(R.id.group_cell1_0_title);
			this.subtitleText = (TextView) this.rootView.findViewById(R.id.group_cell1_0_subtitle);
		}
		return this.rootView;
	}

	public final GroupMemberViewHolder attachHolder(GroupMemberViewHolder holder) {
		holder.avatarView = this.avatarView;
		holder.titleText = this.titleText;
		holder.subtitleText = this.subtitleText;
		return holder;
	}
}
