/*
 * Opens MarketPage1 for a result, passing extras type 1 and title GooglePlay, and delivers the
 * answer to the supplied activity under the request code given at construction.
 */
package com.fensaria.wedo.view.market;

import android.content.Context;
import android.content.Intent;

import com.fensaria.wedo.view.AppActivity;

public final class GooglePlayLauncher {

	private Context			context = null;
	private AppActivity		activity = null;
	private Intent			intent = null;
	private int			requestCode = 0;


	public GooglePlayLauncher(Context context, int code) {
		this.intent = new Intent();

		this.context = context;

		this.requestCode = code;
		// The context must be an AppActivity, or this cast throws ClassCastException.
		this.activity = (AppActivity)this.context;
	}

	public final void startGooglePlay() {
		this.intent.putExtra("type", 1);
		this.intent.putExtra("title", "GooglePlay");
		this.intent.setClass(this.context, MarketPage1.class);
		this.activity.startActivityForResult(this.intent, this.requestCode);
	}
}
