/*
 * Finds a saved bus route row's name text, container and more-options views and stores them in a
 * DataViewHolder; unbind nulls all three, and a second call throws.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class SavedBusRoutesAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private SavedBusRoutesAdapter.DataViewHolder target;

  public SavedBusRoutesAdapter$DataViewHolder_ViewBinding(
      SavedBusRoutesAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.savedBusRouteName = Utils.findRequiredViewAsType(source, R.id.savedBusRouteName, "field 'savedBusRouteName'", TextView.class);
    target.savedBusRouteContainer = Utils.findRequiredView(source, R.id.savedBusRouteContainer, "field 'savedBusRouteContainer'");
    // The layout id moreOptions is stored in the field named moreOptionsButton.
    target.moreOptionsButton = Utils.findRequiredView(source, R.id.moreOptions, "field 'moreOptionsButton'");
  }

  @Override
  public void unbind() {
    SavedBusRoutesAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.savedBusRouteName = null;
    target.savedBusRouteContainer = null;
    target.moreOptionsButton = null;
  }
}
