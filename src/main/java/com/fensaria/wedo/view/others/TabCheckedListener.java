/*
 * When the user taps a tab, moves OthersPage1's ViewPager to the matching page: purchase 0, buy 1,
 * service 2.
 */
package com.fensaria.wedo.view.others;

import android.widget.RadioGroup;

import com.fensaria.wedo.R;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
	private OthersPage1 page;
	
	TabCheckedListener(OthersPage1 _page) {
		
		page = _page;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		
		// skip moving the pager when the check came from a page swipe
		if (!page.pageSelectedByPager) {
			switch (checkedId) {
				
				case R.id.others_page1_radio_purchase: {
					page.viewPager.setCurrentItem(0);
				} break;
				
				case R.id.others_page1_radio_buy: {
					page.viewPager.setCurrentItem(1);
				} break;
				
				case R.id.others_page1_radio_service: {
					page.viewPager.setCurrentItem(2);
				} break;
				
				default : break;
			}
		}
		
		// Cleared on every call, so only the one check caused by a swipe is skipped and later taps
		// move the pager again.
		page.pageSelectedByPager = false;
	}
}
