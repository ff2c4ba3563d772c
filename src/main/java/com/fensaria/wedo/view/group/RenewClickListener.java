/*
 * Handles taps on the end-time row, which only managers get. It decodes the cached market list
 * from preferences, picks the first item whose serial number ends in "202002", and starts
 * MarketPage2 for a result with that item under "data" and request code 49. It does not check
 * isExpired, and when nothing matches the extra is null.
 */
package com.fensaria.wedo.view.group;

import android.content.Intent;
import android.view.View;

import com.fensaria.wedo.json.MarketItem;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.market.MarketPage2;

import java.util.List;

final class RenewClickListener implements View.OnClickListener {
	private GroupDetailView groupView;

	RenewClickListener(GroupDetailView groupView) {
		this.groupView = groupView;
	}

	@Override
	public void onClick(View v) {
		UserPrefs mPrefs = new UserPrefs(groupView.getContext());
		String b_decode = groupView.stringHelper.decodeBase64(mPrefs.getString2("MarketList"));
		List allLists = groupView.parser.parse(groupView.platformUtils.Cmd.mbMarketList , b_decode);
		MarketItem media = null;
		if(allLists.size() > 0){
			for(int i = 0 ; i < allLists.size() ; i++){
				if(((MarketItem)allLists.get(i)).getSerialNo().endsWith("202002")){
					media = (MarketItem) allLists.get(i);
					break;
				}
			}
		}
		
		Intent intent = new Intent() ;
		intent.putExtra("data", media);
		intent.setClass(groupView.getContext(), MarketPage2.class);
      	groupView.getActivity().startActivityForResult(intent, 49);
		
	}

}
