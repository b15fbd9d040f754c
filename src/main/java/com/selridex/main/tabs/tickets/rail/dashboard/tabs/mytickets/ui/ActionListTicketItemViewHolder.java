/*
 * Binds an ActionListTicket to one row of the ticket list: the date line, origin, destination,
 * booking reference and a season badge, and it fades the row when the ticket is expired. The
 * constructor binds the views and fixes the showOrderStatus mode for the holder's whole life.
 * bindTicket then runs each time the holder is used for a ticket, and it calls bindOrderStatus
 * only for expired tickets. A holder is reused for different tickets, so the non-expired branch of
 * bindTicket sets again each visibility, alpha and clickable value that the expired branch
 * changes.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.southwesttrains.journeyplanner.R;

import compat.ContextColors;

import java.util.List;

import dates.TicketDateUtils;

public class ActionListTicketItemViewHolder extends BaseViewHolder<ActionListTicket> {

    @BindView(R.id.ticketDate)
    TextView ticketDate;
    @BindView(R.id.ticketITSOStatus)
    TextView ticketITSOStatus;
    @BindView(R.id.ticketITSOLogo)
    ImageView ticketITSOLogo;
    @BindView(R.id.ticketOrigin)
    TextView ticketOrigin;
    @BindView(R.id.ticketType)
    TextView ticketType;
    @BindView(R.id.ticketDestination)
    TextView ticketDestination;
    @BindView(R.id.ticketBookingReference)
    TextView ticketBookingReference;
    @BindView(R.id.actionListTicket)
    ImageView actionListTicketIcon;
    @BindView(R.id.arrowImage)
    ImageView arrowImage;
    @BindView(R.id.ticketOrderStatus)
    TextView ticketOrderStatus;

    /**
     * Chosen per holder at construction. When true, the arrow is hidden, expired rows show their
     * order status and booking reference and stop being clickable, and live rows hide the booking
     * reference. It is unboxed in every condition that reads it, so it must not be null.
     */
    private final Boolean showOrderStatus;

    /**
     * The views whose alpha follows the expired state, including ticketIconContainer, which has no
     * field of its own; fadeView or unfadeView is applied to each entry in turn.
     */
    @BindViews({
            R.id.ticketDate,
            R.id.ticketType,
            R.id.ticketOrigin,
            R.id.ticketDestination,
            R.id.ticketIconContainer,
            R.id.ticketBookingReference,
            R.id.actionListTicket,
            R.id.ticketITSOLogo,
            R.id.ticketITSOStatus,
            R.id.ticketOrderStatus,
            R.id.arrowImage
    })
    List<View> viewsForOpacity;

    public ActionListTicketItemViewHolder(View itemView, Boolean showOrderStatus) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // force smartcard logo to be visible
        ticketITSOStatus.setVisibility(View.VISIBLE);
        ticketITSOLogo.setVisibility(View.VISIBLE);
        // The action-list icon view is hidden here for good; nothing in bindTicket shows it again.
        actionListTicketIcon.setVisibility(View.GONE);

        this.showOrderStatus = showOrderStatus;

        // The arrow is hidden once and never restored, which holds because showOrderStatus is
        // final for this holder.
        if (showOrderStatus) {
            arrowImage.setVisibility(View.GONE);
        }
    }

    /**
     * Halves the opacity to mark an expired ticket; the int parameter is the index that
     * ViewCollections.run passes.
     */
    private static void fadeView(View view, int i) {
        view.setAlpha(0.5f);
    }

    /**
     * Restores full opacity, undoing fadeView when the holder is reused for a live ticket.
     */
    private static void unfadeView(View view, int i) {
        view.setAlpha(1f);
    }

    /**
     * Only called for expired tickets. A null or unrecognised order status leaves the status text
     * empty.
     */
    private void bindOrderStatus(ActionListTicket ticket){
        // Without showOrderStatus the status line is removed, and the row's clickability is left
        // as it was.
        if(showOrderStatus) {
            itemView.setClickable(false);
            ticketOrderStatus.setVisibility(View.VISIBLE);
            // Clearing the text first means a recycled row cannot keep the previous ticket's
            // status text.
            ticketOrderStatus.setText(null);
            if(ticket.getOrderStatus() != null) {
                // Compares the raw order status string with each TicketStatus value's status
                // string. For example, a status equal to TicketStatus.REFUNDED.getStatus() shows
                // the refunded text, while an ACTIVE order on an expired ticket is labelled
                // expired.
                if (ticket.getOrderStatus().equals(TicketStatus.CANCELLED.getStatus())) {
                    ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                } else if (ticket.getOrderStatus().equals(TicketStatus.REFUNDED.getStatus())) {
                    ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                } else if (ticket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())) {
                    ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                } else {
                    Log.d("New Update", "For Future Case");
                }
            }
        } else {
            ticketOrderStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindTicket(ActionListTicket ticket) {
        Context context = itemView.getContext();
        // Expired rows fade and take the order status. They also hide the smartcard line with
        // INVISIBLE, which keeps its space, and in order-status mode they show the booking
        // reference.
        if (ticket.getState().equals(TicketState.EXPIRED)) {
            ViewCollections.run(viewsForOpacity, (view, i) -> fadeView(view, i));
            bindOrderStatus(ticket);
            ticketITSOStatus.setVisibility(View.INVISIBLE);
            ticketITSOLogo.setVisibility(View.INVISIBLE);
            if(showOrderStatus) {
                ticketBookingReference.setVisibility(View.VISIBLE);
            }
        } else {
            // Live rows undo each change the expired branch makes, because this holder may last
            // have shown an expired ticket.
            ViewCollections.run(viewsForOpacity, (view, i) -> unfadeView(view, i));
            ticketOrderStatus.setVisibility(View.GONE);
            itemView.setClickable(true);
            ticketITSOStatus.setVisibility(View.VISIBLE);
            ticketITSOLogo.setVisibility(View.VISIBLE);
            // In order-status mode the booking reference appears only on expired rows; otherwise
            // live rows always show it.
            if(showOrderStatus) {
                ticketBookingReference.setVisibility(View.GONE);
            } else {
                ticketBookingReference.setVisibility(View.VISIBLE);
            }
        }

        if (ticket.isSeason()) {

            // A range is shown only when validFrom is set and differs from validTo. Equal from and
            // to values, or a null validFrom, give a single formatted validFrom date.
            if (ticket.getValidFrom() != null && !ticket.getValidFrom().equals(ticket.getValidTo())) {
                ticketDate.setText(context.getString(R.string.tickets_journey_from_to,
                        TicketDateUtils.formatDate(
                                ticket.getValidFrom(),
                                TicketDateUtils.parseFormat,
                                TicketDateUtils.displayFormat), TicketDateUtils.formatDate(
                                ticket.getValidTo(),
                                TicketDateUtils.parseFormat,
                                TicketDateUtils.displayFormat)));
            } else {
                ticketDate.setText(TicketDateUtils.formatDate(
                        ticket.getValidFrom(),
                        TicketDateUtils.parseFormat,
                        TicketDateUtils.displayFormat
                ));
            }

            // Season rows get a circled "S" badge in white; setTextSize(13) is in scaled pixels.
            ticketType.setVisibility(View.VISIBLE);
            ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
            ticketType.setTextColor(ContextColors.getColor(context, R.color.white));
            ticketType.setTextSize(13);
            ticketType.setText("S");
        } else {

            String earliestDepartureTime = ticket.getEarliestDepartureTime();

            // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to
            // validFrom formatted into the tod_ticket_valid_from_append string.
            if (!TextUtils.isEmpty(earliestDepartureTime)) {
                ticketDate.setText(TicketDateUtils.formatDate(
                        earliestDepartureTime,
                        TicketDateUtils.parseFormat,
                        TicketDateUtils.displayFormat
                ));
            } else {
                String date = TicketDateUtils.formatDate(
                        ticket.getValidFrom(),
                        TicketDateUtils.parseFormat,
                        TicketDateUtils.displayFormat
                );
                ticketDate.setText(context.getString(R.string.tod_ticket_valid_from_append, date));
            }

            // INVISIBLE rather than GONE keeps the badge's space in the layout for non-season
            // rows.
            ticketType.setVisibility(View.INVISIBLE);
        }

        ticketOrigin.setText(ticket.getDepartureLocation());
        ticketDestination.setText(ticket.getArrivalLocation());
        ticketBookingReference.setText(context.getString(R.string.ticket_booking_reference_common,
                ticket.getBookingReference()));

        // The smartcard line always gets the load-at-station text in the alert colour, whatever
        // the ticket; expired rows only hide it.
        ticketITSOStatus.setText(R.string.wallet_ticket_itso_load_at_station);
        ticketITSOStatus.setTextColor(ContextColors.getColor(context, R.color.itso_ticket_alert));
    }


}
