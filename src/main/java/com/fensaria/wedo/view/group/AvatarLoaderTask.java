/*
 * Background job that GroupMsgAdapter.loadAvatar runs on a new thread. It downloads one avatar,
 * caches the bitmap in the board view's avatars map under the user id, and posts what 1 so that
 * the list redraws.
 */
package com.fensaria.wedo.view.group;

import android.graphics.Bitmap;
import android.os.Handler;

import com.fensaria.wedo.view.RemoteImageLoader;

final class AvatarLoaderTask implements Runnable {
	private final String url;
	private final String uid;
	private final Handler handler;
	private GroupMsgAdapter adapter = null;

	AvatarLoaderTask(GroupMsgAdapter inst, String url, String uid, Handler h) {
		this.adapter = inst;
		this.url = url;
		this.uid = uid;
		this.handler = h;
	}

	public final void run() {

		RemoteImageLoader loader = new RemoteImageLoader();
		Bitmap bitmap = loader.loadBitmap(url);

		// A failed download caches and posts nothing. The URL and start time stay recorded, so
		// getView retries once 7000 ms have passed.
		if (bitmap != null) {
			adapter.owner.avatars.put(uid, bitmap);
			handler.sendMessage(handler.obtainMessage(1, null));
		}
	}
}
