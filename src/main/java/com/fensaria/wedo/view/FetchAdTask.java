/*
 * Downloads the image at the first URL of the advertisement on a background thread and stores it
 * in the activity. It then posts message 1 to show the image, or message 2 to close the screen
 * when no bitmap came back.
 */
package com.fensaria.wedo.view;

final class FetchAdTask implements Runnable
{
    private Advertisement owner;

    FetchAdTask(Advertisement advertisement)
    {
    	owner = advertisement;
    }
    
    public final void run()
    {
        RemoteImageLoader remoteImageLoader = new RemoteImageLoader();
        owner.bitmap = remoteImageLoader.loadBitmap((String)owner.urls.get(0));
        if (owner.bitmap != null) {
        	owner.handler.sendMessage(owner.handler.obtainMessage(1, null));
        } else {
        	owner.handler.sendMessage(owner.handler.obtainMessage(2, null));
        }
    }
}
