/*
 * When run, finishes the given WeDo activity and then starts WeDoApp from it through an explicit
 * Intent.
 */
package com.fensaria.wedo;

import android.content.Intent;

final class FinishAndOpenRunnable implements Runnable {

	private WeDo activity;

	FinishAndOpenRunnable(WeDo activity) {
		this.activity = activity;

	}

	public final void run() {
		this.activity.finish();
		Intent intent = new Intent(this.activity, WeDoApp.class);
		this.activity.startActivity(intent);

	}
}
