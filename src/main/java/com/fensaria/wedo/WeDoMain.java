/*
 * Main tabbed activity opened after login: five buttons select player data, market, group, QR scan
 * and news. The chosen page's view is swapped into contentLayout, and the ActionBarSherlock
 * options menu is rebuilt for currentTab. The activated value read from PREF_Activited gates the
 * rest: at 0 only ActivatedView is shown, the menu stays empty and the four page buttons only move
 * the highlight. Pages are created lazily and cached in fields, and results for request codes 48
 * and 112 refresh or replace them. onCreate and onResume post news and group-badge requests
 * through requestListener.
 */
package com.fensaria.wedo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.actionbarsherlock.widget.SearchView;
import com.fensaria.wedo.json.MarketItem;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Flags;
import com.fensaria.wedo.model.Section;
import com.fensaria.wedo.model.Timing;
import com.fensaria.wedo.camera.CameraScaner;
import com.fensaria.wedo.utils.DelayedAction;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.ResourceReader;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.ActivatedView;
import com.fensaria.wedo.view.AppActivity;
import com.fensaria.wedo.view.SdkManager;
import com.fensaria.wedo.view.group.GroupPageView;
import com.fensaria.wedo.view.market.GooglePlayLauncher;
import com.fensaria.wedo.view.market.MarketFragment;
import com.fensaria.wedo.view.market.MarketPage2;
import com.fensaria.wedo.view.others.NewsPage;
import com.fensaria.wedo.view.playerdata.PlayerDataView;

import java.util.ArrayList;
import java.util.List;

public class WeDoMain extends AppActivity {

	private TextView playerDataBadge;
	private TextView marketBadge;
	private TextView bandBadge;
	private TextView qrcodeBadge;
	private TextView otherBadge;
	LogHelper logger = null;
	/**
	 * Index 0 to 4 into tabTitleIds and the arrays in selectTab; it also decides which menu
	 * onCreateOptionsMenu builds.
	 */
	int currentTab = 0;
	/**
	 * Overwritten from PREF_Activited in onCreate. The page buttons build views only when it is 1.
	 */
	private int activated = 1;
	UserPrefs prefs = null;
	ParserFactory commandCodec = null;
	Flags groupInfo = null;
	DelayedAction refreshTimer = null;
	Timing purchaseResult = null;
	/**
	 * While true, onResume does not start refreshTimer.
	 */
	boolean transactionPending = false;
	private LinearLayout contentLayout = null;
	/**
	 * Refresh item of the menu onCreateOptionsMenu built last. Setting a ProgressBar as its action
	 * view shows that a reload is running.
	 */
	private MenuItem refreshMenuItem = null;
	private PlayerDataView playerDataView = null;
	private MarketFragment marketPage = null;
	GroupPageView bandPage = null;
	NewsPage newsPage = null;
	PlatformUtils platform = null;

	/**
	 * Indexed by currentTab; slots 2 and 3 both hold R.string.band.
	 */
	private int[] tabTitleIds = { R.string.playerdata, R.string.markettitle1,
			R.string.band, R.string.band, R.string.others_title };

	public Handler handler;
	HttpOnRequestListener requestListener;

	public WeDoMain() {
		logger = new LogHelper(this);
		prefs = new UserPrefs(this);
		platform = PlatformUtils.getInstance();
		commandCodec = ParserFactory.getInstance();
		// Runs IabTransactionTask after a delay of 1000*60*6 = 360000, and is started only from
		// onResume.
		refreshTimer = new DelayedAction(new IabTransactionTask(this),
				1000 * 60 * 6);
		// handler is handed to the group, market and player-data pages. requestListener receives
		// the replies to the Post calls made here.
		this.handler = new CmdHandler(this);
		requestListener = new HttpResponseListener(this);
	}

