/*
 * Finds the new-place container in a row view and stores it in a NewLocationViewHolder; unbind
 * nulls it and may run only once, since a second call finds the target cleared and throws.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class DecoratedSavedPlacesAdapter$NewLocationViewHolder_ViewBinding implements Unbinder {
  private DecoratedSavedPlacesAdapter.NewLocationViewHolder target;

  public DecoratedSavedPlacesAdapter$NewLocationViewHolder_ViewBinding(
      DecoratedSavedPlacesAdapter.NewLocationViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id.
    target.container = Utils.findRequiredView(source, R.id.newSavedPlaceContainer, "field 'container'");
  }

  @Override
  public void unbind() {
    DecoratedSavedPlacesAdapter.NewLocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
