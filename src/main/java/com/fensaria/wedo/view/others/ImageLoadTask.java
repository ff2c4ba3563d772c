package com.fensaria.wedo.view.others;

import android.os.Handler;

import com.fensaria.wedo.view.RemoteImageLoader;

/**
 * Loads the avatar bitmap into page.avatarBitmap and then sends what 1 to the given handler.
 */
final class ImageLoadTask implements Runnable
{
	/** The final url. */
	private final String url;
	
	/** The handler. */
	private final Handler handler;

	/**
	 * Instantiates a new image load task.
	 * 
	 * @param page the page
	 * @param url the url
	 * @param handler the handler
	 */
	ImageLoadTask(OthersPage0 page, String url, Handler handler)
	{
		this.page = page;
		
		this.url = url;
        this.handler = handler;
    }

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run()
	{
		RemoteImageLoader loader = new RemoteImageLoader(page);
		page.avatarBitmap = loader.loadBitmap(this.url);
		// The message goes out only after avatarBitmap is assigned, so the receiver reads the
		// result of this load.
		handler.sendMessage(handler.obtainMessage(1, null));
	}
	
	/** The page. */
	private OthersPage0 page;
}
