/*
 * Connects a SmartcardTicketPresentationImpl to its inflated layout. The constructor finds six
 * views by id under source and writes them into the target's fields, and unbind clears those
 * fields. Every lookup is required, so a layout lacking any of the ids fails at construction. No
 * listeners are attached, so unbind only drops references.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.smartcardticket.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class SmartcardTicketPresentationImpl_ViewBinding implements Unbinder {
  private SmartcardTicketPresentationImpl target;

  public SmartcardTicketPresentationImpl_ViewBinding(
      SmartcardTicketPresentationImpl target, View source) {
    this.target = target;

    // Each field gets the view whose R.ViewIds id matches the one in that field's @BindView
    // annotation in the presenter.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBookingReference = Utils.findRequiredViewAsType(source, R.ViewIds.booking_reference, "field 'mBookingReference'", TextView.class);
    target.mTicketType = Utils.findRequiredViewAsType(source, R.ViewIds.ticketType, "field 'mTicketType'", TextView.class);
    target.mTicketDate = Utils.findRequiredViewAsType(source, R.ViewIds.ticketDate, "field 'mTicketDate'", SmartcardTicketDateView.class);
    target.mSmartcardNumber = Utils.findRequiredViewAsType(source, R.ViewIds.smartcardNumber, "field 'mSmartcardNumber'", TextView.class);
    target.mCollectionDate = Utils.findRequiredViewAsType(source, R.ViewIds.collectionDate, "field 'mCollectionDate'", TextView.class);
  }

  @Override
  public void unbind() {
    SmartcardTicketPresentationImpl target = this.target;
    // Because the first call clears target, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBookingReference = null;
    target.mTicketType = null;
    target.mTicketDate = null;
    target.mSmartcardNumber = null;
    target.mCollectionDate = null;
  }
}
