/*
 * Runs on the adapter's handler thread and reacts to three message kinds. Message 1 redraws the
 * list after a bitmap is stored. Messages 2 and 3 read a bundle and, if it has the image URL key
 * for that kind, start a download keyed by the bundle's "id", whose completion later arrives as
 * message 1. Other codes, and bundles without the key, only reach the superclass.
 */
package com.fensaria.wedo.view.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ImageLoadHandler extends Handler {

    private GroupMemberAdapter adapter;

    ImageLoadHandler(GroupMemberAdapter imageAdapter) {
        adapter = imageAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                adapter.notifyDataSetChanged();
                break;
            case 2:
                Bundle data = msg.getData();
                if (data.containsKey("figureurl_qq_2")) {
                	adapter.loadImage(data.getString("id"), data.getString("figureurl_qq_2"), adapter.imageHandler);
                }
                break;
            case 3:
                Bundle data3 = msg.getData();
                if (data3.containsKey("avatar_large")) {
                	adapter.loadImage(data3.getString("id"), data3.getString("avatar_large"), adapter.imageHandler);
                }
                break;                
        }
        
        super.handleMessage(msg);
    }
}
