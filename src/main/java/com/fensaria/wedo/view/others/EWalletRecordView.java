package com.fensaria.wedo.view.others;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.utils.DateFormatter;
import com.fensaria.wedo.view.BaseView;
import com.fensaria.wedo.view.CustomView.DynamicListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class EWalletRecordView.
 */
public final class EWalletRecordView extends BaseView
{
	/* (non-Javadoc)
	 * @see com.fensaria.wedo.view.BaseView#createView()
	 */
	@Override
	public final View createView()
	{
		rootView = getInflater().inflate(R.layout.dynamic_base_view, null);
		listView = (DynamicListView) rootView.findViewById(R.id.DynamicBaseView);
		listView.setSelector(R.color.White);
		
		// Records that match neither mode are skipped, so cellIndex counts only kept rows and the
		// keys in cellViews run from 0 without gaps.
		for(int i = 0; i < items.size(); i++)
		{
			currentItem = (Map) items.get(i);
			View cellView = getInflater().inflate(R.layout.others_cell1, null);
			
			TextView tv1 = (TextView) cellView.findViewById(R.id.others_cell1_text1);
			TextView tv2 = (TextView) cellView.findViewById(R.id.others_cell1_text2);
			TextView tv3 = (TextView) cellView.findViewById(R.id.others_cell1_text3);
			
			// the first digit of serialNo decides which mode lists the record
			switch(((String) currentItem.get("serialNo")).charAt(0))
			{
				// Prefixes 1 and 3 are listed only in mode '1', with a fixed label, the date and
				// the item name.
				case '1':
				case '3':
					if(this.mode == '1')
					{
						tv1.setText(R.string.others_ewallet_record);
						// exchange_time must be a numeric string, or parseInt throws
						// NumberFormatException; an empty serialNo makes charAt(0) throw.
						tv2.setText(DateFormatter.formatDateTime(Integer.parseInt((String) currentItem.get("exchange_time"))));
						tv3.setText((CharSequence) currentItem.get("itemName"));
						cellViews.put(cellIndex++, cellView);
					}
					break;
				// Prefixes 2 and 5 are listed only in mode '2', with the price in the third
				// column.
				case '2':
				case '5':
					if(this.mode == '2')
					{
						tv1.setText((CharSequence) currentItem.get("itemName"));
						tv2.setText(DateFormatter.formatDateTime(Integer.parseInt((String) currentItem.get("exchange_time"))));
						tv3.setText((CharSequence) currentItem.get("price"));
						cellViews.put(cellIndex++, cellView);
					}
					break;
			}
		}
		
		listView.setItems(cellViews);
		
		return rootView;
	}

	/**
	 * Instantiates a new e wallet record view.
	 * 
	 * @param activity the activity
	 * @param items the items
	 * @param mode the mode
	 */
	public EWalletRecordView (Context activity, List items, char mode)
	{
		this.currentItem = new HashMap();
		this.cellViews = new HashMap();
		this.utils = DateFormatter.getInstance();
		
		this.items = items;
		// The mode is compared as a char, '1' or '2'; any other value lists no rows.
		this.mode = mode;
		
		init(activity);
	}

	/** The root view. */
	private View rootView = null;
	
	/** The list view. */
	private DynamicListView listView = null;
	
	/** The items. */
	private List items = null;
	
	/** The mode. */
	private char mode = '\0';
	
	/** The cell views. */
	private Map cellViews = null;
	
	/** The current item. */
	private Map currentItem = null;
	
	/** The utils. */
	private DateFormatter utils = null;
	
	/** The cell index. */
	private int cellIndex = 0;
}
