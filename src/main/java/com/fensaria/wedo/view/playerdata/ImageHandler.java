/*
 * Turns messages about the player's avatar into UI work on PlayerDataPage, using its
 * package-private fields directly. Code 1 puts the bitmap held in pendingIcon into the icon view.
 * Codes 2 and 3 take a picture URL from the message bundle, and code 4 builds one from the stored
 * Facebook id; each hands its URL to loadPicture, whose background task later sends code 1 back
 * through page.imageHandler.
 */
package com.fensaria.wedo.view.playerdata;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.social.FacebookLogin;

final class ImageHandler extends Handler {
    private PlayerDataPage page;

    ImageHandler(PlayerDataPage page) {
        this.page = page;
    }

    @Override
    public final void handleMessage(Message message) {
        page.logger.logError("ImgHandler:");
        switch (message.what) {
            case 1:
                page.icon.setImageBitmap(page.pendingIcon);
                break;

            // Nothing is loaded when the bundle lacks the expected key, so the icon keeps its
            // current image.
            case 2:
                Bundle bundle = message.getData();
                if (bundle.containsKey("figureurl_qq_2")) {
                    String url = bundle.getString("figureurl_qq_2");
                    page.loadPicture(url, page.imageHandler);
                }
                break;

            case 3:
                Bundle bundle1 = message.getData();
                if (bundle1.containsKey("avatar_large")) {
                    String url1 = bundle1.getString("avatar_large");
                    page.loadPicture(url1, page.imageHandler);
                }
                break;

            case 4:
                String avatarUrl = FacebookLogin.buildAvatarUrl(page.prefs.getString2("FB_UUID"));
                page.loadPicture(avatarUrl, page.imageHandler);
                break;
        }
        super.handleMessage(message);
    }
}
