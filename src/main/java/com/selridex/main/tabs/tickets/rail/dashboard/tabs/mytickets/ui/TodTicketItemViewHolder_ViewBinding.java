/*
 * Connects the fields of a TodTicketItemViewHolder to the views of one row, and detaches them
 * again. The constructor finds each id in the source view and fails at once if a view is missing
 * or of the wrong type. It also builds the nine-view viewsForOpacity list. unbind sets the
 * target's fields to null and works once per binding.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TodTicketItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value means the binding has already been released.
     */
    private TodTicketItemViewHolder target;

    public TodTicketItemViewHolder_ViewBinding(TodTicketItemViewHolder target, View source) {
        this.target = target;

        target.ticketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'ticketDate'", TextView.class);
        target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'ticketType'", TextView.class);
        target.ticketOrigin = Utils.findRequiredViewAsType(source, R.id.ticketOrigin, "field 'ticketOrigin'", TextView.class);
        target.ticketDestination = Utils.findRequiredViewAsType(source, R.id.ticketDestination, "field 'ticketDestination'", TextView.class);
        target.ticketBookingReference = Utils.findRequiredViewAsType(source, R.id.ticketBookingReference, "field 'ticketBookingReference'", TextView.class);
        target.ticketOrderStatus = Utils.findRequiredViewAsType(source, R.id.ticketOrderStatus, "field 'ticketOrderStatus'", TextView.class);
        // ticketIcon is found by the ticketITSOLogo id, which matches the @BindView on that field.
        target.ticketIcon = Utils.findRequiredViewAsType(source, R.id.ticketITSOLogo, "field 'ticketIcon'", ImageView.class);
        target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'arrowImage'", ImageView.class);

        // The order and ids follow the @BindViews list on the field. findRequiredView throws on a
        // missing id instead of returning null, so the list holds all nine views or construction
        // fails.
        target.viewsForOpacity = Utils.listFilteringNull(new View[]{
                Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketType, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketOrigin, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketDestination, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketIconContainer, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketBookingReference, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketOrderStatus, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketITSOLogo, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.arrowImage, "field 'viewsForOpacity'")
        });

    }

    @Override
    public void unbind() {
        TodTicketItemViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so a repeat call is refused by the null check above instead
        // of running again.
        this.target = null;

        // Dropping these references lets the row's views be garbage-collected even if the holder
        // object lives on.
        target.ticketDate = null;
        target.ticketType = null;
        target.ticketOrigin = null;
        target.ticketDestination = null;
        target.ticketBookingReference = null;
        target.ticketOrderStatus = null;
        target.ticketIcon = null;
        target.arrowImage = null;
        target.viewsForOpacity = null;
    }
}
