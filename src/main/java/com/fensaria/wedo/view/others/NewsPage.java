package com.fensaria.wedo.view.others;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.fensaria.wedo.R;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;

import java.util.Timer;

/**
 * The Class NewsPage.
 */
public final class NewsPage extends BaseView
{
	/* (non-Javadoc)
	 * @see com.fensaria.wedo.view.BaseView#createView()
	 */
	@Override
	public final View createView()
	{
		rootView = getInflater().inflate(R.layout.others_view, null);
		
		int[] buttonIds = new int[] {
				R.id.others_view_btn1, R.id.others_view_btn2, R.id.others_view_btn3,
				R.id.others_view_btn4, R.id.others_view_btn5, R.id.others_view_btn6
		};
		for(int i = 0; i < buttonIds.length; i++)
			rootView.findViewById(buttonIds[i]).setOnClickListener(new OthersMenuClickListener(this));
		
		newsBadge = rootView.findViewById(R.id.others_view_badge);
		setBadgeVisible(prefs.getBoolean2("PREF_NEWS_Show"));
		
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage(getContext().getString(R.string.loading));
		progressDialog.setCancelable(false);
		
		return rootView;
	}

	/**
	 * Shows or hides the news badge.
	 * 
	 * @param visible the visible
	 */
	public final void setBadgeVisible(boolean visible)
	{
		newsBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Instantiates a new news page.
	 * 
	 * @param activity the activity
	 */
	public NewsPage(Context activity)
	{
		this.prefs = new UserPrefs(activity);
		this.timer = new Timer(true);
		
		init(activity);
	}
	
	/** The root view. */
	private View rootView = null;
	
	/** The news badge. */
	View newsBadge = null;
	
	/** The prefs. */
	UserPrefs prefs = null;
	
	/** The progress dialog. */
	ProgressDialog progressDialog = null;
	
	/** The timer. */
	public Timer timer = null;
}