	/**
	 * The four arrays are parallel, one slot per tab in the order player data, market, group, QR,
	 * news. Every tab is first set to gray with its off image, then the selected one gets white
	 * and its on image. An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
	 */
	private void selectTab(int index) {
		int[] labels = { R.id.TextView_playerdata, R.id.TextView_markettitle,
				R.id.TextView_band, R.id.TextView_qrlogin, R.id.textView_news };
		int[] icons = { R.id.ImageView_playerdata, R.id.ImageView_markettitle,
				R.id.ImageView_band, R.id.ImageView_qrlogin, R.id.imageView_news };
		int[] leaveImages = { R.drawable.button_fast01dataoff,
				R.drawable.button_fast02storeoff, R.drawable.button_fast03teamoff,
				R.drawable.button_fast04qrcodeoff, R.drawable.button_fast05moreoff };
		int[] enterImages = { R.drawable.button_fast01dataon,
				R.drawable.button_fast02storeon, R.drawable.button_fast03teamon,
				R.drawable.button_fast04qrcodeon, R.drawable.button_fast05moreon };
		int gray = getResources().getColor(R.color.gray);
		int white = getResources().getColor(R.color.white);

		for (int i = 0; i < labels.length; i++) {
			TextView tv = (TextView) findViewById(labels[i]);
			tv.setTextColor(gray);
			ImageView iv = (ImageView) findViewById(icons[i]);
			iv.setImageResource(leaveImages[i]);
		}
		TextView tv = (TextView) findViewById(labels[index]);
		tv.setTextColor(white);
		ImageView iv = (ImageView) findViewById(icons[index]);
		iv.setImageResource(enterImages[index]);

	}

	/**
	 * Invalidating the menu makes onCreateOptionsMenu rebuild it for currentTab, so callers must
	 * set currentTab first; the title is taken from the same index.
	 */
	private void showContentView(View view) {

		ActionBar actionBar = getSupportActionBar();
		getSherlock().dispatchInvalidateOptionsMenu();
		actionBar.setTitle(tabTitleIds[currentTab]);
		this.contentLayout.removeAllViews();
		this.contentLayout.addView(view);

	}

	public void btn_band(View v) {
		logger.logDebug("btn_band");
		// A null view skips the same-tab guard, which lets onActivityResult call btn_band(null) to
		// reload the group page even while it is showing.
		if (v != null && this.currentTab == 2) {
			return;
		}
		this.currentTab = 2;
		selectTab(this.currentTab);
		if (this.activated == 1) {
			// Created once and reused, so the page keeps its state across tab switches.
			if (this.bandPage == null) {
				this.bandPage = new GroupPageView(this, this.handler);
			}
			showContentView(this.bandPage.getView());
		}

	}

	public void btn_market(View v) {
		logger.logDebug("btn_market");
		if (this.currentTab == 1) {
			return;
		}
		this.currentTab = 1;
		selectTab(this.currentTab);
		if (this.activated == 1) {
			// Created lazily here, but onActivityResult may replace it with a fresh
			// MarketFragment. Because the field is then non-null, the next visit shows that new
			// page.
			if (this.marketPage == null) {
				this.marketPage = new MarketFragment(this, this.handler);
			}
			showContentView(this.marketPage.getView());
		}

	}

	public void btn_news(View v) {
		logger.logDebug("btn_news");
		if (this.currentTab == 4) {
			return;
		}
		this.currentTab = 4;
		selectTab(this.currentTab);
		if (this.activated == 1) {
			if (this.newsPage == null) {
				this.newsPage = new NewsPage(this);
			}
			showContentView(this.newsPage.getView());
		}
	}

	public void btn_playerdata(View v) {
		logger.logDebug("btn_playerdata");
		if (this.currentTab == 0) {
			return;
		}
		this.currentTab = 0;
		selectTab(this.currentTab);

		if (this.activated == 1) {
			// playerDataView is only created in onCreate's non-zero activation branch, which this
			// check relies on.
			this.playerDataView.getView();
			showContentView(this.playerDataView.getView());
		}
	}

