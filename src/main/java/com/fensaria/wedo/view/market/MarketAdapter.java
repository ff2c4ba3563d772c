/*
 * Feeds the market ListView from MarketPage.visibleItems, reading that list on every call instead
 * of keeping a copy. Each row shows the item name and its getAndroid price. Each row also has an
 * exchange button whose tag carries the row position.
 */
package com.fensaria.wedo.view.market;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.MarketItem;

public final class MarketAdapter extends BaseAdapter {
    private MarketPage page;

    MarketAdapter(MarketPage marketpage) {
        super();
        page = marketpage;
    }

    /**
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return page.visibleItems.size();
    }

    /**
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return page.visibleItems.get(position);
    }

    /**
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id changes whenever visibleItems is reordered.
        return position;
    }

    /**
     * @see android.widget.Adapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellHolder holder = null;
        // Lets recycle
        if (convertView == null) {
            // Views, holder and click listener are created only for a new row; a recycled row gets
            // all three back through the tag set below.
            convertView = page.getInflater().inflate(R.layout.market_cell0, null);
            holder = new CellHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.market_cell0_text_item);
            holder.priceText = (TextView) convertView.findViewById(R.id.market_cell0_text_price);
            holder.exchangeButton = (Button) convertView.findViewById(R.id.market_cell0_btn_exchange);
            // One listener per row view, shared by every position that view later shows.
            holder.exchangeButton.setOnClickListener(new ExchangeClickListener(page));
            convertView.setTag(holder);
        } else {
            holder = (CellHolder) convertView.getTag();
        }

        holder.titleText.setText(((MarketItem) page.visibleItems.get(position)).getItemName());

        // Always the getAndroid price; the choice of VIP price is made only in submitExchange.
        holder.priceText.setText(((MarketItem) page.visibleItems.get(position)).getAndroid());

        // Set on every bind because a recycled button still carries the position of the row it
        // showed before.
        holder.exchangeButton.setTag(Integer.valueOf(position));

        return convertView;
    }

}
