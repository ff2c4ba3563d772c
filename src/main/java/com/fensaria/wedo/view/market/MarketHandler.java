/*
 * Applies purchase-info results: message 11 saves the money and VIP date from userInfo into
 * preferences and refreshes every page, and message 9999 shows a network-error toast.
 */
package com.fensaria.wedo.view.market;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fensaria.wedo.R;

final class MarketHandler extends Handler {

	private MarketFragment owner;

	MarketHandler(MarketFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(final Message message) {
		switch (message.what) {
		case 11: {
			this.owner.userPrefs.putInt("PREF_UserMoney", this.owner.userInfo
					.getMoney());
			this.owner.userPrefs.putInt("PREF_UserVipDate", this.owner.userInfo
					.getVipDate());
			this.owner.refreshAdapters();
			break;
		}
		case 9999: {
			Toast.makeText(this.owner.getContext(), R.string.qrcode_Msg_NetError, Toast.LENGTH_SHORT).show();
			break;
		}
		}
		super.handleMessage(message);
	}
}
