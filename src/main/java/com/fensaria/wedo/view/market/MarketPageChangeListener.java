package com.fensaria.wedo.view.market;

import android.support.v4.view.bc;

final class MarketPageChangeListener implements bc {

	private MarketFragment owner;

	private MarketPageChangeListener(MarketFragment owner) {
		this.owner = owner;
	}

	MarketPageChangeListener(MarketFragment owner, byte marker) {
		this(owner);
	}

	@Override
	public final void b(final int state) {
	}

	@Override
	public final void a(final int position, final float offset) {

	}

	@Override
	public final void a(final int index) {
		this.owner.currentTab = index;
		this.owner.getActivity().getSupportActionBar()
				.setSelectedNavigationItem(index);
	}
}
