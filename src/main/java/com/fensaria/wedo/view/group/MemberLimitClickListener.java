/*
 * Handles taps on the member-limit row, which only managers get. An expired group gets the
 * information alert. Otherwise the cached market list is decoded, the first item whose serial
 * number ends in "202006" is chosen, and MarketPage2 is started for a result with that item under
 * "data" and request code 49. If no item matches, null is passed as the extra.
 */
package com.fensaria.wedo.view.group;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.MarketItem;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.market.MarketPage2;

import java.util.List;

final class MemberLimitClickListener implements View.OnClickListener {
	private GroupDetailView groupView;

	MemberLimitClickListener(GroupDetailView groupView) {
		this.groupView = groupView;
	}

	@Override
	public void onClick(View v) {
		if (groupView.isExpired) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					groupView.getContext());
			alertDialog.setIcon(R.drawable.information_icon);
			alertDialog.setTitle(R.string.group_datelimit);

			alertDialog.setPositiveButton(groupView.getActivity()
					.getResources().getString(R.string.com_sure),
					new DismissDialogListener());

			alertDialog.create().show();
		} else {
			UserPrefs mPrefs = new UserPrefs(groupView.getContext());
			// The market list is stored in preferences as base64 and parsed with the mbMarketList
			// command, the same way RenewClickListener reads it.
			String b_decode = groupView.stringHelper.decodeBase64(mPrefs
					.getString2("MarketList"));
			List allLists = groupView.parser.parse(
					groupView.platformUtils.Cmd.mbMarketList,
					b_decode);
			MarketItem media = null;
			if (allLists.size() > 0) {
				for (int i = 0; i < allLists.size(); i++) {
					if (((MarketItem) allLists.get(i)).getSerialNo()
							.endsWith("202006")) {
						media = (MarketItem) allLists.get(i);
						break;
					}
				}
			}

			Intent intent = new Intent();
			intent.putExtra("data", media);
			intent.setClass(groupView.getContext(), MarketPage2.class);
			groupView.getActivity().startActivityForResult(intent, 49);
		}

	}

}
