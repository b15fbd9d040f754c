/*
 * Fills one row of a ticket list from a Ticket, and because the holder is reused, each bind resets
 * the view states it relies on. Expired tickets are dimmed and passed to updateOrderStatus, which
 * shows the order status and order id for e-ticket holders. Other tickets are shown at full
 * opacity. The date range and type badge are then filled the same way for every state, with dates
 * read in TICKET_FORMAT.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import com.selridex.app.App;
import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.southwesttrains.journeyplanner.R;

import compat.ContextColors;

import java.util.List;

import util.TicketDateUtils;

public class TicketItemViewHolder extends BaseViewHolder<Ticket> {

    /**
     * Chosen once per holder and read on every bind; it decides clickability, the status label,
     * the logo and the booking reference line.
     */
    private final Boolean eTicket;

    /**
     * These eight views are dimmed together for expired tickets and restored otherwise.
     * ticketIconContainer is reached only through this list.
     */
    @BindViews({R.id.ticketDate,
            R.id.ticketType,
            R.id.ticketOrigin,
            R.id.ticketDestination,
            R.id.ticketIconContainer,
            R.id.ticketOrderStatus,
            R.id.ticketIcon,
            R.id.ticketBookingReference
    })
    List<View> viewsForOpacity;

    @BindView(R.id.ticketDate)
    TextView ticketDate;

    @BindView(R.id.ticketType)
    TextView ticketType;

    @BindView(R.id.ticketOrigin)
    TextView ticketOrigin;

    @BindView(R.id.ticketDestination)
    TextView ticketDestination;

    @BindView(R.id.ticketOrderStatus)
    TextView ticketOrderStatus;

    @BindView(R.id.ticketBookingReference)
    TextView ticketBookingReference;

    @BindView(R.id.ticketIcon)
    ImageView ticketIcon;

    public TicketItemViewHolder(View itemView, Boolean eTicket) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.eTicket = eTicket;
    }

    /**
     * Runs only for expired tickets. The booking reference text is set only when an order id
     * exists; otherwise it is cleared.
     */
    private void updateOrderStatus(Ticket ticket) {
        if (eTicket) {
            this.itemView.setClickable(false);
            ticketOrderStatus.setVisibility(View.VISIBLE);
            // setText(null) shows empty text, so a reused row drops the previous label when this
            // ticket's status is null or unmatched.
            ticketOrderStatus.setText(null);
            final String status = ticket.getOrderStatus();
            if (status != null) {
                if (ticket.getOrderStatus().equals(TicketStatus.CANCELLED.getStatus())) {
                    ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                } else if (ticket.getOrderStatus().equals(TicketStatus.REFUNDED.getStatus())) {
                    ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                } else if (ticket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())) {
                    // An ACTIVE order status on an expired ticket is labelled as expired.
                    ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                } else {
                    Log.d("New Update", "For Future Case");
                }
            }
            // Cleared first for the same reuse reason. A ticket with an order id gets
            // ticket_booking_reference_common formatted with it; one without keeps the line empty.
            ticketBookingReference.setText(null);
            if (ticket.getOrderId() != null) {
                ticketBookingReference.setText(ticketBookingReference.getContext().getString(R.string.ticket_booking_reference_common, ticket.getOrderId()));
            }
        } else {
            // Without eTicket, expired rows show neither the status nor the reference line.
            ticketOrderStatus.setVisibility(View.GONE);
            ticketBookingReference.setVisibility(View.GONE);
        }
    }

    /**
     * Matches the (View, int) action shape that ViewCollections.run takes; the index is unused.
     */
    private static void dimView(View view, int index) {
        view.setAlpha(0.5f);
    }

    private static void resetView(View view, int index) {
        view.setAlpha(1f);
    }

    @Override
    public void bind(Ticket ticket) {

        // Any state other than EXPIRED takes the else branch.
        if (ticket.getState().equals(TicketState.EXPIRED)) {
            ViewCollections.run(viewsForOpacity, TicketItemViewHolder::dimView);
            updateOrderStatus(ticket);
            ticketIcon.setVisibility(View.GONE);
            // For e-tickets updateOrderStatus sets only the reference text; its visibility is
            // switched on here.
            if (eTicket) {
                ticketBookingReference.setVisibility(View.VISIBLE);
            }
        } else {
            // Restores the alpha, clickability and status visibility that an earlier expired bind
            // may have changed on this reused row.
            ViewCollections.run(viewsForOpacity, TicketItemViewHolder::resetView);
            itemView.setClickable(true);
            ticketOrderStatus.setVisibility(View.GONE);
            if (eTicket) {
                ticketIcon.setVisibility(View.VISIBLE);
                // The e-ticket logo is set as the view's background, not its image.
                ticketIcon.setBackgroundResource(R.drawable.ic_eticket_logo);
            } else {
                ticketIcon.setVisibility(View.GONE);
            }
            // Active rows never show the booking reference, in either mode.
            ticketBookingReference.setVisibility(View.GONE);
        }

        // Example: different validFrom and validTo values become one tickets_journey_from_to
        // string, each reformatted from TICKET_FORMAT to DISPLAY_FORMAT. Equal values, or a null
        // validFrom, take the single-date branch.
        if (ticket.getValidFrom() != null && !ticket.getValidFrom().equals(ticket.getValidTo())) {
            ticketDate.setText(App.getInstance().getString(R.string.tickets_journey_from_to,
                    TicketDateUtils.reformat(ticket.getValidFrom(), TicketDateUtils.TICKET_FORMAT, TicketDateUtils.DISPLAY_FORMAT),
                    TicketDateUtils.reformat(ticket.getValidTo(), TicketDateUtils.TICKET_FORMAT, TicketDateUtils.DISPLAY_FORMAT)));
        } else {
            ticketDate.setText(TicketDateUtils.reformat(ticket.getValidFrom(),
                    TicketDateUtils.TICKET_FORMAT, TicketDateUtils.DISPLAY_FORMAT));
        }

        // The raw type is mapped through TicketType.init; only SEASON gets the circle badge, and
        // any other value falls to default.
        switch (Ticket.TicketType.init(ticket.getTicketType())) {
            case SEASON:
                ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
                ticketType.setTextColor(ContextColors.getColor(App.getInstance(), R.color.white));
                ticketType.setTextSize(13);
                ticketType.setText("S");
                break;
            default:
                // The default case resets background, size and colour because a reused row may
                // still carry season styling; a resource id of 0 removes the background.
                ticketType.setBackgroundResource(0);
                ticketType.setTextSize(16);
                ticketType.setTextColor(ContextColors.getColor(App.getInstance(), R.color.grey_dark));
                // The badge text is the constant name of the TicketPortion that init returns for
                // the raw portion value.
                ticketType.setText(Ticket.TicketPortion.init(ticket.getTicketPortion()).name());
                break;
        }
        // Origin and destination are set for every state; this holder never changes ticketType's
        // visibility.
        ticketOrigin.setText(ticket.getOriginName());
        ticketDestination.setText(ticket.getDestinationName());
    }
}
