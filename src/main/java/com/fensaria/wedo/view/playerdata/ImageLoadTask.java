/*
 * Runnable that downloads a bitmap on a worker thread and stores it in page.pendingIcon. It then
 * sends message code 1, so the handler's thread, not this one, sets the bitmap on the icon view.
 */
package com.fensaria.wedo.view.playerdata;

import android.os.Handler;

import com.fensaria.wedo.view.RemoteImageLoader;

final class ImageLoadTask implements Runnable {
    private final Handler handler;
    private final String url;
    private PlayerDataPage page;

    ImageLoadTask(PlayerDataPage page, String avatarUrl, Handler handler) {
        this.page = page;
        url = avatarUrl;
        this.handler = handler;
    }

    @Override
    public final void run() {
        page.pendingIcon = (new RemoteImageLoader(page.getContext())).loadBitmap(url);
        handler.sendMessage(handler.obtainMessage(1, null));
    }
}
