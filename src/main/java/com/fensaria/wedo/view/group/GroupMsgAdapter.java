/*
 * List adapter for the message board, where each row is a Map of strings such as name, timeCreate,
 * message, commUid, selector and commToken. Avatars are resolved per commUid through maps shared
 * on the owner view. A cached bitmap is shown at once, a recorded URL is retried after a timeout,
 * and an unknown user starts a lookup chosen by selector.
 */
package com.fensaria.wedo.view.group;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fensaria.wedo.R;
import com.fensaria.wedo.social.FacebookLogin;
import com.fensaria.wedo.social.SinaLogin;
import com.fensaria.wedo.social.TencentLogin;
import com.fensaria.wedo.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class GroupMsgAdapter extends BaseAdapter {
	
	private List items = null;
	GroupMsgBoardView owner;
	Handler avatarHandler;

	GroupMsgAdapter(GroupMsgBoardView owner) {
		super();
		this.owner = owner;
		this.items = new ArrayList();
		avatarHandler = new GroupAdapterHandler(this);
	}
	
	/**
	 * The time and URL are recorded before the thread starts, so rows bound while the download
	 * runs take the timeout branch of getView instead of starting another request.
	 */
	public final void loadAvatar(String uid, String url, Handler handler) {
		owner.avatarTimes.put(uid, (new Date()).getTime());
		owner.avatarUrls.put(uid, url);
		owner.pendingUids.add(uid);

		Thread th = new Thread(new AvatarLoaderTask(this, url, uid, handler));
		th.start();
	}

	/**
	 * Keeps the given list itself, so addItem later appends to the caller's list.
	 */
	public final void setItems(List old) {
		items = old;
		this.notifyDataSetChanged();
	}

	public final void addItem(Map item) {
		items.add(item);
		this.notifyDataSetChanged();
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View cellView, ViewGroup parent) {

		GroupMsgViewHolder holder = null;
		if (cellView == null) {
			owner.logger.logError("view is null");
			GroupCellView viewBuilder = new GroupCellView(owner.getContext());
			holder = viewBuilder.bindCell(new GroupMsgViewHolder());
			cellView = viewBuilder.getView();
			cellView.setTag(holder);

		} else { holder = (GroupMsgViewHolder) cellView.getTag(); }

		Map data = (Map) items.get(position);
		holder.name.setText((CharSequence) data.get("name"));
		// timeCreate, and selector below, must be numeric strings, because Integer.parseInt throws
		// otherwise.
		holder.time.setText(DateFormatter.getInstance().formatShortDateTime(Integer.parseInt((String) data.get("timeCreate"))));
		holder.message.setText((CharSequence) data.get("message"));
	 	// The default image is set first so that a recycled cell does not keep the previous user's
	 	// avatar while this one loads.
	 	holder.avatar.setImageResource(R.drawable.pic_default01);
	 
		if (owner.avatars.containsKey(data.get("commUid"))) { 	 
				holder.avatar.setImageBitmap((Bitmap) owner.avatars.get(data.get("commUid")));  
		} else if (owner.avatarUrls.containsKey(data.get("commUid"))) { 
			long now = (new Date()).getTime();
			long sent = (Long)owner.avatarTimes.get(data.get("commUid"));
			// loadAvatar sets the time and URL together, so the cast finds a value. A retry needs
			// more than 7000 ms since the last attempt: with an attempt at 1000 ms, a bind at 8000
			// ms does nothing and a bind at 8001 ms reloads.
			if (now - sent > 7000L) {
				String url = (String) owner.avatarUrls.get(data.get("commUid"));
				this.loadAvatar((String) data.get("commUid"), url, avatarHandler);
			}
		} else {
			int selector = Integer.parseInt((String) data.get("selector"));
			// Selector 1 loads a URL built from the uid. Selectors 2 and 3 pass avatarHandler to a
			// login helper, and that handler's what 2 and what 3 cases start the download. Other
			// values leave the default image.
			switch (selector) {
			case 1: 
				new FacebookLogin(owner.getContext());
				String url = FacebookLogin.buildAvatarUrl((String) data.get("commUid"));
				this.loadAvatar((String) data.get("commUid"), url, avatarHandler);
				break;

			case 2:  
				new TencentLogin(owner.getContext()).fetchProfile((String) data.get("commToken"), (String) data.get("commUid"), avatarHandler);
				break;
				
			case 3: 
				new SinaLogin(owner.getContext()).requestUserInfo((String) data.get("commToken"), (String) data.get("commUid"), avatarHandler);
				break;	
				
			}
		} 
		return cellView;
	}


}
