package com.fensaria.wedo.view.market;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.MarketItem;
import com.fensaria.wedo.view.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class MarketPage2 extends AppActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MarketItem item = (MarketItem)getIntent().getSerializableExtra("data");
		// FinishActivityListener closes this page once the exchange result is read
		getIntent().putExtra("IS_FINISH", true);
		setTitle(item.getItemName());
		setContentView(R.layout.market_page2);
		((TextView)findViewById(R.id.market_page2_text_des)).setText(item.getDescription());

		// the item's list: the category is the third digit of its serial (as MarketPage sorts them)
		List items = new ArrayList();
		items.add(item);
		MarketPage page = new MarketPage(this, items, item.getSerialNo().charAt(2) - '0', new ItemPageCallback(this));
		((LinearLayout)findViewById(R.id.market_page2_layout)).addView(page.getView());
	}
}
