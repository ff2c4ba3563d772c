/*
 * Inflates the playerdata_row0_3 layout, a grid of eighteen title and value pairs, and fills it
 * from two parallel string lists. createView collects title views t0 to t17 and value views v0 to
 * v17 in index order, so title i and value i belong to the same pair. setTexts must run after
 * createView, since both lists are empty until then.
 */
package com.fensaria.wedo.view.playerdata;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public final class PlayerDataRow3 extends BaseView {
	private View rowView = null;
	/**
	 * Title views in layout order; index i pairs with index i of valueViews.
	 */
	private List <TextView>titleViews = null;
	/**
	 * Value views, kept the same length and order as titleViews.
	 */
	private List <TextView>valueViews = null;
	
	public PlayerDataRow3(Context context){
		// The lists exist from construction, so createView can add to them whenever it runs.
		titleViews = new ArrayList<TextView>();
		valueViews = new ArrayList<TextView>();
		init(context);
	}

	@Override
	public final View createView(){
		rowView = getInflater().inflate(R.layout.playerdata_row0_3, null);
		// The order of these adds defines the index each title takes in setTexts; t0 must stay
		// first.
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t0));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t1));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t2));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t3));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t4));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t5));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t6));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t7));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t8));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t9));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t10));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t11));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t12));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t13));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t14));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t15));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t16));
		titleViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_t17));
		
		
		// Added in the same order as the titles so values[i] lands beside titles[i].
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v0));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v1));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v2));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v3));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v4));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v5));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v6));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v7));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v8));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v9));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v10));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v11));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v12));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v13));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v14));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v15));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v16));
		valueViews.add((TextView)rowView.findViewById(R.id.playerdata_row0_3_text_v17));
		
		return rowView;
	}
	
	public final void setTexts(List <String> titles,List <String> values){
		// The loop runs over titles only: values must be at least as long, and more than eighteen
		// titles throw IndexOutOfBoundsException.
		for(int i=0;i<titles.size();i++){
			titleViews.get(i).setText(titles.get(i));
			// With three titles and three values, pairs 0 to 2 are set and pairs 3 to 17 keep
			// their earlier text.
			valueViews.get(i).setText(values.get(i));
		}
	}
}
