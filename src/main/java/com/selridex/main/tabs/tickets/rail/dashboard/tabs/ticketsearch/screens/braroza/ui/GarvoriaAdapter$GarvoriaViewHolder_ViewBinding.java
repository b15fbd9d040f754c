/*
 * Fills a row holder's container and title from an inflated row view, and nulls both on unbind.
 * The container is fetched as a plain View, so any view type is accepted for that id, while the
 * title must be a TextView or the lookup throws.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class GarvoriaAdapter$GarvoriaViewHolder_ViewBinding implements Unbinder {
  private GarvoriaAdapter.GarvoriaViewHolder target;

  public GarvoriaAdapter$GarvoriaViewHolder_ViewBinding(GarvoriaAdapter.GarvoriaViewHolder target,
      View source) {
    this.target = target;

    target.garvoriaContainer = Utils.findRequiredView(source, R.id.garvoriaContainer, "field 'garvoriaContainer'");
    target.garvoriaTitle = Utils.findRequiredViewAsType(source, R.id.garvoriaTitle, "field 'garvoriaTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GarvoriaAdapter.GarvoriaViewHolder target = this.target;
    // Because the first unbind set target to null, any further call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.garvoriaContainer = null;
    target.garvoriaTitle = null;
  }
}
