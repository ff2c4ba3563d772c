/*
 * Downloads one avatar on a background thread for GroupMemberAdapter.loadImage. On success the
 * bitmap goes into the detail view's imageBitmapMap under the member's key, and message 1 is sent
 * so the list redraws. If the bitmap is null, nothing is stored or sent, and the row keeps its
 * default picture until getView retries after 7 seconds.
 */
package com.fensaria.wedo.view.group;

import android.graphics.Bitmap;
import android.os.Handler;

import com.fensaria.wedo.view.RemoteImageLoader;

final class ImageDownloadTask implements Runnable {

    private final String imageUrl;
    private final String imageId;
    private final Handler replyHandler;
    private GroupMemberAdapter adapter;

    ImageDownloadTask(GroupMemberAdapter rowAdapter, String requestUrl, String requestId, Handler responseHandler) {
        imageUrl = requestUrl;
        imageId = requestId;
        replyHandler = responseHandler;
        adapter = rowAdapter;
    }

    @Override
    public void run() {
        RemoteImageLoader imageLoader = new RemoteImageLoader(adapter.detailView.getContext());
        Bitmap bitmap = imageLoader.loadBitmap(imageUrl);
        if (bitmap != null) {
        	adapter.detailView.imageBitmapMap.put(imageId, bitmap);
        	replyHandler.sendMessage(replyHandler.obtainMessage(1, null));
        }
    }
}
