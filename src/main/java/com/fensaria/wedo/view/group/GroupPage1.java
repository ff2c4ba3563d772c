/*
 * Shows one group's details and, for group type 0, its message board in a ViewPager tied to two
 * action-bar tabs. onCreate reads the group from the launching intent and posts fetchWeGroupInfo
 * through PlatformUtils with requestListener. Once groupInfo holds the group data, refreshTabs
 * rebuilds the pages and the options menu. The menu depends on tabIndex, groupType, isManager and
 * prefGroupId; it opens confirm dialogs whose listeners receive this activity, or starts child
 * screens with request code 49, whose result codes onActivityResult turns into reloads.
 */
package com.fensaria.wedo.view.group;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.fensaria.wedo.R;
import com.fensaria.wedo.json.MarketItem;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Config;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.ResourceReader;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.AppActivity;
import com.fensaria.wedo.view.CustomView.LoadingView;
import com.fensaria.wedo.view.ViewPagerAdapter;
import com.fensaria.wedo.view.market.MarketPage2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupPage1 extends AppActivity implements ActionBar.TabListener
{
	/**
	 * Holds the disband dialog's password field once that menu action has run.
	 */
	EditText passwordInput;
	ViewPager viewPager = null;
	private ProgressDialog progressDialog = null;
	LoadingView loadingView = null;
	/**
	 * Group data that refreshTabs copies into isManager, prefGroupId, groupType and isExpired. It
	 * must be set before refreshTabs is called.
	 */
	Config groupInfo = null;
	private ViewPagerAdapter pagerAdapter = null;
	/**
	 * Page views handed to pagerAdapter and rebuilt on every refreshTabs: index 0 is the detail
	 * view and index 1 the message board, when there is one.
	 */
	private ArrayList fragments = null;
	/**
	 * Starts from the saved PREF_IdGroup preference and is replaced by the group's id in
	 * refreshTabs. For group types other than 0 and 1 it decides whether the join item shows.
	 */
	int prefGroupId = 0;
	int groupId = 0;
	private String groupName = "";
	private boolean isManager = false;
	/**
	 * Comes from the intent (default 2) and later from groupInfo. Only type 0 gets the message
	 * board page and tab navigation.
	 */
	private int groupType = 0;
	/**
	 * True when groupInfo's status is 1; it hides the first leader-function item.
	 */
	private boolean isExpired = false;
	AlertDialog confirmDialog = null;
	private GroupDetailView detailView = null;
	private GroupMsgBoardView msgBoardView = null;
	LogHelper helper = null;
	/**
	 * Read as 0 for the detail page and 1 for the message board by the refresh action and by the
	 * menu.
	 */
	int tabIndex = 0;
	ParserFactory requestBuilder = null;
	PlatformUtils platform = null;
	/**
	 * Set each time the menu is inflated; setRefreshing does nothing while it is null.
	 */
	private MenuItem refreshItem = null;
	public HttpOnRequestListener requestListener;
	Handler handler;

	/**
	 * Runs before onCreate, so the request listener and the handler, each holding this activity,
	 * exist before the first request is posted.
	 */
	public GroupPage1()
	{
		helper = new LogHelper(this);
		fragments = new ArrayList();
		requestBuilder = ParserFactory.getInstance();
		platform = PlatformUtils.getInstance();
		requestListener = new GroupPage1RequestListener(this);
		handler = new GroupPage1Handler(this);
	}

	/**
	 * Builds, but does not show, a warning dialog whose only button runs GroupPage1FinishListener
	 * with the given flag.
	 */
	static AlertDialog createWarningDialog(GroupPage1 page, String title, String message, boolean flag)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(page);
		builder.setIcon(R.drawable.warning_icon);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(page.getResources().getString(R.string.com_sure), new GroupPage1FinishListener(page, flag));
		return builder.create();
	}

	/**
	 * Works like createWarningDialog but uses an info icon, no message text, and
	 * GroupPage1ExitListener on its button.
	 */
	static AlertDialog createInfoDialog(GroupPage1 page, String title, boolean flag)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(page);
		builder.setIcon(R.drawable.information_icon);
		builder.setTitle(title);
		builder.setPositiveButton(page.getResources().getString(R.string.com_sure), new GroupPage1ExitListener(page, flag));
		return builder.create();
	}

	static void dismissGroup(GroupPage1 page, String password)
	{
		// The loading dialog cannot be cancelled, so it stays up until showLoading(false) is
		// called.
		page.showLoading(true);
		List list = new ArrayList();
		Map map = new HashMap();
		// The body is a one-element list holding a map with the group id as a string and the
		// password as entered. For group 12 and password 1234 that gives idGroup "12" and password
		// "1234".
		map.put("idGroup", Integer.toString(page.groupId));
		map.put("password", password);
		list.add(map);
		String s = ParserFactory.encode(page.platform.Cmd.dismissWeGroup, list);
		page.platform.Post(page.platform.Cmd.dismissWeGroup, s, page.platform.netTimeout, page.requestListener);
	}

	/**
	 * Only indices 0 and 1 move the pager; any other index is ignored.
	 */
	static void switchPage(GroupPage1 page, int index)
	{
		switch(index)
		{
		case 0:
			page.viewPager.setCurrentItem(0);
			break;
		case 1:
			page.viewPager.setCurrentItem(1);
			break;
		default:
			break;
		}
	}

	/**
	 * Rebuilds the pager pages and the menu from groupInfo, then resets to the detail page. A type
	 * 0 group gets two pages and tab navigation (mode 2). Any other type gets only the detail page
	 * and standard navigation (mode 0), which hides the tabs added in onCreate.
	 */
	public final void refreshTabs()
	{
		isManager = groupInfo.isManager();
		prefGroupId = groupInfo.getIdGroup();
		groupType = groupInfo.getType();
		isExpired = groupInfo.getStatus() == 1;
		// Invalidating the menu makes onCreateOptionsMenu run again with the new manager, type and
		// expiry values.
		getSherlock().dispatchInvalidateOptionsMenu();
		// New view objects are created on each call, so earlier page views are dropped rather than
		// reused.
		fragments.clear();
		detailView = null;
		detailView = new GroupDetailView(this, groupId, groupInfo);
		fragments.add(detailView.getView());
		if(groupType == 0)
		{
			msgBoardView = null;
			msgBoardView = new GroupMsgBoardView(this, groupId);
			fragments.add(msgBoardView.getView());
			getSupportActionBar().setNavigationMode(2);
		} else
		{
			getSupportActionBar().setNavigationMode(0);
		}
		// The adapter and the page-change listener are set up only on the first call; later calls
		// swap the list in place.
		if(pagerAdapter == null)
		{
			pagerAdapter = new ViewPagerAdapter(fragments);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(new GroupPage1PageListener(this));
		} else
		{
			// Old page views are detached before the new list is published, so they do not remain
			// inside the pager.
			viewPager.removeAllViews();
			pagerAdapter.setItems(fragments);
			pagerAdapter.notifyDataSetChanged();
		}
		viewPager.setCurrentItem(0);
	}

	/**
	 * The dialog is created on first use and then reused. It cannot be cancelled by the user, so
	 * it blocks the screen until this method is called with false.
	 */
	public final void showLoading(boolean flag)
	{
		if(progressDialog == null)
		{
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(R.string.loading));
			progressDialog.setCancelable(false);
		}
		if(flag)
			progressDialog.show();
		else
			progressDialog.cancel();
	}

	public final void requestGroupDetail()
	{
		ArrayList arraylist = new ArrayList();
		// The body here is a list holding just the group id as a number, unlike the map that
		// dismissGroup sends.
		arraylist.add(groupId);
		String s = ParserFactory.encode(platform.Cmd.fetchWeGroupInfo, arraylist);
		platform.Post(platform.Cmd.fetchWeGroupInfo, s, platform.netTimeout, requestListener);
	}

	/**
	 * true swaps the refresh item for a spinning ProgressBar; false invalidates the menu so that a
	 * fresh item without the spinner is inflated.
	 */
	public final void setRefreshing(boolean flag)
	{
		if(refreshItem != null)
			if(flag)
				refreshItem.setActionView(new ProgressBar(this));
			else
				getSherlock().dispatchInvalidateOptionsMenu();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
		// Every child screen opened here uses request code 49, and the result code says what to
		// reload.
		case 49:
			if (resultCode == 200)
			{
				requestGroupDetail();
				setRefreshing(true);
			}
			if (resultCode == 301)
			{
				requestGroupDetail();
				setRefreshing(true);
			}
			// 302 reloads only the message board, which is built only for type 0 groups.
			if (resultCode == 302)
			{
				msgBoardView.reload();
				setRefreshing(true);
			}
			// 201 replaces the default 300 result set in onCreate and passes it on to this
			// screen's caller.
			if (resultCode == 201)
				setResult(201);
			// 303 also rebuilds the menu right away, before the detail reply arrives.
			if(resultCode == 303)
			{
				getSherlock().dispatchInvalidateOptionsMenu();
				setRefreshing(true);
				requestGroupDetail();
			}
			// 304 expects data carrying SongLevel and GroupSongIndex as Integer extras. The detail
			// view and groupInfo are updated at once, then the details are fetched again.
			if(resultCode == 304)
			{
				Bundle bundle = data.getExtras();
				int songLevel = ((Integer) (bundle.get("SongLevel"))).intValue();
				int groupSongIndex = ((Integer) (bundle.get("GroupSongIndex"))).intValue();
				if(detailView != null)
					detailView.updateGroupSong(true, songLevel, groupSongIndex);

				groupInfo.setSongLevel(songLevel);
				groupInfo.setGroupSong(groupSongIndex);
				requestGroupDetail();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_page1);
		viewPager = (ViewPager)findViewById(R.id.mainViewPager1);
		Intent intent = getIntent();
		// Defaults when an extra is missing: group id 0, manager false, type 2.
		groupId = intent.getIntExtra("BandIdGroup", 0);
		groupName = intent.getStringExtra("GroupName");
		isManager = intent.getBooleanExtra("IsManager", false);
		groupType = intent.getIntExtra("Type", 2);

		UserPrefs preferences = new UserPrefs(this);
		prefGroupId = preferences.getInt2("PREF_IdGroup");
		// Default result 300 with the launching intent; it is reported unless a child screen later
		// returns 201.
		setResult(300, intent);
		getSupportActionBar().setTitle(groupName);
		// Tabs start hidden under standard navigation; refreshTabs switches to tab mode only for
		// type 0 groups.
		getSupportActionBar().setNavigationMode(0);
		getSupportActionBar().removeAllTabs();
		String tabs[] = getResources().getStringArray(R.array.band_groupinfo_tab);
		// Exactly two tabs are added, matching the detail and board pages, so band_groupinfo_tab
		// must hold at least two strings.
		for (int i = 0; i < 2; i++)
		{
			ActionBar.Tab tab = getSupportActionBar().newTab();
			tab.setText(tabs[i]);
			tab.setTabListener(this);
			getSupportActionBar().addTab(tab);
		}

		requestGroupDetail();
		loadingView = (LoadingView)findViewById(R.id.group_page1_loadingView);
		// The loading view's send listener is a GroupPage1RefreshListener bound to this activity.
		loadingView.bindViews().setSendListener(new GroupPage1RefreshListener(this));
		getSherlock().dispatchInvalidateOptionsMenu();
		setRefreshing(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		SubMenu submenu;
		super.onCreateOptionsMenu(menu);
		getSupportMenuInflater().inflate(R.menu.group_page1, menu);
		refreshItem = menu.findItem(R.id.group_page1_refresh);

		// Rules on the detail tab: type 0 managers get the leader submenu with join and leave
		// hidden, and other type 0 members see leave only. Type 1 hides join. Other types show
		// join when prefGroupId is 0 and show neither item otherwise. Any other tab hides both
		// items.
		if (tabIndex == 0) {
			if (groupType == 0)
			{
				if (isManager)
				{
					submenu = menu.addSubMenu("Leader Function");
					// 2 is SHOW_AS_ACTION_ALWAYS, which keeps the submenu icon in the action bar.
					submenu.getItem().setShowAsAction(2);
					submenu.getItem().setIcon(R.drawable.ic_menu_moreoverflow_normal_holo_dark);
					getSupportMenuInflater().inflate(R.menu.group_page1_leader_function, submenu);
					// The first leader item is hidden when the group is expired.
					submenu.getItem(0).setVisible(!isExpired);
					menu.findItem(R.id.group_page1_joinband).setVisible(false);
					menu.findItem(R.id.group_page1_leaveband).setVisible(false);
				} else
				{
					menu.findItem(R.id.group_page1_joinband).setVisible(false);
				}
			} else
			if (groupType == 1)
			{
				menu.findItem(R.id.group_page1_joinband).setVisible(false);
			} else
			if(prefGroupId == 0) {
				menu.findItem(R.id.group_page1_leaveband).setVisible(false);
			} else {
				menu.findItem(R.id.group_page1_joinband).setVisible(false);
				menu.findItem(R.id.group_page1_leaveband).setVisible(false);
			}
		} else
		{
			menu.findItem(R.id.group_page1_joinband).setVisible(false);
			menu.findItem(R.id.group_page1_leaveband).setVisible(false);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuitem)
	{
		Intent intent;
		AlertDialog.Builder builder;
		Log.d("GroupPage1", (new StringBuilder()).append("MenuItem GroupId:").append(menuitem.getGroupId()).toString());
		Log.d("GroupPage1", (new StringBuilder()).append("MenuItem ItemId:").append(menuitem.getItemId()).toString());
		Log.d("GroupPage1", (new StringBuilder()).append("viewpager getCurrentItem:").append(viewPager.getCurrentItem()).toString());

		switch(menuitem.getItemId())
		{
		case R.id.group_page1_refresh:
			setRefreshing(true);
			// Refresh starts the spinner first, then reloads the part shown on the current page.
			switch(tabIndex)
			{
			case 0:
				requestGroupDetail();
				return true;
			case 1:
				msgBoardView.reload();
				return true;
			default:
				return true;
			}

		case R.id.group_page1_joinband:
			builder = new android.app.AlertDialog.Builder(this);
			builder.setIcon(R.drawable.information_icon);
			builder.setTitle(groupName);
			builder.setMessage(getResources().getString(R.string.group_request_join));
			// The join and leave dialogs are kept in confirmDialog, and the actual request is left
			// to the positive-button listener.
			builder.setPositiveButton(getResources().getString(R.string.com_sure), new GroupPage1JoinListener(this));
			builder.setNegativeButton(getResources().getString(R.string.com_cancel), null);
			confirmDialog = builder.create();
			confirmDialog.show();
			break;

		case R.id.group_page1_leaveband:
			builder = new android.app.AlertDialog.Builder(this);
			builder.setIcon(R.drawable.information_icon);
			builder.setTitle(groupName);
			builder.setMessage(getResources().getString(R.string.group_request_quit));
			builder.setPositiveButton(getResources().getString(R.string.com_sure), new GroupPage1QuitListener(this));
			builder.setNegativeButton(getResources().getString(R.string.com_cancel), null);
			confirmDialog = builder.create();
			confirmDialog.show();
			break;

		case R.id.group_page1_manage_member:
			intent = new Intent();
			intent.setClass(this, GroupPage4.class);
			intent.putExtra("IdGroup", groupId);
			startActivityForResult(intent, 49);
			break;

		case R.id.group_page1_disband:
			// Stored in a field that outlives this method. The dialog's positive button runs
			// GroupPage1DisbandOkListener with this activity.
			passwordInput = new EditText(this);
			passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
			// Input is masked, limited to digits and '.', and capped at 11 characters by the
			// filter below.
			passwordInput.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
			passwordInput.setHint(getResources().getString(R.string.group_dialog_dismiss_hint));
			passwordInput.setFilters((new InputFilter[] {
				new android.text.InputFilter.LengthFilter(11)
			}));
			builder = new android.app.AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.group_dialog_dismiss_title));
			builder.setMessage(getResources().getString(R.string.group_dialog_dismiss_msg));
			builder.setIcon(R.drawable.information_icon);
			builder.setView(passwordInput);
			builder.setPositiveButton(getResources().getString(R.string.com_sure), new GroupPage1DisbandOkListener(this));
			builder.setNegativeButton(getResources().getString(R.string.com_cancel), null);
			confirmDialog = builder.create();
			confirmDialog.show();
			break;

		case R.id.group_page1_renew:
			new ResourceReader(this);
			// The market list is read from the MarketList preference, Base64-decoded and parsed as
			// an mbMarketList reply.
			String marketList = ResourceReader.decodeBase64((new UserPrefs(this)).getString2("MarketList"));
			List marketItems = ParserFactory.parse(platform.Cmd.mbMarketList, marketList);

			MarketItem marketItem = null;
			if(marketItems.size() > 0)
			{
				for (int i = 0; i < marketItems.size(); i++)
				{
					// Takes the first item whose serial number ends with 202002. If none does,
					// marketItem stays null and is still passed to MarketPage2 as data.
					if ( ((MarketItem)marketItems.get(i)).getSerialNo().endsWith("202002") ) {
						marketItem = (MarketItem)marketItems.get(i);
						break;
					}
				}
			}

			intent = new Intent();
			intent.putExtra("data", marketItem);
			intent.setClass(this, MarketPage2.class);
			startActivityForResult(intent, 49);
			break;

		case R.id.group_page1_change:
			intent = new Intent();
			intent.setClass(this, GroupPage5.class);
			// The extra key here is the lowercase idGroup, unlike the IdGroup key used for
			// GroupPage4.
			intent.putExtra("idGroup", groupId);
			startActivityForResult(intent, 49);
			break;

		default:
			break;
		}
		// Every item, including unknown ones, is reported as handled.
		return true;
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmenttransaction)
	{
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmenttransaction)
	{
		// Keeps the pager in step with the tapped tab, and does nothing while viewPager is not
		// set.
		if(viewPager != null)
			viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmenttransaction)
	{
	}
}
