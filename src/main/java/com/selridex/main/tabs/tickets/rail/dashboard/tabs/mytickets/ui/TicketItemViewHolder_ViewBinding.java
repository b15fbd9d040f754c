/*
 * Connects the fields of a TicketItemViewHolder to the views of one inflated row, and later
 * detaches them. The constructor finds each view by resource id in the given source view and
 * writes it into the holder's fields. It also gathers eight views into the holder's
 * viewsForOpacity list. unbind clears every one of these references and can run only once per
 * binding.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TicketItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets this to null, which marks the binding as
     * already released.
     */
    private TicketItemViewHolder target;

    public TicketItemViewHolder_ViewBinding(TicketItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // class. A layout that lacks any of these ids therefore fails when the binding is built,
        // not later when a ticket is displayed.
        target.ticketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'ticketDate'", TextView.class);
        target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'ticketType'", TextView.class);
        target.ticketOrigin = Utils.findRequiredViewAsType(source, R.id.ticketOrigin, "field 'ticketOrigin'", TextView.class);
        target.ticketDestination = Utils.findRequiredViewAsType(source, R.id.ticketDestination, "field 'ticketDestination'", TextView.class);
        target.ticketOrderStatus = Utils.findRequiredViewAsType(source, R.id.ticketOrderStatus, "field 'ticketOrderStatus'", TextView.class);
        target.ticketIcon = Utils.findRequiredViewAsType(source, R.id.ticketIcon, "field 'ticketIcon'", ImageView.class);
        target.ticketBookingReference = Utils.findRequiredViewAsType(source, R.id.ticketBookingReference, "field 'ticketBookingReference'", TextView.class);

        // The list includes ticketIconContainer, which has no field of its own, so its opacity
        // changes together with the other views. Each view is looked up again by id rather than
        // taken from the fields set above.
        target.viewsForOpacity = Utils.listFilteringNull(new View[]{
                Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketType, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketOrigin, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketDestination, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketIconContainer, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketOrderStatus, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketIcon, "field 'viewsForOpacity'"),
                Utils.findRequiredView(source, R.id.ticketBookingReference, "field 'viewsForOpacity'")
        });

    }

    @Override
    public void unbind() {
        TicketItemViewHolder target = this.target;
        // A second call on the same binding ends here, because the first call already set target
        // to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ticketDate = null;
        target.ticketType = null;
        target.ticketOrigin = null;
        target.ticketDestination = null;
        target.ticketOrderStatus = null;
        target.ticketIcon = null;
        target.ticketBookingReference = null;
        target.viewsForOpacity = null;
    }
}
