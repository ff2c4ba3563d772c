package com.fensaria.wedo.view.others;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Paging;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.view.AppActivity;
import com.fensaria.wedo.view.CustomView.LoadingView;
import com.fensaria.wedo.view.ViewPagerAdapter;

import java.util.ArrayList;

public class OthersPage1 extends AppActivity
{
	LoadingView loadingView = null;
	ViewPager viewPager = null;
	private RadioGroup radioGroup = null;
	private int[] radioIds = { R.id.others_page1_radio_purchase, R.id.others_page1_radio_buy,
			R.id.others_page1_radio_service };
	boolean pageSelectedByPager = false;
	Paging paging = null;
	LogHelper logger = null;
	PlatformUtils platformUtils = null;
	ParserFactory parserFactory = null;
	Handler handler;
	HttpOnRequestListener requestListener;

	public OthersPage1()
	{
		logger = new LogHelper(this);
		platformUtils = PlatformUtils.getInstance();
		parserFactory = ParserFactory.getInstance();
		handler = new Page1Handler(this);
		requestListener = new Page1ResponseListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(R.string.others_ewallet_title);
		setContentView(R.layout.others_page1);
		loadingView = (LoadingView)findViewById(R.id.others_page1_loadingView);
		loadingView.bindViews().setSendListener(new ReloadClickListener(this));
		radioGroup = (RadioGroup)findViewById(R.id.others_page1_radioGroup);
		radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		viewPager = (ViewPager)findViewById(R.id.others_page1_viewpager);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		platformUtils.Post(platformUtils.Cmd.recordWeMarket, "{}", platformUtils.netTimeout, requestListener);
	}

	final void drawView()
	{
		ArrayList pages = new ArrayList();
		pages.add(new EWalletRecordView(this, paging.getRecord(), '1').getView());
		pages.add(new EWalletRecordView(this, paging.getRecord(), '2').getView());
		pages.add(new ServiceListView(this, paging).getView());
		viewPager.setAdapter(new ViewPagerAdapter(pages));
	}

	// a swiped page checks its radio button
	final void selectTab(int position)
	{
		radioGroup.check(radioIds[position]);
	}
}
