/*
 * Fills the six text fields of a RestrictionLegView with TextViews found under a given source
 * view, and clears them again on request. The constructor does every lookup at once, so the target
 * is fully populated when it returns; unbind drops the target and each field, and can succeed only
 * once.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class RestrictionLegView_ViewBinding implements Unbinder {
  private RestrictionLegView target;

  public RestrictionLegView_ViewBinding(RestrictionLegView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing from the
    // source hierarchy or the view is not a TextView, so a layout mismatch fails here rather than
    // later.
    target.mTicketLegOrigin = Utils.findRequiredViewAsType(source, R.id.ticketLegOrigin, "field 'mTicketLegOrigin'", TextView.class);
    target.mTicketLegDestination = Utils.findRequiredViewAsType(source, R.id.ticketLegDestination, "field 'mTicketLegDestination'", TextView.class);
    target.mTicketLegDeparture = Utils.findRequiredViewAsType(source, R.id.ticketLegDeparture, "field 'mTicketLegDeparture'", TextView.class);
    target.mTicketLegArrival = Utils.findRequiredViewAsType(source, R.id.ticketLegArrival, "field 'mTicketLegArrival'", TextView.class);
    target.mTicketLegOperator = Utils.findRequiredViewAsType(source, R.id.ticketLegOperator, "field 'mTicketLegOperator'", TextView.class);
    target.mTicketLegSeating = Utils.findRequiredViewAsType(source, R.id.ticketLegSeating, "field 'mTicketLegSeating'", TextView.class);
  }

  @Override
  public void unbind() {
    RestrictionLegView target = this.target;
    // Because this.target is nulled before the fields are cleared, a second unbind call finds null
    // and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTicketLegOrigin = null;
    target.mTicketLegDestination = null;
    target.mTicketLegDeparture = null;
    target.mTicketLegArrival = null;
    target.mTicketLegOperator = null;
    target.mTicketLegSeating = null;
  }
}
