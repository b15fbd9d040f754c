/*
 * Finds the from text, to text and container views in a recent-search row and stores them in a
 * DataViewHolder; unbind nulls all three and throws if called a second time.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class RecentSearchesAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private RecentSearchesAdapter.DataViewHolder target;

  public RecentSearchesAdapter$DataViewHolder_ViewBinding(
      RecentSearchesAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.textFrom = Utils.findRequiredViewAsType(source, R.id.textFrom, "field 'textFrom'", TextView.class);
    target.textTo = Utils.findRequiredViewAsType(source, R.id.textTo, "field 'textTo'", TextView.class);
    // The container is the view the adapter makes clickable for the whole row.
    target.recentSearchContainer = Utils.findRequiredView(source, R.id.recentsContainer, "field 'recentSearchContainer'");
  }

  @Override
  public void unbind() {
    RecentSearchesAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textFrom = null;
    target.textTo = null;
    target.recentSearchContainer = null;
  }
}
