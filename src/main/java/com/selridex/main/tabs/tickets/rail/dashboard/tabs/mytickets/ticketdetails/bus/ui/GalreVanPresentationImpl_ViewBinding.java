/*
 * Assigns each of GalreVanPresentationImpl's nineteen view fields from a root view, looking each
 * one up by id and checking it against the field's type. unbind clears the same nineteen fields.
 * No click listeners are attached, so unbind only nulls references. Binding has to happen before
 * the presenter's show methods and countdown touch any view.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridex.app.ui.PatternView;
import com.southwesttrains.journeyplanner.R;

public class GalreVanPresentationImpl_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it is the only state this binding keeps.
   */
  private GalreVanPresentationImpl target;

  public GalreVanPresentationImpl_ViewBinding(GalreVanPresentationImpl target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // message names the field. A layout missing any of these ids fails here rather than later in
    // the presenter.
    target.mBusTicketToolbar = Utils.findRequiredViewAsType(source, R.id.busTicketToolbar, "field 'mBusTicketToolbar'", Toolbar.class);
    target.mPatternView = Utils.findRequiredViewAsType(source, R.id.patternView, "field 'mPatternView'", PatternView.class);
    target.mDateContainer = Utils.findRequiredViewAsType(source, R.id.dateContainer, "field 'mDateContainer'", FrameLayout.class);
    target.mExpiredContainer = Utils.findRequiredViewAsType(source, R.id.expiredContainer, "field 'mExpiredContainer'", LinearLayout.class);
    target.mCountersContainer = Utils.findRequiredViewAsType(source, R.id.countersContainer, "field 'mCountersContainer'", LinearLayout.class);
    target.mDaysCounter = Utils.findRequiredViewAsType(source, R.id.daysCounter, "field 'mDaysCounter'", TextView.class);
    target.mHoursCounter = Utils.findRequiredViewAsType(source, R.id.hoursCounter, "field 'mHoursCounter'", TextView.class);
    target.mMinutesCounter = Utils.findRequiredViewAsType(source, R.id.minutesCounter, "field 'mMinutesCounter'", TextView.class);
    target.mSecondsCounter = Utils.findRequiredViewAsType(source, R.id.secondsCounter, "field 'mSecondsCounter'", TextView.class);
    target.mTicketDay = Utils.findRequiredViewAsType(source, R.id.ticketDay, "field 'mTicketDay'", TextView.class);
    target.mTicketHour = Utils.findRequiredViewAsType(source, R.id.ticketHour, "field 'mTicketHour'", TextView.class);
    // The field keeps its own name while the layout id is ticketDateViewFlipper; both names must
    // match exactly as written.
    target.mTickerDateViewFlipper = Utils.findRequiredViewAsType(source, R.id.ticketDateViewFlipper, "field 'mTickerDateViewFlipper'", ViewFlipper.class);
    target.mExpiryDate = Utils.findRequiredViewAsType(source, R.id.expiryDate, "field 'mExpiryDate'", TextView.class);
    target.mTicketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'mTicketType'", TextView.class);
    target.mProvider = Utils.findRequiredViewAsType(source, R.id.provider, "field 'mProvider'", TextView.class);
    target.mPurchased = Utils.findRequiredViewAsType(source, R.id.purchased, "field 'mPurchased'", TextView.class);
    target.mPassenger = Utils.findRequiredViewAsType(source, R.id.passenger, "field 'mPassenger'", TextView.class);
    target.mInactiveContainer = Utils.findRequiredViewAsType(source, R.id.inactiveContainer, "field 'mInactiveContainer'", LinearLayout.class);
    // The inactive views are bound together with the active ones, so one layout has to hold every
    // state's views.
    target.mInactive = Utils.findRequiredViewAsType(source, R.id.inactive, "field 'mInactive'", TextView.class);
  }

  @Override
  public void unbind() {
    GalreVanPresentationImpl target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means unbind runs its cleanup only once.
    this.target = null;

    // Once these fields are null, any presenter method that touches a view throws
    // NullPointerException. A countdown tick still pending would then hit a null counter, so the
    // subscription has to be disposed through stopCountdown before unbind.
    target.mBusTicketToolbar = null;
    target.mPatternView = null;
    target.mDateContainer = null;
    target.mExpiredContainer = null;
    target.mCountersContainer = null;
    target.mDaysCounter = null;
    target.mHoursCounter = null;
    target.mMinutesCounter = null;
    target.mSecondsCounter = null;
    target.mTicketDay = null;
    target.mTicketHour = null;
    target.mTickerDateViewFlipper = null;
    target.mExpiryDate = null;
    target.mTicketType = null;
    target.mProvider = null;
    target.mPurchased = null;
    target.mPassenger = null;
    target.mInactiveContainer = null;
    target.mInactive = null;
  }
}
