/*
 * Base for screens built on an activity context. init stores the context, casts it to AppActivity,
 * and only then builds the view through the subclass's createView, so getActivity and getContext
 * already work inside createView. The inflater is created on first request.
 */
package com.fensaria.wedo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class BaseView {
	
	private Context context = null;
	private AppActivity activity = null;
	private LayoutInflater inflater = null;
	private View view = null;
    
    // Receives list data; does nothing by default
	public void onDataChanged(List l){}
	
	public abstract View createView();
	
	public final void init(Context context)
	{
		this.context = context;
		// Throws ClassCastException if the context passed in is not an AppActivity.
		this.activity = (AppActivity)context;
		this.view = createView();
	}
	
	public final void setView(View view)
	{
		this.view = view;
	}
	
	public final View getView()
	{
		return view;
	}
	
	public final AppActivity getActivity()
	{
		return activity;
	}
	
	public final Context getContext()
	{
		return context;
	}
	
	public final LayoutInflater getInflater()
	{
		// Call only after init, since the inflater is built from the stored context.
		if(inflater == null)
		{
			inflater = LayoutInflater.from(context);
		}
		return inflater;
	}
}