	public void btn_qrlogin(View v) {
		// Has no same-tab guard and leaves currentTab unchanged, so the menu and content stay on
		// the previous tab. onResume's selectTab(currentTab) moves the highlight back after the
		// scanner returns. Without a camera, only a short toast appears.
		selectTab(3);
		if (this.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			selectTab(3);
			Intent intent = new Intent();
			intent.setClass(this, CameraScaner.class);
			startActivityForResult(intent, 112);
		} else
			Toast.makeText(this, "後置鏡頭不支援", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		logger.logError("onActivityResult:");
		logger.logError("requestCode:" + Integer.toString(requestCode));
		logger.logError("resultCode:" + Integer.toString(resultCode));
		View v = null;
		// Only request codes 48 and 112 are handled, but the SdkManager init and reset after the
		// switch run for every result.
		switch (requestCode) {
		case 48: {

			// RESULT_OK clears the cached group list and reloads the group tab through
			// btn_band(null).
			if (resultCode == Activity.RESULT_OK) {
				this.prefs.putString("PREF_GroupList", "");
				btn_band(null);
				logger.logDebug("Yes reflash");
			}

			// For 300 and 201, the refresh item shows a spinner while the groups are requested
			// again. refreshMenuItem and bandPage must already exist here.
			if (resultCode == 300 || resultCode == 201) {
				getSherlock().dispatchInvalidateOptionsMenu();
				this.refreshMenuItem
						.setActionView(new ProgressBar(WeDoMain.this));
				this.bandPage.requestGroups();
			}

			if (resultCode == 201) {
				// Re-enters this method as request 112 with the same code, so a 201 here also
				// rebuilds the market page. The nested call runs the SDK init and reset as well,
				// so for 201 they run twice.
				onActivityResult(112, resultCode, data);
			}
			break;
		}
		case 112: {

			// 200 refreshes the market adapters when that page exists, and reloads the groups only
			// while the group tab is current.
			if (resultCode == 200) {
				if (this.marketPage != null) {
					this.marketPage.refreshAdapters();
				}
				switch (this.currentTab) {
				case 2: {
					getSherlock().dispatchInvalidateOptionsMenu();
					this.refreshMenuItem.setActionView(new ProgressBar(this));
					this.bandPage.requestGroups();
				}
					break;
				default:
					break;
				}
			}

			// 201 always replaces marketPage. Its view is swapped into the same layout as
			// contentLayout immediately only on the market tab; otherwise btn_market shows it on
			// the next visit.
			if (resultCode == 201) {
				LinearLayout box = (LinearLayout) this
						.findViewById(R.id.wedo_main_layout);
				this.marketPage = new MarketFragment(this, this.handler);
				if (box != null && this.currentTab == 1) {
					box.removeAllViews();
					v = this.marketPage.getView();

					box.addView(v);
					getSherlock().dispatchInvalidateOptionsMenu();
				}

			}

			// 400 starts GooglePlayLauncher, passing request code 112.
			if (resultCode == 400) {

				GooglePlayLauncher googlePlay = new GooglePlayLauncher(this,
						112);

				googlePlay.startGooglePlay();

			}
			// 401 asks the player-data page to reload and refreshes the market adapters; 202 below
			// only refreshes the adapters.
			if (resultCode == 401) {
				this.playerDataView.requestPlayerData();
				if (this.marketPage != null) {
					this.marketPage.refreshAdapters();
				}
			}

			if (resultCode == 202) {
				if (this.marketPage != null) {
					this.marketPage.refreshAdapters();
				}
			}
			break;
		}
		default:
			break;
		}

		SdkManager sdk = SdkManager.getInstance();
		sdk.init(this);
		sdk.reset();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wedo_main);

		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		this.playerDataBadge = (TextView) findViewById(R.id.textView_playerdata_badge);
		this.marketBadge = (TextView) findViewById(R.id.TextView_market_badge);
		this.bandBadge = (TextView) findViewById(R.id.TextView_band_badge);
		this.qrcodeBadge = (TextView) findViewById(R.id.TextView_qrcode_badge);
		this.otherBadge = (TextView) findViewById(R.id.TextView_other_badge);

		playerDataBadge.setVisibility(View.GONE);
		marketBadge.setVisibility(View.GONE);
		bandBadge.setVisibility(View.GONE);
		qrcodeBadge.setVisibility(View.GONE);
		otherBadge.setVisibility(View.GONE);

		View content = null;
		this.contentLayout = (LinearLayout) this
				.findViewById(R.id.wedo_main_layout);

		// Decides the whole screen: 0 shows only the activation view, while any other value builds
		// the player-data page and requests news.
		this.activated = this.prefs.getInt2("PREF_Activited");

		if (this.activated == 0) {
			final ActionBar actionBar = this.getSupportActionBar();
			actionBar.setTitle(R.string.ActivitedAccount);
			this.currentTab = 0;
			content = new ActivatedView(this).getView();
			this.contentLayout.addView(content);
		} else {
			ActionBar actionBar = this.getSupportActionBar();
			// The title is read before currentTab is reset to 0; on a new instance it is already
			// 0, so tab 0's title is used.
			actionBar.setTitle(this.tabTitleIds[this.currentTab]);
			this.currentTab = 0;
			this.playerDataView = new PlayerDataView(this, this.handler);
			content = this.playerDataView.getView();
			showContentView(content);
			// The news request carries one Section holding the locale string from resources,
			// encoded for fetchWeNews and posted with the platform timeout; its reply goes to
			// requestListener.
			Section section = new Section();
			section.setLocale(this.getResources().getString(
					R.string.others_news_locale));
			List<Section> sections = new ArrayList<Section>();
			sections.add(section);
			String json = this.commandCodec.encode(this.platform.Cmd.fetchWeNews,
					sections);
			this.platform.Post(this.platform.Cmd.fetchWeNews, json, this.platform.netTimeout, requestListener);
			// The news badge is only ever made visible here, when PREF_NEWS_Show is true.
			if (this.prefs.getBoolean2("PREF_NEWS_Show")) {
				TextView tv = (TextView) this
						.findViewById(R.id.TextView_other_badge);
				tv.setVisibility(View.VISIBLE);
			}
		}

		this.selectTab(this.currentTab);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		logger.logError("onCreateOptionsMenu");
		super.onCreateOptionsMenu(menu);
		// Before activation no items are added; returning true still lets the empty menu be shown.
		if (this.activated == 0) {
			return true;
		}
		switch (this.currentTab) {
		// Tabs 0 and 1 switch to tab navigation and let their page add its tabs. refreshMenuItem
		// is rebound to each page's own refresh item.
		case 0: {

			ActionBar actionBar = this.getSupportActionBar();
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			this.playerDataView.setupTabs();
			this.getSupportMenuInflater().inflate(R.menu.playerdata_view, menu);
			this.refreshMenuItem = menu
					.findItem(R.id.playerdata_view_refresh);
		}
			break;
		case 1: {
			ActionBar actionBar = this.getSupportActionBar();
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			this.marketPage.setupTabs();
			this.getSupportMenuInflater().inflate(R.menu.market_view, menu);
			this.refreshMenuItem = menu.findItem(R.id.market_view_refresh);

		}
			break;
		case 2: {
			ActionBar actionBar = this.getSupportActionBar();
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			this.getSupportMenuInflater().inflate(R.menu.group_view, menu);
			this.refreshMenuItem = menu.findItem(R.id.group_view_refresh);
			// The create-group submenu is added only when PREF_IdGroup is not above 0.
			int groupIndex = this.prefs.getInt2("PREF_IdGroup");
			boolean hasGroup = groupIndex > 0;
			if (!hasGroup) {
				SubMenu modeSubMenu = menu
						.addSubMenu(R.string.group_create);
				MenuItem subMenu = modeSubMenu.getItem();
				subMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				subMenu.setIcon(R.drawable.ic_menu_moreoverflow_normal_holo_dark);
				this.getSupportMenuInflater().inflate(R.menu.group_view_creategroup,
						modeSubMenu);

			}

		}
			break;
		// Reached for the news tab; it uses standard navigation and adds no items.
		default: {
			ActionBar actionBar = this.getSupportActionBar();
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		}
			break;

		}
		return true;

	}

