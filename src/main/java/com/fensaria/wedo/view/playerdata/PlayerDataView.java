/*
 * Hosts the player data screen: a loading view over a two-page ViewPager kept in step with two
 * action bar tabs. createView builds the pages and posts the user-info and version-check requests.
 * PlayerDataRequestListener parses each reply into items or versionInfo and posts a code to
 * PlayerDataHandler, which updates the pages, dialogs and loading view. tabPosition is shared by
 * the tab and page listeners so each mirrors the other.
 */
package com.fensaria.wedo.view.playerdata;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.ActionBar.TabListener;
import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Selection;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.view.BaseView;
import com.fensaria.wedo.view.CustomView.LoadingView;
import com.fensaria.wedo.view.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PlayerDataView extends BaseView implements TabListener{
	private View rootView = null;
	LoadingView loadingView = null;
	/**
	 * Sent as msg.what on uiHandler each time a reply arrives; the constructor sets it to 1.
	 */
	int messageType = 0;
	/**
	 * Replaced by each user-info reply and read by refreshItems.
	 */
	List items = null;
	Selection versionInfo = null; 

	Handler uiHandler = null;
	// 儲存當下Tab狀態
	int tabPosition = 0;
	ParserFactory dataParser = null;
	PlatformUtils platform = null;
	LogHelper logger = null;
	/**
	 * Set by setupTabs so the selection caused by re-adding tabs does not overwrite tabPosition;
	 * the next onTabSelected clears it.
	 */
	private boolean ignoreTabSelect = false;
	// PlayerDataRequestListener用於解析及設定回傳的資料
	private HttpOnRequestListener requestListener = new PlayerDataRequestListener(this);
	// PlayerDataHandler用來調整UI
    Handler resultHandler = new PlayerDataHandler(this); 
    
    private ViewPager pager;

    private ArrayList pageViews;

    private PlayerDataPage tabOne;

    private HiddenSongPage tabTwo;
    
    private ViewPagerAdapter pagerAdapter;
	
	public PlayerDataView(Context context, Handler uiHandler){
		logger = new LogHelper(this);
		this.uiHandler = uiHandler;
		dataParser = ParserFactory.getInstance();
		platform = PlatformUtils.getInstance();
		messageType = 1;
		init(context);
	}
	
	@Override
	public final View createView(){
		rootView = getInflater().inflate(R.layout.playerdata_view, null);

		loadingView = (LoadingView) rootView.findViewById(R.id.playerdata_view_loadingView);
	    loadingView.bindViews().setSendListener(new RetryClickListener());
	    
	    pager = (ViewPager) rootView.findViewById(R.id.viewpager);
	    
	    pageViews = new ArrayList();
	    
	    tabOne = new PlayerDataPage(getContext());
	    pageViews.add(tabOne.getView());
	    
	    tabTwo = new HiddenSongPage(getContext());
	    pageViews.add(tabTwo.getView());
	    
	    pagerAdapter  = new ViewPagerAdapter(pageViews);

	    pager.setAdapter(pagerAdapter );
	    pager.setOnPageChangeListener(new PageChangeListener());
	
		// Both requests share requestListener, which tells the replies apart by cmd.
		requestPlayerData();
	    platform.Post(platform.Cmd.checkWeVersion, "\"\"", platform.netTimeout, requestListener);
		return rootView;
	}
	
	public final void requestPlayerData(){
		// Only this request is repeated on retry; the version check is posted once per createView.
		PlatformUtils.getInstance().Post(platform.Cmd.fetchWeUserInfo, "\"\"", platform.netTimeout, requestListener);
	}
	
	// 在PlayerDataHandler中呼叫，將收到的歌曲清單傳給兩個分頁
	public final void refreshItems(){
		// items is null until the first user-info reply; both pages then get the same list.
		if(items != null){
		    tabOne.onDataChanged(items);
		    tabTwo.onDataChanged(items);
		}
	}

	// 重建分頁並還原tabPosition
	public final void setupTabs(){
		ignoreTabSelect = true;
		getActivity().getSupportActionBar().removeAllTabs();
		
	    String [] tabslist=null;
	    tabslist = getActivity().getResources().getStringArray(R.array.playerdate_tab);

		// Builds exactly two tabs to match the two pages; the playerdate_tab array needs at least
		// two entries.
		for(int i=0;i<2;i++){
			Tab tab = getActivity().getSupportActionBar().newTab();
			tab.setText(tabslist[i]);  
			tab.setTabListener(this);
			getActivity().getSupportActionBar().addTab(tab);
		}

		// Restores the tab chosen before the rebuild.
		getActivity().getSupportActionBar().setSelectedNavigationItem(tabPosition);
	}
	
	public final void onTabReselected(Tab tab, FragmentTransaction ft) {
	}

	public final void onTabSelected(Tab tab, FragmentTransaction ft){
		if(!ignoreTabSelect){
			// The position is recorded and the pager follows, unless the flag marks this call as
			// coming from setupTabs.
			tabPosition = tab.getPosition();
			if(pager!=null)pager.setCurrentItem(tab.getPosition());
		}
		ignoreTabSelect = false;
	}
	
	public final void onTabUnselected(Tab tab, FragmentTransaction ft) {
	}
	
	// 點即重新連線時呼叫
	private final class RetryClickListener implements View.OnClickListener{
		public final void onClick(View view){
			requestPlayerData();
			// The loading view is turned back on; a later reply stops it through code 2305 or
			// hides it through 513 or 514.
			loadingView.setLoading(true);
		}
	}
	
	private final class PageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int state) {}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

		public void onPageSelected(int position) {
			// A swipe updates tabPosition and selects the matching tab; the count check skips this
			// until setupTabs has added tabs.
			tabPosition = position;
			if(getActivity().getSupportActionBar().getNavigationItemCount() > 0)
			    getActivity().getSupportActionBar().setSelectedNavigationItem(tabPosition);
        }
		
	}

}
