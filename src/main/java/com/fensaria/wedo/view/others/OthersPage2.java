package com.fensaria.wedo.view.others;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Section;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.view.AppActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OthersPage2 extends AppActivity
{
	private LinearLayout newsLayout = null;
	ProgressDialog progressDialog = null;
	Section section = null;
	LogHelper logger = null;
	PlatformUtils platformUtils = null;
	ParserFactory parserFactory = null;
	Handler handler;
	HttpOnRequestListener requestListener;

	public OthersPage2()
	{
		logger = new LogHelper(this);
		platformUtils = PlatformUtils.getInstance();
		parserFactory = ParserFactory.getInstance();
		handler = new Page2Handler(this);
		requestListener = new Page2ResponseListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(R.string.others_news_title);
		setContentView(R.layout.others_page2);
		newsLayout = (LinearLayout)findViewById(R.id.others_page2_layout);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.show();
		Section locale = new Section();
		locale.setLocale(getString(R.string.others_news_locale));
		List list = new ArrayList();
		list.add(locale);
		String json = ParserFactory.encode(platformUtils.Cmd.fetchWeNews, list);
		platformUtils.Post(platformUtils.Cmd.fetchWeNews, json, platformUtils.netTimeout, requestListener);
	}

	final void drawView()
	{
		List news = section.getNews();
		for(int i = 0; i < news.size(); i++)
			newsLayout.addView(new NoticeCellView(this, (Map)news.get(i)).getView());
	}
}
