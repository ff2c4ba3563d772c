/*
 * Builds a five-page market screen. createView decodes the cached market list, makes one
 * MarketPage per section and puts their views in a ViewPager; setupTabs mirrors those pages as
 * action-bar tabs. Pager and tabs share currentTab and follow each other through
 * MarketPageChangeListener and MarketTabListener. requestPurchaseInfo fetches the user's money and
 * VIP date; MarketRequestListener parses the reply into userInfo and signals MarketHandler, which
 * saves the values and calls refreshAdapters. refreshAdapters needs the pages built by a
 * successful createView.
 */
package com.fensaria.wedo.view.market;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.actionbarsherlock.app.ActionBar.Tab;
import com.fensaria.wedo.R;
import com.fensaria.wedo.callback.ResultCallback;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Draft;
import com.fensaria.wedo.utils.ApiEndpoints;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.ResourceReader;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;
import com.fensaria.wedo.view.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class MarketFragment extends BaseView {

	ViewPager viewPager = null;
	private ArrayList tabs = null;
	private ViewPagerAdapter pagerAdapter = null;
	private View view = null;
	private MarketPage newsPage = null;
	private MarketPage wePage = null;
	private MarketPage playerInfoPage = null;
	private MarketPage groupPage = null;
	private MarketPage vipPage = null;


	UserPrefs userPrefs = null;
	LogHelper logger = null;
	int currentTab = 0;
	private ApiEndpoints apiEndpoints = null;
	Draft userInfo = null;
	Handler externalHandler = null;
	int externalMessageWhat = 0;
	boolean ignoreTabSelection = false;
	ParserFactory dataParser = null;
	PlatformUtils platformUtils = null;
	Handler handler;
	private ResultCallback adapterCallback;
	private HttpOnRequestListener listener;



	public MarketFragment(Context context) {
		this.logger = new LogHelper(this);
		this.platformUtils = PlatformUtils.getInstance();
		this.dataParser = ParserFactory.getInstance();
		this.apiEndpoints = new ApiEndpoints();
		this.handler = new MarketHandler(this);
		this.adapterCallback = new MarketCallback(this);
		this.listener = new MarketRequestListener(this);
		this.userPrefs = new UserPrefs(context);
		// Starting tab 2 is the group page, the third view added to the pager in createView; the
		// other constructor leaves currentTab at 0, the news page.
		this.currentTab = 2;
		this.init(context);
	}

	public MarketFragment(Context context, Handler handler) {
		this.logger = new LogHelper(this);
		this.platformUtils = PlatformUtils.getInstance();
		this.dataParser = ParserFactory.getInstance();
		this.apiEndpoints = new ApiEndpoints();
		this.handler = new MarketHandler(this);
		this.adapterCallback = new MarketCallback(this);
		this.listener = new MarketRequestListener(this);
		this.userPrefs = new UserPrefs(context);
		// The external handler is told of every purchase-info reply, with what 1 and arg1 1,
		// whether or not the reply succeeded.
		this.externalHandler = handler;
		this.externalMessageWhat = 1;
		this.init(context);
	}

	@Override
	public final View createView() {
		this.view = this.getInflater().inflate(R.layout.market_view, null);
		// The market list is kept Base64-encoded in preferences under MarketList and is decoded
		// before parsing.
		final String marketListData = ResourceReader.decodeBase64( this.userPrefs.getString2("MarketList"));
		this.logger.logError(marketListData);

		List marketItems = this.dataParser.parse(this.apiEndpoints.mbMarketList, marketListData);
		// On a parse failure no pages or pager adapter are built, and the bare layout is returned.
		if (marketItems == null) {
			System.out.println("runParser error at MatketListJSON");
		}
		else {
			// Each page gets the whole item list, its own section ordinal and the shared callback.
			this.newsPage = new MarketPage( this.getContext(), marketItems, MarketSection.news.ordinal(), this.adapterCallback);
			this.wePage = new MarketPage( this.getContext(), marketItems, MarketSection.we.ordinal(), this.adapterCallback);
			this.playerInfoPage = new MarketPage( this.getContext(), marketItems, MarketSection.playerinfo.ordinal(), this.adapterCallback);
			this.groupPage = new MarketPage( this.getContext(), marketItems, MarketSection.group.ordinal(), this.adapterCallback);
			this.vipPage = new MarketPage( this.getContext(), marketItems, MarketSection.vip.ordinal(), this.adapterCallback);
			this.viewPager = (ViewPager) this.view.findViewById(R.id.market_view_baseViewPager);
			this.tabs = new ArrayList();
			// Views are added in MarketSection ordinal order, so pager index, tab index and
			// section ordinal coincide: index 1 is playerinfo and index 4 is we.
			this.tabs.add(newsPage.getView());
			this.tabs.add(playerInfoPage.getView());
			this.tabs.add(groupPage.getView());
			this.tabs.add(vipPage.getView());
			this.tabs.add(wePage.getView());
			this.pagerAdapter = new ViewPagerAdapter(this.tabs);
			this.viewPager.setAdapter(this.pagerAdapter);
			this.viewPager.setOnPageChangeListener(new MarketPageChangeListener(this));
		}
		return this.view;
	}

	public final void requestPurchaseInfo() {
		// The reply arrives on MarketRequestListener, which passes the outcome to handler; that
		// handler belongs to the thread that built this fragment.
		this.platformUtils.Post(this.platformUtils.Cmd.fetchMgUserInfo, "{}", this.platformUtils.netTimeout, this.listener);
	}

	public final void refreshAdapters() {
		// Every page shows the same balance, read from PREF_UserMoney, which MarketHandler saves
		// after a user-info reply.
		this.newsPage.setMoneyText(String.valueOf(this.userPrefs.getInt2("PREF_UserMoney")));
		this.wePage.setMoneyText(String.valueOf(this.userPrefs.getInt2("PREF_UserMoney")));
		this.playerInfoPage.setMoneyText(String.valueOf(this.userPrefs.getInt2("PREF_UserMoney")));
		this.groupPage.setMoneyText(String.valueOf(this.userPrefs.getInt2("PREF_UserMoney")));
		this.vipPage.setMoneyText(String.valueOf(this.userPrefs.getInt2("PREF_UserMoney")));
	}

	public final void setupTabs() {
		// the tab selection fired while the tabs are rebuilt must not move the pager
		this.ignoreTabSelection = true;
		// Tabs are rebuilt from nothing, one per entry of market_items_tab, so repeated calls do
		// not add duplicates.
		this.getActivity().getSupportActionBar().removeAllTabs();
		final String[] marketTileItems = this.getActivity().getResources().getStringArray(
				R.array.market_items_tab);
		for (int i = 0; i < marketTileItems.length; ++i) {
			final Tab tab = this.getActivity().getSupportActionBar().newTab();
			tab.setText(marketTileItems[i]);
			tab.setTabListener( new MarketTabListener(this));
			this.getActivity().getSupportActionBar().addTab(tab);
		}
		// Restores the remembered tab; MarketTabListener moves the pager only if the earlier muted
		// event has already cleared ignoreTabSelection.
		this.getActivity().getSupportActionBar().setSelectedNavigationItem( this.currentTab);
	}
}
