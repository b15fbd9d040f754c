/*
 * Binds the saved-stop row's icon, name, container and more-options views into a
 * SavedStopsAdapter.DataViewHolder from its item view, then clears those fields again on unbind.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class SavedStopsAdapter$DataViewHolder_ViewBinding implements Unbinder {

  private SavedStopsAdapter.DataViewHolder target;

  /**
   * Each lookup throws if its id is absent from the source view or has the wrong view type, so a
   * layout missing any of the four ids fails here at holder creation.
   */
  public SavedStopsAdapter$DataViewHolder_ViewBinding(SavedStopsAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.savedStopTypeIcon = Utils.findRequiredViewAsType(source, R.id.savedStopTypeIcon, "field \'savedStopTypeIcon\'", ImageView.class);
    target.savedStopName = Utils.findRequiredViewAsType(source, R.id.savedStopName, "field \'savedStopName\'", TextView.class);
    target.savedStopContainer = Utils.findRequiredView(source, R.id.savedStopContainer, "field \'savedStopContainer\'");
    target.moreOptionsButton = Utils.findRequiredView(source, R.id.moreOptions, "field \'moreOptionsButton\'");
  }

  @Override
  public void unbind() {
    SavedStopsAdapter.DataViewHolder target = this.target;
    // A second unbind throws rather than passing silently, because the target reference has
    // already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.savedStopTypeIcon = null;
    target.savedStopName = null;
    target.savedStopContainer = null;
    target.moreOptionsButton = null;
  }
}
