/*
 * Binds the title and content text views of one TicketDetailsAdapter.TicketDetailViewHolder row
 * from its item view, and clears them on unbind.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TicketDetailsAdapter$TicketDetailViewHolder_ViewBinding implements Unbinder {
  private TicketDetailsAdapter.TicketDetailViewHolder target;

  public TicketDetailsAdapter$TicketDetailViewHolder_ViewBinding(
      TicketDetailsAdapter.TicketDetailViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout as TextViews, or construction throws.
    target.ticketDetailTitle = Utils.findRequiredViewAsType(source, R.id.ticketDetailTitle, "field 'ticketDetailTitle'", TextView.class);
    target.ticketDetailContent = Utils.findRequiredViewAsType(source, R.id.ticketDetailContent, "field 'ticketDetailContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketDetailsAdapter.TicketDetailViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind finds null and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketDetailTitle = null;
    target.ticketDetailContent = null;
  }
}
