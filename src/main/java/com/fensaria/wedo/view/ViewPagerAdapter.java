/*
 * Pager adapter whose items are the page Views themselves. instantiateItem adds the view at the
 * given position to the pager and returns it as its key, isViewFromObject compares by identity,
 * and destroyItem removes the view. getItemPosition answers POSITION_NONE, so after
 * notifyDataSetChanged the pager drops and recreates every page; no state is saved or restored.
 */
package com.fensaria.wedo.view;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public final class ViewPagerAdapter extends android.support.v4.view.PagerAdapter{
	
	private ArrayList items;
	
	public ViewPagerAdapter(ArrayList items)
	{
		this.items = items;
	}
	
	public final void setItems(ArrayList items)
	{
		// Replaces the list reference; the pager sees the change only after notifyDataSetChanged.
		this.items = items;
	}
	
	@Override
	public final void destroyItem(View container, int position, Object object) {
		// Any exception while removing, such as a container that is not a ViewPager, is ignored.
		try {
			((ViewPager) container).removeView((View)object);
		}catch(Exception e){            
		}
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		// items must not be null.
		return items.size();
	}
	
	@Override
	public final int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View)items.get(position), 0);
		return items.get(position);
	}
	
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}
}
