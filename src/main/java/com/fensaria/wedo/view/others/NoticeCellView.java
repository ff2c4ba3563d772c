package com.fensaria.wedo.view.others;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.view.BaseView;

import java.util.Map;

/**
 * The Class NoticeCellView.
 */
public final class NoticeCellView extends BaseView
{
	/* (non-Javadoc)
	 * @see com.fensaria.wedo.view.BaseView#createView()
	 */
	@Override
	public final View createView()
	{
		// One notice row; title and date are cast to CharSequence, so both must be stored as
		// strings or other CharSequence, and a missing key leaves its TextView empty.
		rootView = getInflater().inflate(R.layout.others_cell2, null);
		
		TextView tv1 = (TextView) rootView.findViewById(R.id.others_cell2_text1);
		TextView tv2 = (TextView) rootView.findViewById(R.id.others_cell2_text2);
		
		tv1.setText((CharSequence) item.get("title"));
		tv2.setText((CharSequence) item.get("date"));
		
		return rootView;
	}

	/**
	 * Instantiates a new notice cell view.
	 * 
	 * @param activity the activity
	 * @param item the item
	 */
	NoticeCellView(Context activity, Map item)
	{
		this.item = item;
		init(activity);
	}
	
	/** The root view. */
	private View rootView = null;
	
	/** The item. */
	private Map item = null;
}
