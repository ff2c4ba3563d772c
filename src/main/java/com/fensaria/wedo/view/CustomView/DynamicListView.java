/*
 * Shows a map of prebuilt views one page at a time and grows the list as the user scrolls.
 * setItems fills a fresh ViewMapAdapter with the first page and registers this list as its own
 * scroll listener. onScroll then appends the next page of views from the same map whenever the
 * last visible row comes within five rows of the loaded end. setItems must run before any scroll
 * callback, since onScroll reads items and adapter.
 */
package com.fensaria.wedo.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fensaria.wedo.utils.LogHelper;

import java.util.Map;

public class DynamicListView extends ListView implements AbsListView.OnScrollListener {
    private ViewMapAdapter adapter = null;
    private Context context = null;
    private int pageSize = 20;
    private int loadedCount = 0;
    private int lastVisiblePosition = 0;
    private Map items;

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LogHelper(this);
        this.context = context;
    }

    /**
     * The map must hold View values under Integer keys 0 to size-1, because rows are fetched with
     * items.get(i) for consecutive i.
     */
    public final void setItems(Map items) {
        this.items = items;

        // Example: 12 items load all 12; 50 items load only the first 20.
        if (items.size() <= this.pageSize) {
            this.loadedCount = items.size();
        } else {
            this.loadedCount = this.pageSize;
        }

        this.adapter = new ViewMapAdapter(context);
        for (int i = 0; i < this.loadedCount; i++)
            this.adapter.putView(i, (View) items.get(i));
        this.setAdapter(adapter);

        this.setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount)
    {
        this.lastVisiblePosition = firstVisibleItem + visibleItemCount - 1;

        // Example with pageSize 20 and 50 items: after setItems loadedCount is 20; when the last
        // visible row is 15, 20-15=5 triggers a load, and totalItemCount 20 differs from 50.
        if (((loadedCount - this.lastVisiblePosition) <= 5)
                && totalItemCount != items.size())
        {
            int i = adapter.getCount(), toLoad;
            // Continuing the example, the first load takes i from 20 to 40. On the next trigger,
            // totalItemCount 40 plus 20 exceeds 50, so the rest up to 50 is loaded, and later
            // calls stop because totalItemCount then equals items.size().
            if (totalItemCount + pageSize > items.size()) {
                toLoad = items.size();
                loadedCount = items.size();
            } else {
                toLoad = i + pageSize;
                loadedCount = i + pageSize;
            }

            for (; i < toLoad; i++) {
                adapter.putView(i, (View) items.get(i));
            }
            this.adapter.notifyDataSetChanged();
            // lastVisiblePosition - visibleItemCount + 1 equals firstVisibleItem, so the list
            // stays on the row already at the top after the data change.
            setSelection(this.lastVisiblePosition - visibleItemCount + 1);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
