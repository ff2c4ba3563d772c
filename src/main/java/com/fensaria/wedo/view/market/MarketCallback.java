/*
 * Lets the market pages ask MarketFragment to redraw balances: only onRefresh acts, by calling
 * refreshAdapters, and the data, progress and result events are ignored.
 */
package com.fensaria.wedo.view.market;

import com.fensaria.wedo.callback.ResultCallback;

final class MarketCallback implements ResultCallback {

	private MarketFragment owner;

	MarketCallback(MarketFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onData(final Object data) {

	}

	@Override
	public final void onProgress(final int progress, final int temp) {

	}

	@Override
	public final void onRefresh() {
		this.owner.refreshAdapters();
	}

	@Override
	public final void onResult(final int result) {
	}
}
