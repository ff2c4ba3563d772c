/*
 * Filters the band page live as the search text changes; submitting is consumed with no further
 * action, since both callbacks return true.
 */
package com.fensaria.wedo;

import com.actionbarsherlock.widget.SearchView;

final class SearchQueryListener implements SearchView.OnQueryTextListener {
  private WeDoMain activity;

  SearchQueryListener(WeDoMain activity) {
    this.activity = activity;
  }

  @Override
  public boolean onQueryTextChange(String text) {
    activity.bandPage.filterPanel(text);
    return true;
  }

  @Override
  public boolean onQueryTextSubmit(String text) {
    return true;
  }
}
