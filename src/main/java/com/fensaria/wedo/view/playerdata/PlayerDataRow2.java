/*
 * Inflates the playerdata_row0_2 layout and fills its five text views from a list of strings.
 */
package com.fensaria.wedo.view.playerdata;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public final class PlayerDataRow2 extends BaseView {
	private View rowView = null;
	/**
	 * Filled by createView in layout order v0 to v4; it stays empty until then, so setTexts needs
	 * createView first.
	 */
	private List <TextView>textViews = null;
	
	public PlayerDataRow2(Context context){
		textViews = new ArrayList<TextView>();
		init(context);
	}

	@Override
	public final View createView(){
		rowView = getInflater().inflate(R.layout.playerdata_row0_2, null);
		textViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_2_text_v0));
		textViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_2_text_v1));
		textViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_2_text_v2));
		textViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_2_text_v3));
		textViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_2_text_v4));
		
		return rowView;
	}
	
	public final void setTexts(List <String> texts){
		// String i goes to view i: two strings set v0 and v1 and leave v2 to v4 as they were; six
		// or more throw IndexOutOfBoundsException.
		for(int i=0;i<texts.size();i++)textViews.get(i).setText(texts.get(i));
	}
}
