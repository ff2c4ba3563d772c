/*
 * Inflates the playerdata_row0_4 layout and sets its single category, title and value text views
 * together.
 */
package com.fensaria.wedo.view.playerdata;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.view.BaseView;

public final class PlayerDataRow4 extends BaseView {
	private View rowView = null;
	private TextView categoryText = null;
	private TextView titleText = null;
	private TextView valueText = null;
	
	/**
	 * No list to prepare; the three text fields are filled when createView runs.
	 */
	public PlayerDataRow4(Context context){
		init(context);
	}
	
	@Override
	public final View createView(){
		rowView = getInflater().inflate(R.layout.playerdata_row0_4, null);
		categoryText = (TextView)rowView.findViewById(R.id.playerdata_row0_4_text_category);
		titleText = (TextView)rowView.findViewById(R.id.playerdata_row0_4_text_t0);
		valueText = (TextView)rowView.findViewById(R.id.playerdata_row0_4_text_v0);
		return rowView;
	}
	
	/**
	 * createView must have run first, otherwise the three fields are still null.
	 */
	public final void setTexts(String category,String title,String value){
		categoryText.setText(category);
		titleText.setText(title);
		valueText.setText(value);
	}
}
