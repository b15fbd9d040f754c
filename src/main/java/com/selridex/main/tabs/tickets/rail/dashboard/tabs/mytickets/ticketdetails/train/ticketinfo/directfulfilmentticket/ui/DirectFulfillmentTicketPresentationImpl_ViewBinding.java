/*
 * Connects DirectFulfillmentTicketPresentationImpl's view fields and its load-button handler to a
 * view hierarchy, and undoes both. The constructor finds each view by id under source and assigns
 * it into the target. It also attaches a click listener to the action button that calls
 * onLoadTicketClicked. unbind clears the fields, detaches that listener and drops the target. An
 * instance can be unbound only once.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.directfulfilmentticket.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class DirectFulfillmentTicketPresentationImpl_ViewBinding implements Unbinder {
  private DirectFulfillmentTicketPresentationImpl target;

  /**
   * Held apart from target.btnAction so that unbind can still remove the listener after the
   * target's field has been nulled.
   */
  private View btnActionView;

  public DirectFulfillmentTicketPresentationImpl_ViewBinding(
      final DirectFulfillmentTicketPresentationImpl target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBookingReference = Utils.findRequiredViewAsType(source, R.id.booking_reference, "field 'mBookingReference'", TextView.class);
    target.mTicketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'mTicketType'", TextView.class);
    target.mTicketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'mTicketDate'", DirectFulfillmentTicketDateView.class);
    target.mTicketInfo = Utils.findRequiredViewAsType(source, R.id.ticketInfo, "field 'mTicketInfo'", TextView.class);
    target.itsoPromptContainer = Utils.findRequiredViewAsType(source, R.id.itsoPromptContainer, "field 'itsoPromptContainer'", LinearLayout.class);
    // The button is first fetched as a plain View because the same reference serves both the typed
    // field and the click listener below.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onLoadTicketClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", AppCompatButton.class);
    btnActionView = view;
    // DebouncingOnClickListener passes a tap on to doClick and drops further clicks that arrive
    // right after one it has accepted, so a quick double tap triggers onLoadTicketClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoadTicketClicked(clicked);
      }
    });
    target.mTicketStatus = Utils.findRequiredViewAsType(source, R.id.ticketStatus, "field 'mTicketStatus'", TextView.class);
    target.mTicketStatusIcon = Utils.findRequiredViewAsType(source, R.id.ticketStatusIcon, "field 'mTicketStatusIcon'", ImageView.class);
    target.itsoPromptBottomSpace = Utils.findRequiredView(source, R.id.itsoPromptBottomSpace, "field 'itsoPromptBottomSpace'");
    // Each of the six ids must exist: findRequiredView throws before a null could reach
    // listFilteringNull, so the list always holds six views.
    target.viewsForOpacity = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.bookingReferenceLabel, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.booking_reference, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.bookingReferenceInfo, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.ticketTypeLabel, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.ticketType, "field 'viewsForOpacity'"), 
        Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacity'"));
  }

  @Override
  public void unbind() {
    DirectFulfillmentTicketPresentationImpl target = this.target;
    // A second unbind fails here because this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBookingReference = null;
    target.mTicketType = null;
    target.mTicketDate = null;
    target.mTicketInfo = null;
    target.itsoPromptContainer = null;
    target.btnAction = null;
    target.mTicketStatus = null;
    target.mTicketStatusIcon = null;
    target.itsoPromptBottomSpace = null;
    target.viewsForOpacity = null;

    // Detaching the listener stops the button from keeping a path back to the target after
    // unbinding.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
