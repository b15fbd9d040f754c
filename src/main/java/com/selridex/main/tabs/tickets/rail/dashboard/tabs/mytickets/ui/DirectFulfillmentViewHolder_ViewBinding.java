/*
 * Connects a DirectFulfillmentViewHolder to the views in its row. The constructor assigns eleven
 * single-view fields by id, then builds a twelve-view list, and unbind nulls all of them once.
 * Lookups throw if an id is absent or of the wrong view type, so the row layout must contain every
 * id used here.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class DirectFulfillmentViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to reject a second call.
   */
  private DirectFulfillmentViewHolder target;

  public DirectFulfillmentViewHolder_ViewBinding(DirectFulfillmentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType casts the found view to the requested class; the quoted text names
    // the field only in the error message.
    target.ticketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'ticketDate'", TextView.class);
    target.ticketITSOStatus = Utils.findRequiredViewAsType(source, R.id.ticketITSOStatus, "field 'ticketITSOStatus'", TextView.class);
    target.ticketITSOLogo = Utils.findRequiredViewAsType(source, R.id.ticketITSOLogo, "field 'ticketITSOLogo'", ImageView.class);
    target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'ticketType'", TextView.class);
    target.ticketOrigin = Utils.findRequiredViewAsType(source, R.id.ticketOrigin, "field 'ticketOrigin'", TextView.class);
    target.ticketDestination = Utils.findRequiredViewAsType(source, R.id.ticketDestination, "field 'ticketDestination'", TextView.class);
    target.ticketBookingReference = Utils.findRequiredViewAsType(source, R.id.ticketBookingReference, "field 'ticketBookingReference'", TextView.class);
    // The ticketError id is stored in the field spelled tickerError.
    target.tickerError = Utils.findRequiredViewAsType(source, R.id.ticketError, "field 'tickerError'", TextView.class);
    // The actionListTicket id feeds directFulfilmentTicketIcon.
    target.directFulfilmentTicketIcon = Utils.findRequiredViewAsType(source, R.id.actionListTicket, "field 'directFulfilmentTicketIcon'", ImageView.class);
    target.ticketOrderStatus = Utils.findRequiredViewAsType(source, R.id.ticketOrderStatus, "field 'ticketOrderStatus'", TextView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'arrowImage'", ImageView.class);

    // Twelve views in the listed order: every single-view id plus ticketIconContainer, which has
    // no field of its own. None can be null, since findRequiredView throws first.
    target.viewsForOpacity = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketType, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketOrigin, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketDestination, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketIconContainer, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketBookingReference, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.actionListTicket, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketITSOLogo, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketITSOStatus, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketError, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketOrderStatus, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.arrowImage, "field 'viewsForOpacity'"));
  }

  @Override
  public void unbind() {
    DirectFulfillmentViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, including the list, so the holder keeps no
    // view references.
    target.ticketDate = null;
    target.ticketITSOStatus = null;
    target.ticketITSOLogo = null;
    target.ticketType = null;
    target.ticketOrigin = null;
    target.ticketDestination = null;
    target.ticketBookingReference = null;
    target.tickerError = null;
    target.directFulfilmentTicketIcon = null;
    target.ticketOrderStatus = null;
    target.arrowImage = null;
    target.viewsForOpacity = null;
  }
}
