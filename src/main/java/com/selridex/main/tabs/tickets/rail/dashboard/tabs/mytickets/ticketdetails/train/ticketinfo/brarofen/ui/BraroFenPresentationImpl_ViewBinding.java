/*
 * Connects a BraroFenPresentationImpl to its inflated layout and later releases it. The
 * constructor finds each view by id under source, writes it into the target's package-visible
 * fields, attaches the save button's click handler and builds the list of views to fade; unbind
 * reverses these steps. Every lookup is required, so a layout missing any of these ids fails in
 * the constructor instead of leaving a null field.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.brarofen.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class BraroFenPresentationImpl_ViewBinding implements Unbinder {
  private BraroFenPresentationImpl target;

  /**
   * Kept so that unbind can remove the listener attached to the button.
   */
  private View actionView;

  public BraroFenPresentationImpl_ViewBinding(final BraroFenPresentationImpl target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBookingReference = Utils.findRequiredViewAsType(source, R.id.booking_reference, "field 'mBookingReference'", TextView.class);
    target.mTicketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'mTicketType'", TextView.class);
    target.mTicketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'mTicketDate'", BraroFenDateView.class);
    target.googlePayDetails = Utils.findRequiredViewAsType(source, R.id.google_play_details, "field 'googlePayDetails'", TextView.class);
    target.pleaseAllowTime = Utils.findRequiredViewAsType(source, R.id.google_play_allow_time, "field 'pleaseAllowTime'", TextView.class);
    // Found once and used for both the button field and the click handler, so both refer to the
    // same view.
    View view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onSaveToAndroidPayClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", AppCompatButton.class);
    actionView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled on the main thread, so two very quick taps route only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveToAndroidPayClicked(clicked);
      }
    });
    // Uses the same five ids as the presenter's @BindViews annotation, in the same order; all five
    // lookups are required, so the null filtering removes nothing from a layout that gets this
    // far.
    target.viewsForOpacity = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.bookingReferenceLabel, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.booking_reference, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.bookingReferenceInfo, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.ticketTypeContainer, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacity'"));
  }

  @Override
  public void unbind() {
    BraroFenPresentationImpl target = this.target;
    // Because the first call clears target, a second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBookingReference = null;
    target.mTicketType = null;
    target.mTicketDate = null;
    target.googlePayDetails = null;
    target.pleaseAllowTime = null;
    target.btnAction = null;
    target.viewsForOpacity = null;

    // Detaching the listener stops a later click from reaching a presenter whose view fields are
    // now null.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
