/*
 * Connects a TodTicketPresentationImpl to its layout and later releases it. Most single fields are
 * looked up as optional, so a missing id leaves that field null instead of failing, and code that
 * uses those fields must allow for null. The fade list works differently: all ten of its ids are
 * required, so any layout bound here must contain them. No listeners are set up, so unbind only
 * clears fields.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.todticket.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public final class TodTicketPresentationImpl_ViewBinding implements Unbinder {
  private TodTicketPresentationImpl target;

  public TodTicketPresentationImpl_ViewBinding(TodTicketPresentationImpl target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBookingReference = Utils.findOptionalViewAsType(source, R.id.booking_reference, "field 'mBookingReference'", TextView.class);
    target.mTicketType = Utils.findOptionalViewAsType(source, R.id.ticketType, "field 'mTicketType'", TextView.class);
    target.mTicketDate = Utils.findOptionalViewAsType(source, R.id.ticketDate, "field 'mTicketDate'", TodTicketDateView.class);
    target.mCollectionLocation = Utils.findOptionalViewAsType(source, R.id.collectionLocation, "field 'mCollectionLocation'", TextView.class);
    target.seatReservation = Utils.findOptionalViewAsType(source, R.id.seatReservation, "field 'seatReservation'", TextView.class);
    // Plain findViewById also returns null when the id is missing, which gives the same optional
    // behaviour as the surrounding calls, without a type cast.
    target.seatReservationContainer = source.findViewById(R.id.seatReservationContainer);
    target.ticketStatus = Utils.findOptionalViewAsType(source, R.id.ticketStatus, "field 'ticketStatus'", TextView.class);
    target.ticketStatusBottomSpace = source.findViewById(R.id.ticketStatusBottomSpace);
    target.ticketInfo = Utils.findOptionalViewAsType(source, R.id.ticketInfo, "field 'ticketInfo'", TextView.class);
    target.mTicketOrderId = Utils.findOptionalViewAsType(source, R.id.ticketOrderId, "field 'mTicketOrderId'", TextView.class);
    target.layoutBookingReference = Utils.findOptionalViewAsType(source, R.id.layoutBookingReference, "field 'layoutBookingReference'", ConstraintLayout.class);
    // Five of these ids (booking_reference, ticketDate, ticketStatus, ticketOrderId and
    // layoutBookingReference) are also bound above as optional fields. Their required lookup here
    // still makes a layout without them fail, so the null filtering never removes an entry.
    target.viewsForOpacity = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.bookingReferenceLabel, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.booking_reference, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.bookingReferenceInfo, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.ticketTypeContainer, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.collectAtViews, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.seatReservationViews, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.ticketStatus, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.ticketOrderId, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.layoutBookingReference, "field 'viewsForOpacity'"));
  }

  @Override
  public void unbind() {
    TodTicketPresentationImpl target = this.target;
    // Because the first call clears target, a second unbind throws.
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
