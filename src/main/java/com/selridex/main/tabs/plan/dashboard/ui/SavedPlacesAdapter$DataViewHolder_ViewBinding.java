/*
 * Finds a saved place row's icon, name, container and more-options views and stores them in a
 * DataViewHolder; unbind nulls all four and throws if the bindings are already cleared.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class SavedPlacesAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private SavedPlacesAdapter.DataViewHolder target;

  public SavedPlacesAdapter$DataViewHolder_ViewBinding(SavedPlacesAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.savedPlaceIcon = Utils.findRequiredViewAsType(source, R.id.savedPlaceIcon, "field 'savedPlaceIcon'", ImageView.class);
    target.savedPlaceName = Utils.findRequiredViewAsType(source, R.id.savedPlaceName, "field 'savedPlaceName'", TextView.class);
    target.savedPlaceContainer = Utils.findRequiredView(source, R.id.savedPlaceContainer, "field 'savedPlaceContainer'");
    // Rows from SavedPlacesAdapter and SavedBusRoutesAdapter both use the moreOptions id.
    target.moreOptionsButton = Utils.findRequiredView(source, R.id.moreOptions, "field 'moreOptionsButton'");
  }

  @Override
  public void unbind() {
    SavedPlacesAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.savedPlaceIcon = null;
    target.savedPlaceName = null;
    target.savedPlaceContainer = null;
    target.moreOptionsButton = null;
  }
}
