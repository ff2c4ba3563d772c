/*
 * Applies the outcome of FetchAdTask on the thread that created this handler: message 1 shows the
 * downloaded bitmap in the ad image, message 2 closes the activity, and any other code is ignored.
 */
package com.fensaria.wedo.view;

import android.os.Handler;
import android.os.Message;

final class AdHandler extends Handler
{
    private Advertisement owner;

    AdHandler(Advertisement advertisement)
    {
        owner = advertisement;
    }

    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
		case 1:
			owner.imageView.setImageBitmap(owner.bitmap);
			break;
		case 2:
			owner.finish();
			break;
		default:
			break;		
        }
        super.handleMessage(message);
    }
}
