/*
 * Looks up the toolbar and details container of a TicketDetailsPresentationImpl by id inside
 * source and stores them in its fields; unbind nulls them and detaches the target.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TicketDetailsPresentationImpl_ViewBinding implements Unbinder {
  private TicketDetailsPresentationImpl target;

  public TicketDetailsPresentationImpl_ViewBinding(TicketDetailsPresentationImpl target,
      View source) {
    this.target = target;

    target.mTicketDetailsToolbar = Utils.findRequiredViewAsType(source, R.id.ticketDetailsToolbar, "field 'mTicketDetailsToolbar'", Toolbar.class);
    // The container is typed only as ViewGroup, so a layout of any kind with this id passes the
    // cast.
    target.mTicketDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ticketDetailsContainer, "field 'mTicketDetailsContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TicketDetailsPresentationImpl target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTicketDetailsToolbar = null;
    target.mTicketDetailsContainer = null;
  }
}
