package com.fensaria.wedo.view.market;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.MarketItem;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Draft;
import com.fensaria.wedo.model.Ticket;
import com.fensaria.wedo.model.Timing;
import com.fensaria.wedo.utils.DelayedAction;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.ResourceReader;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class MarketPage1 extends AppActivity
{
	LogHelper logger = null;
	ProgressDialog progressDialog = null;
	UserPrefs preferences = null;
	TextView moneyText = null;
	List items = null;
	int selectedIndex = 0;
	ParserFactory parser = null;
	PlatformUtils platform = null;
	Timing purchaseResult = null;
	Ticket itemListResult = null;
	Draft moneyResult = null;
	int purchaseType = 0;
	boolean purchasing = false;
	boolean transactionRetried = false;
	DelayedAction transactionTimer = null;
	PaymentChannel billingHelper = null;
	Handler handler;
	HttpOnRequestListener requestListener;

	public MarketPage1()
	{
		logger = new LogHelper(this);
		platform = PlatformUtils.getInstance();
		parser = ParserFactory.getInstance();
		items = new ArrayList();
		billingHelper = new InAppPurchaseManager();
		handler = new TopUpHandler(this);
		requestListener = new TopUpRequestListener(this);
		transactionTimer = new DelayedAction(new TransactionRetryTask(this), 1000 * 60 * 6);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		purchaseType = getIntent().getIntExtra("type", 0);
		preferences = new UserPrefs(this);
		setContentView(R.layout.market_page1);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		moneyText = (TextView)findViewById(R.id.market_page1_text_money);
		moneyText.setText(String.valueOf(preferences.getInt2("PREF_UserMoney")));

		// the top-up items are the market list items whose serial starts with '1'
		List all = ParserFactory.parse(platform.Cmd.mbMarketList, ResourceReader.decodeBase64(preferences.getString2("MarketList")));
		List<String> names = new ArrayList<String>();
		for (int i = 0; all != null && i < all.size(); i++)
		{
			MarketItem item = (MarketItem)all.get(i);
			if (item.getSerialNo() != null && item.getSerialNo().startsWith("1"))
			{
				items.add(item);
				names.add(item.getItemName());
			}
		}
		ListView listView = (ListView)findViewById(R.id.market_page1_listview);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new TopUpItemClickListener(this));

		billingHelper.init(this, new TopUpCallback(this), items);
		platform.Post(platform.Cmd.fetchMgUserInfo, "{}", platform.netTimeout, requestListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Intent intent = data != null ? data : new Intent();
		intent.putExtra("requestCode", requestCode);
		intent.putExtra("resultCode", resultCode);
		billingHelper.stop(intent);
	}

	final void postTransaction()
	{
		platform.Post(platform.Cmd.purchaseMgMarket, preferences.getString2("PREF_Transaction_IAB"), 14, requestListener);
	}
}
