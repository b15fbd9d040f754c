/*
 * Connects an ActionListTicketItemViewHolder to the views of its row. The constructor looks up
 * each view by id, casts it to the field's type and assigns it, and unbind later drops those
 * references. ButterKnife.bind in the holder's constructor creates this object, so the fields are
 * filled before that constructor goes on to use them.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class ActionListTicketItemViewHolder_ViewBinding implements Unbinder {
  private ActionListTicketItemViewHolder target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException naming the field. A layout that drops or retypes a view therefore fails
   * when the row is created, not when it is first bound.
   */
  public ActionListTicketItemViewHolder_ViewBinding(ActionListTicketItemViewHolder target,
      View source) {
    this.target = target;

    target.ticketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'ticketDate'", TextView.class);
    target.ticketITSOStatus = Utils.findRequiredViewAsType(source, R.id.ticketITSOStatus, "field 'ticketITSOStatus'", TextView.class);
    target.ticketITSOLogo = Utils.findRequiredViewAsType(source, R.id.ticketITSOLogo, "field 'ticketITSOLogo'", ImageView.class);
    target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'ticketType'", TextView.class);
    target.ticketOrigin = Utils.findRequiredViewAsType(source, R.id.ticketOrigin, "field 'ticketOrigin'", TextView.class);
    target.ticketDestination = Utils.findRequiredViewAsType(source, R.id.ticketDestination, "field 'ticketDestination'", TextView.class);
    target.ticketBookingReference = Utils.findRequiredViewAsType(source, R.id.ticketBookingReference, "field 'ticketBookingReference'", TextView.class);
    // The actionListTicket id fills the field named actionListTicketIcon.
    target.actionListTicketIcon = Utils.findRequiredViewAsType(source, R.id.actionListTicket, "field 'actionListTicketIcon'", ImageView.class);
    target.ticketOrderStatus = Utils.findRequiredViewAsType(source, R.id.ticketOrderStatus, "field 'ticketOrderStatus'", TextView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'arrowImage'", ImageView.class);
    // The list holds the 11 views in the same order as the holder's @BindViews ids, and
    // ticketIconContainer is looked up only here. Every lookup is required, so no entry is null
    // and the filtering never shortens the list.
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
        Utils.findRequiredView(source, R.id.ticketOrderStatus, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.arrowImage, "field 'viewsForOpacity'"));
  }

  @Override
  public void unbind() {
    ActionListTicketItemViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping references to the row's views after
    // unbinding.
    target.ticketDate = null;
    target.ticketITSOStatus = null;
    target.ticketITSOLogo = null;
    target.ticketType = null;
    target.ticketOrigin = null;
    target.ticketDestination = null;
    target.ticketBookingReference = null;
    target.actionListTicketIcon = null;
    target.ticketOrderStatus = null;
    target.arrowImage = null;
    target.viewsForOpacity = null;
  }
}
