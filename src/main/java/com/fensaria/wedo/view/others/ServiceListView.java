/*
 * Builds a list of the account's active services. Three values read from Paging become rows
 * labelled from serviceLabels at the same index, each with a formatted date, and only positive
 * values get a row. The rows are stored in cellViews, keyed from 0 upward in order, and handed to
 * the DynamicListView.
 */
package com.fensaria.wedo.view.others;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.model.Paging;
import com.fensaria.wedo.utils.DateFormatter;
import com.fensaria.wedo.view.BaseView;
import com.fensaria.wedo.view.CustomView.DynamicListView;

import java.util.HashMap;
import java.util.Map;

/**
 * The Class ServiceListView.
 */
public final class ServiceListView extends BaseView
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
		
		// The order here must match serviceLabels: vip, group, then group song.
		int[] counts = new int[] {serviceData.getVipDate(), serviceData.getGroupDate(), serviceData.getGroupSongDate()};
		
		for(int i = 0; i < counts.length; i++)
		{
			View cellView = getInflater().inflate(R.layout.others_cell1, null);
			
			TextView tv1 = (TextView) cellView.findViewById(R.id.others_cell1_text1);
			TextView tv2 = (TextView) cellView.findViewById(R.id.others_cell1_text2);
			TextView tv3 = (TextView) cellView.findViewById(R.id.others_cell1_text3);
			ImageView iv = (ImageView) cellView.findViewById(R.id.others_cell1_img);
			
			// others_cell1 has a third text and an image that this list leaves unused, so both are
			// hidden.
			tv3.setVisibility(View.INVISIBLE);
			iv.setVisibility(View.INVISIBLE);
			
			// Rows are keyed by cellIndex, not i, so skipped values leave no gap; with vip 0 and
			// group positive, the group row gets key 0.
			if(counts[i] > 0)
			{
				tv1.setText(serviceLabels[i]);
				tv2.setText(DateFormatter.formatDate(counts[i]));
				cellViews.put(cellIndex++, cellView);
			}
		}
		
		listView.setItems(cellViews);
		
		return rootView;
	}

	/**
	 * Instantiates a new service list view.
	 * 
	 * @param activity the activity
	 * @param serviceData the service data
	 */
	public ServiceListView (Context activity, Paging serviceData)
	{
		this.cellViews = new HashMap();
		this.utils = DateFormatter.getInstance();
		this.serviceData = serviceData;
		
		init(activity);
	}
	
	/** The service data. */
	private Paging serviceData = null;
	
	/** The root view. */
	private View rootView = null;
	
	/** The list view. */
	private DynamicListView listView = null;
	
	/** The cell views. */
	private Map cellViews = null;
	
	/** The utils. */
	private DateFormatter utils = null;
	
	/** The cell index. */
	private int cellIndex = 0;
	
	/** The service labels. */
	private int[] serviceLabels = new int[] {
			R.string.others_service_vip,
			R.string.others_service_group,
			R.string.others_service_groupsong
	};
}
