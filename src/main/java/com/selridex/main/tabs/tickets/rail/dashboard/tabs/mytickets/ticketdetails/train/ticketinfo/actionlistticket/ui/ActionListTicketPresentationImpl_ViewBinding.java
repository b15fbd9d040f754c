/*
 * Wires the view fields of ActionListTicketPresentationImpl to a given view hierarchy and clears
 * them again. The constructor looks up each view by id under source and assigns it into the
 * target's fields. unbind nulls those fields and the stored target, so the views are no longer
 * referenced through the target. An instance supports one unbind; a second call throws.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class ActionListTicketPresentationImpl_ViewBinding implements Unbinder {
  private ActionListTicketPresentationImpl target;

  public ActionListTicketPresentationImpl_ViewBinding(ActionListTicketPresentationImpl target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has the
    // wrong type, so a layout missing any of these ids cannot be bound at all.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBookingReference = Utils.findRequiredViewAsType(source, R.id.booking_reference, "field 'mBookingReference'", TextView.class);
    target.mTicketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'mTicketType'", TextView.class);
    target.mTicketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'mTicketDate'", ActionListTicketDateView.class);
    target.itsoPromptContainer = Utils.findRequiredViewAsType(source, R.id.itsoPromptContainer, "field 'itsoPromptContainer'", LinearLayout.class);
    target.mTicketInfo = Utils.findRequiredViewAsType(source, R.id.ticketInfo, "field 'mTicketInfo'", TextView.class);
    // The field is typed as plain View, so this lookup needs no cast.
    target.itsoPromptBottomSpace = Utils.findRequiredView(source, R.id.itsoPromptBottomSpace, "field 'itsoPromptBottomSpace'");
    target.mCollectionLocation = Utils.findRequiredViewAsType(source, R.id.collectionLocation, "field 'mCollectionLocation'", TextView.class);
    // The shared ids are looked up again rather than taken from the fields above; the list keeps
    // the six views in the order given by the @BindViews annotation.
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
    ActionListTicketPresentationImpl target = this.target;
    // this.target is cleared right after this check, which turns a second unbind into an
    // IllegalStateException instead of a repeat of the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBookingReference = null;
    target.mTicketType = null;
    target.mTicketDate = null;
    target.itsoPromptContainer = null;
    target.mTicketInfo = null;
    target.itsoPromptBottomSpace = null;
    target.mCollectionLocation = null;
    target.viewsForOpacity = null;
  }
}
