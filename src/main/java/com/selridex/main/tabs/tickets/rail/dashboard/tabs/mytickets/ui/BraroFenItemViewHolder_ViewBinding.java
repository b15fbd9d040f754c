/*
 * Connects a BraroFenItemViewHolder to the views inside its row and later detaches them.
 * ButterKnife.bind in the holder's constructor reaches this constructor, which assigns each
 * single-view field and then the opacity list. unbind may be called once and nulls the same
 * fields.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

/**
 * Binds the views of a BraroFenItemViewHolder and clears them on unbind; lookups throw if
 * an id is missing or has the wrong view type.
 */
public class BraroFenItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null means the bindings were cleared.
   */
  private BraroFenItemViewHolder target;

  public BraroFenItemViewHolder_ViewBinding(BraroFenItemViewHolder target, View source) {
    this.target = target;

    // Each id is looked up in the row view and cast to the field's type; the quoted field name
    // appears only in the exception message.
    target.ticketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'ticketDate'", TextView.class);
    target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'ticketType'", TextView.class);
    target.ticketOrigin = Utils.findRequiredViewAsType(source, R.id.ticketOrigin, "field 'ticketOrigin'", TextView.class);
    target.ticketDestination = Utils.findRequiredViewAsType(source, R.id.ticketDestination, "field 'ticketDestination'", TextView.class);
    target.ticketBookingReference = Utils.findRequiredViewAsType(source, R.id.ticketBookingReference, "field 'ticketBookingReference'", TextView.class);
    // The actionListTicket id feeds the field named actionListTicketIcon.
    target.actionListTicketIcon = Utils.findRequiredViewAsType(source, R.id.actionListTicket, "field 'actionListTicketIcon'", ImageView.class);
    target.ticketOrderStatus = Utils.findRequiredViewAsType(source, R.id.ticketOrderStatus, "field 'ticketOrderStatus'", TextView.class);
    // The ticketITSOLogo id feeds ticketIcon.
    target.ticketIcon = Utils.findRequiredViewAsType(source, R.id.ticketITSOLogo, "field 'ticketIcon'", ImageView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'arrowImage'", ImageView.class);

    // Repeats the ten ids of the holder's BindViews in the same order. Nine of these views also
    // sit in single fields, and ticketIconContainer appears only here. findRequiredView throws
    // rather than returning null, so the filter removes nothing and the list has ten entries.
    target.viewsForOpacity = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketType, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketOrigin, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketDestination, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketIconContainer, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketBookingReference, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.actionListTicket, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketOrderStatus, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketITSOLogo, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.arrowImage, "field 'viewsForOpacity'"));
  }

  @Override
  public void unbind() {
    BraroFenItemViewHolder target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder holds no view references, so a later bind on it would
    // fail with a NullPointerException.
    target.ticketDate = null;
    target.ticketType = null;
    target.ticketOrigin = null;
    target.ticketDestination = null;
    target.ticketBookingReference = null;
    target.actionListTicketIcon = null;
    target.ticketOrderStatus = null;
    target.ticketIcon = null;
    target.arrowImage = null;
    target.viewsForOpacity = null;
  }
}
