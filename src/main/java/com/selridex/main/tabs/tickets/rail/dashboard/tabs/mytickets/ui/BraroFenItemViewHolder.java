/*
 * Fills one row of a ticket list from a BraroFen record, and because the holder is reused, bind
 * sets each view state it relies on. bind first splits on expired versus any other state, dimming
 * or restoring a fixed set of views; for expired rows it hands the status label and arrow to
 * updateOrderStatus. It then fills the date and the type badge, both of which depend on whether
 * the record is a season ticket, and finally the locations, booking reference and action icon. The
 * eTicket flag, fixed at construction, changes clickability, the status label, the logo and the
 * booking reference visibility.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.text.TextUtils;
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
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;
import com.southwesttrains.journeyplanner.R;

import compat.ContextColors;

import java.util.List;

import util.TicketDateUtils;

public class BraroFenItemViewHolder extends BaseViewHolder<BraroFen> {

    /**
     * Chosen once per holder and read on every bind, so a holder cannot switch between the
     * e-ticket and non-e-ticket layouts after construction.
     */
    private final Boolean eTicket;

    /**
     * bind sets the alpha of these ten views together: 0.5 for expired rows and 1 otherwise.
     * ticketIconContainer is reached only through this list.
     */
    @BindViews({R.id.ticketDate,
            R.id.ticketType,
            R.id.ticketOrigin,
            R.id.ticketDestination,
            R.id.ticketIconContainer,
            R.id.ticketBookingReference,
            R.id.actionListTicket,
            R.id.ticketOrderStatus,
            R.id.ticketITSOLogo,
            R.id.arrowImage,
    })
    List<View> viewsForOpacity;

    @BindView(R.id.actionListTicket)
    ImageView actionListTicketIcon;

    @BindView(R.id.ticketDate)
    TextView ticketDate;

    @BindView(R.id.ticketType)
    TextView ticketType;

    @BindView(R.id.ticketOrigin)
    TextView ticketOrigin;

    @BindView(R.id.ticketDestination)
    TextView ticketDestination;

    @BindView(R.id.ticketBookingReference)
    TextView ticketBookingReference;

    @BindView(R.id.ticketOrderStatus)
    TextView ticketOrderStatus;

    @BindView(R.id.ticketITSOLogo)
    ImageView ticketIcon;

    @BindView(R.id.arrowImage)
    ImageView arrowImage;

    public BraroFenItemViewHolder(View itemView, Boolean eTicket) {
        super(itemView);
        // Must run before any bind call, since it fills the annotated fields that bind and
        // updateOrderStatus dereference.
        ButterKnife.bind(this, itemView);
        this.eTicket = eTicket;
    }

    /**
     * Runs only for expired tickets. With eTicket the row is made unclickable and shows a status
     * text; a null or unknown order status leaves the status text empty.
     */
    private void updateOrderStatus(BraroFen googlePayTickets) {
        if (eTicket) {
            // An expired e-ticket row takes no taps. The non-eTicket branch leaves clickability
            // unchanged.
            this.itemView.setClickable(false);
            ticketOrderStatus.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.GONE);
            final String status = googlePayTickets.getOrderStatus();
            // Cleared before the checks so a reused row does not keep the previous record's label
            // when this one has no matching status.
            ticketOrderStatus.setText("");
            if (status != null) {
                if (googlePayTickets.getOrderStatus().equals(TicketStatus.CANCELLED.getStatus())) {
                    ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                } else if (googlePayTickets.getOrderStatus().equals(TicketStatus.REFUNDED.getStatus())) {
                    ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                } else if (googlePayTickets.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())) {
                    // An expired ticket whose order status still equals ACTIVE's status string is
                    // labelled as expired, not active.
                    ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                } else {
                    // Any other status only logs, so the status view stays empty.
                    Log.d("New Update", "For Future Case");
                }
            }
        } else {
            // Without eTicket the status label is hidden and the arrow shown in its place.
            ticketOrderStatus.setVisibility(View.GONE);
            arrowImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Has the (View, int) shape that ViewCollections.run expects; the index is ignored.
     */
    private static void dimView(View view, int index) {
        view.setAlpha(0.5f);
    }

    /**
     * Brings a reused row back to full opacity after an earlier expired record dimmed it.
     */
    private static void resetView(View view, int index) {
        view.setAlpha(1f);
    }

    @Override
    public void bind(BraroFen googlePayTickets) {

        // Example: a record in state EXPIRED gets all listed views at half opacity and the logo
        // hidden, and updateOrderStatus sets its label and arrow. Every other state takes the else
        // branch.
        if (googlePayTickets.getState().equals(TicketState.EXPIRED)) {
            ViewCollections.run(viewsForOpacity, BraroFenItemViewHolder::dimView);
            updateOrderStatus(googlePayTickets);
            ticketIcon.setVisibility(View.GONE);
        } else {
            // Undoes the alpha, clickability and status label changes that an earlier expired bind
            // may have left on this reused row.
            ViewCollections.run(viewsForOpacity, BraroFenItemViewHolder::resetView);
            itemView.setClickable(true);
            ticketOrderStatus.setVisibility(View.GONE);
            // E-ticket rows show the e-ticket logo in place of the booking reference; other rows
            // show the reference and no logo. The expired branch never touches booking reference
            // visibility.
            if (eTicket) {
                ticketIcon.setVisibility(View.VISIBLE);
                ticketIcon.setImageResource(R.drawable.ic_eticket_logo);
                ticketBookingReference.setVisibility(View.GONE);
            } else {
                ticketIcon.setVisibility(View.GONE);
                ticketBookingReference.setVisibility(View.VISIBLE);
            }
        }

        if (googlePayTickets.isSeason()) {
            // A range is shown only when validFrom is present and differs from validTo. Distinct
            // values become the tickets_journey_from_to string, with both dates converted from
            // PAY_TICKET_FORMAT to DISPLAY_FORMAT; equal values show one date.
            if (googlePayTickets.getValidFrom() != null && !googlePayTickets.getValidFrom().equals(googlePayTickets.getValidTo())) {
                ticketDate.setText(App.getInstance().getString(R.string.tickets_journey_from_to,
                        TicketDateUtils.reformat(googlePayTickets.getValidFrom(), TicketDateUtils.PAY_TICKET_FORMAT, TicketDateUtils.DISPLAY_FORMAT),
                        TicketDateUtils.reformat(googlePayTickets.getValidTo(), TicketDateUtils.PAY_TICKET_FORMAT, TicketDateUtils.DISPLAY_FORMAT)));
            } else {
                ticketDate.setText(TicketDateUtils
                        .reformat(googlePayTickets.getValidFrom(), TicketDateUtils.PAY_TICKET_FORMAT, TicketDateUtils.DISPLAY_FORMAT));
            }

            // Season rows get a visible white "S" badge on a circle; setTextSize(13) is in scaled
            // pixels.
            ticketType.setVisibility(View.VISIBLE);
            ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
            ticketType.setTextColor(ContextColors.getColor(App.getInstance(), R.color.white));
            ticketType.setTextSize(13);
            ticketType.setText("S");
        } else {
            // Non-season rows prefer the earliest departure time. TextUtils.isEmpty treats null
            // and "" alike, and either one falls back to validFrom wrapped in the
            // tod_ticket_valid_from_append string.
            final String departureTime = googlePayTickets.getEarliestDepartureTime();
            if (!TextUtils.isEmpty(departureTime)) {
                ticketDate.setText(TicketDateUtils
                        .reformat(departureTime, TicketDateUtils.PAY_TICKET_FORMAT, TicketDateUtils.DISPLAY_FORMAT));
            } else {
                final String f = TicketDateUtils
                        .reformat(googlePayTickets.getValidFrom(), TicketDateUtils.PAY_TICKET_FORMAT, TicketDateUtils.DISPLAY_FORMAT);
                ticketDate.setText(ticketDate.getContext().getString(R.string.tod_ticket_valid_from_append, f));
            }
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            ticketType.setVisibility(View.INVISIBLE);
        }

        // Locations, the reference text and the ic_googlepay action icon are set the same way for
        // every state, even while the reference view is hidden.
        ticketOrigin.setText(googlePayTickets.getDepartureLocation());
        ticketDestination.setText(googlePayTickets.getArrivalLocation());
        ticketBookingReference.setText(ticketBookingReference.getContext().getString(R.string.ticket_booking_reference_common, googlePayTickets.getBookingReference()));
        actionListTicketIcon.setImageResource(R.drawable.ic_googlepay);
    }
}
