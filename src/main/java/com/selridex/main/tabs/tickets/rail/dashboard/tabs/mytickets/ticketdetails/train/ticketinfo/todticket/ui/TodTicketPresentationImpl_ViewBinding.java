package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.todticket.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

/**
 * Unlike the other bindings, the single fields here are optional. A missing id leaves the field
 * null, so the presentation has to tolerate null for each of them.
 */
public final class TodTicketPresentationImpl_ViewBinding implements Unbinder {
  private TodTicketPresentationImpl target;

  public TodTicketPresentationImpl_ViewBinding(TodTicketPresentationImpl target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.ViewIds.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBookingReference = Utils.findOptionalViewAsType(source, R.ViewIds.booking_reference, "field 'mBookingReference'", TextView.class);
    target.mTicketType = Utils.findOptionalViewAsType(source, R.ViewIds.ticketType, "field 'mTicketType'", TextView.class);
    target.mTicketDate = Utils.findOptionalViewAsType(source, R.ViewIds.ticketDate, "field 'mTicketDate'", TodTicketDateView.class);
    target.mCollectionLocation = Utils.findOptionalViewAsType(source, R.ViewIds.collectionLocation, "field 'mCollectionLocation'", TextView.class);
    target.seatReservation = Utils.findOptionalViewAsType(source, R.ViewIds.seatReservation, "field 'seatReservation'", TextView.class);
    // This is a plain findViewById with no type cast, and it yields null when the layout has no
    // such id.
    target.seatReservationContainer = source.findViewById(R.ViewIds.seatReservationContainer);
    target.ticketStatus = Utils.findOptionalViewAsType(source, R.ViewIds.ticketStatus, "field 'ticketStatus'", TextView.class);
    // Same as above: no cast, and null when the id is absent.
    target.ticketStatusBottomSpace = source.findViewById(R.ViewIds.ticketStatusBottomSpace);
    target.ticketInfo = Utils.findOptionalViewAsType(source, R.ViewIds.ticketInfo, "field 'ticketInfo'", TextView.class);
    target.mTicketOrderId = Utils.findOptionalViewAsType(source, R.ViewIds.ticketOrderId, "field 'mTicketOrderId'", TextView.class);
    target.layoutBookingReference = Utils.findOptionalViewAsType(source, R.ViewIds.layoutBookingReference, "field 'layoutBookingReference'", ConstraintLayout.class);
    // Every id in this list is looked up as required. The layout must therefore contain all ten,
    // even though ticketStatus, ticketOrderId, layoutBookingReference, booking_reference and
    // ticketDate may be absent as single fields.
    target.viewsForOpacity = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.ViewIds.bookingReferenceLabel, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.ViewIds.booking_reference, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.ViewIds.bookingReferenceInfo, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.ViewIds.ticketTypeContainer, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.ViewIds.ticketDate, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.ViewIds.collectAtViews, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.ViewIds.seatReservationViews, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.ViewIds.ticketStatus, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.ViewIds.ticketOrderId, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.ViewIds.layoutBookingReference, "field 'viewsForOpacity'"));
  }

  @Override
  public void unbind() {
    TodTicketPresentationImpl target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBookingReference = null;
    target.mTicketType = null;
    target.mTicketDate = null;
    target.mCollectionLocation = null;
    target.seatReservation = null;
    target.seatReservationContainer = null;
    target.ticketStatus = null;
    target.ticketStatusBottomSpace = null;
    target.ticketInfo = null;
    target.mTicketOrderId = null;
    target.layoutBookingReference = null;
    target.viewsForOpacity = null;
  }
}
