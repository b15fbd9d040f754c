/*
 * Binds the departuresView TicketDetailsViewFlipper into a TicketDetailsSingleView and clears it
 * again on unbind.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TicketDetailsSingleView_ViewBinding implements Unbinder {
  private TicketDetailsSingleView target;

  public TicketDetailsSingleView_ViewBinding(TicketDetailsSingleView target, View source) {
    this.target = target;

    // The view with this id must be a TicketDetailsViewFlipper or a subclass of it; otherwise
    // construction throws.
    target.mDeparturesView = Utils.findRequiredViewAsType(source, R.id.departuresView, "field 'mDeparturesView'", TicketDetailsViewFlipper.class);
  }

  @Override
  public void unbind() {
    TicketDetailsSingleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeparturesView = null;
  }
}