	@Override
	protected void onDestroy() {
		// The news page's timer is cancelled before the activity is torn down.
		if (this.newsPage != null) {
			this.newsPage.timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		this.logger.logError("onKeyDown");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back always asks for confirmation. The dialog is not cancelable, so a button must be
			// chosen, and returning true stops the default back handling.
			new AlertDialog.Builder(this).setMessage(R.string.com_exit)
					.setPositiveButton(R.string.com_sure, new ExitClickListener(this))
					.setNegativeButton(R.string.com_cancel, new CancelClickListener())
					.setCancelable(false).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		final int id = item.getItemId();
		logger.logError("onOptionsItemSelected");

		switch (id) {

		// Each refresh item swaps in a ProgressBar before asking its page to reload.
		case R.id.playerdata_view_refresh: {
			this.refreshMenuItem.setActionView(new ProgressBar(this));
			this.playerDataView.requestPlayerData();
		}
			break;

		case R.id.market_view_refresh: {
			this.refreshMenuItem.setActionView(new ProgressBar(this));
			this.marketPage.requestPurchaseInfo();
		}
			break;

		case R.id.market_view_purchase: {
			GooglePlayLauncher googlePlay = new GooglePlayLauncher(this,
					112);

			googlePlay.startGooglePlay();
		}
			break;

		case R.id.group_view_refresh: {
			this.refreshMenuItem.setActionView(new ProgressBar(this));
			this.bandPage.requestGroups();

		}
			break;

		case R.id.group_view_createband: {

			// Reads the MarketList preference that ConfigHandler writes, base64-decodes it and
			// picks the first item whose serial number ends with 202001. If none matches, a null
			// item is passed as the data extra. MarketPage2 starts under request 112, so its
			// result reaches that case in onActivityResult.
			ResourceReader resourceLoader = new ResourceReader(this);
			String tmp = new UserPrefs(this).getString2("MarketList");
			tmp = resourceLoader.decodeBase64(tmp);
			List<MarketItem> items = this.commandCodec.parse(
					this.platform.Cmd.mbMarketList, tmp);
			MarketItem bandItem = null;
			if (items.size() > 0) {
				for (int i = 0; i < items.size(); i++) {
					MarketItem item2 = items.get(i);
					if (item2.getSerialNo().endsWith("202001")) {
						bandItem = items.get(i);
						break;
					}
				}
			}
			Intent intent = new Intent();
			intent.putExtra("data", bandItem);

			intent.setClass(this, MarketPage2.class);
			this.startActivityForResult(intent, 112);

		}
			break;
		case R.id.group_view_search: {

			// A new SearchView is built on every selection and becomes the item's action view,
			// with queries going to SearchQueryListener.
			SearchView searchView = new SearchView(this);
			searchView.setQueryHint(getString(R.string.group_search));
			searchView.setQueryRefinementEnabled(true);
			searchView.setOnQueryTextListener(new SearchQueryListener(this));
			item.setActionView(searchView);

		}
			break;
		default:
			break;
		}

		// Returns false for every item, including the ones handled above.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		logger.logError("onResume");

		// Re-applies the highlight for currentTab, which also undoes the QR button's highlight
		// once the scanner closes.
		selectTab(this.currentTab);
		TextView badge = (TextView) this.findViewById(R.id.TextView_band_badge);
		if (this.prefs.getBoolean2("PREF_BAND_Show")) {
			badge.setVisibility(View.VISIBLE);
		} else {
			badge.setVisibility(View.GONE);
		}
		// The badge request carries one Flags holding the stored group id; the JSON is posted and
		// then logged.
		List<Flags> flags = new ArrayList<Flags>();
		Flags tmp = new Flags();
		tmp.setIdGroup(this.prefs.getInt2("PREF_IdGroup"));
		flags.add(tmp);
		String json = this.commandCodec.encode(this.platform.Cmd.fetchWeGroupNewBadge, flags);
		this.platform.Post(this.platform.Cmd.fetchWeGroupNewBadge, json, this.platform.netTimeout, requestListener);
		logger.logError(json);

		// The timer starts only when PREF_Transaction_IAB is non-empty and transactionPending is
		// false.
		if (this.prefs.getString2("PREF_Transaction_IAB").length() > 0) {
			if (!this.transactionPending) {
				this.refreshTimer.start();
			}
		}
	}

}
