/*
 * Attaches the single title TextView of a TicketDetailsAdapter.TicketDetailsTitleViewHolder to its
 * item view and releases it on unbind, so the holder's field is usable only between the two calls.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TicketDetailsAdapter$TicketDetailsTitleViewHolder_ViewBinding implements Unbinder {
  private TicketDetailsAdapter.TicketDetailsTitleViewHolder target;

  public TicketDetailsAdapter$TicketDetailsTitleViewHolder_ViewBinding(
      TicketDetailsAdapter.TicketDetailsTitleViewHolder target, View source) {
    this.target = target;

    target.ticketDetailsTitle = Utils.findRequiredViewAsType(source, R.id.ticketDetailsTitle, "field 'ticketDetailsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketDetailsAdapter.TicketDetailsTitleViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketDetailsTitle = null;
  }
}
