/*
 * Binds a DirectFulfillmentTicket to a list row: the date or validity range, origin, destination,
 * booking reference, a season "S" marker and a smartcard line. bindTicket splits on expiry.
 * Expired rows fade and go through bindOrderStatus, while live rows are restored and go through
 * bindSmartcardStatus, which picks the icon, error text and status text from the ticket's error,
 * loaded and can-load flags. showOrderStatus is fixed by the constructor and decides whether
 * expired rows show an order status, lose their click and show the booking reference. Because
 * holders are reused, the live branch sets again each view the expired branch touches.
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

import com.selridex.app.App;
import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.southwesttrains.journeyplanner.R;

import compat.ContextColors;

import java.util.List;

import dates.TicketDateUtils;

public class DirectFulfillmentViewHolder extends BaseViewHolder<DirectFulfillmentTicket> {

    @BindView(R.id.ticketDate)
    TextView ticketDate;

    @BindView(R.id.ticketITSOStatus)
    TextView ticketITSOStatus;

    /**
     * Bound to R.id.ticketError and made visible only when hasFailedCtrSavedError is true on a
     * live ticket.
     */
    @BindView(R.id.ticketError)
    TextView tickerError;

    @BindView(R.id.ticketITSOLogo)
    ImageView ticketITSOLogo;
    @BindView(R.id.ticketType)
    TextView ticketType;
    @BindView(R.id.ticketOrigin)
    TextView ticketOrigin;
    @BindView(R.id.ticketDestination)
    TextView ticketDestination;
    @BindView(R.id.ticketBookingReference)
    TextView ticketBookingReference;
    /**
     * The actionListTicket view is hidden in the constructor and never shown again in this class.
     */
    @BindView(R.id.actionListTicket)
    ImageView directFulfilmentTicketIcon;
    @BindView(R.id.ticketOrderStatus)
    TextView ticketOrderStatus;

    @BindView(R.id.arrowImage)
    ImageView arrowImage;

    /**
     * Twelve views faded together, including ticketError and ticketIconContainer.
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
            R.id.ticketError,
            R.id.ticketOrderStatus,
            R.id.arrowImage
    })
    List<View> viewsForOpacity;

    /**
     * Must not be null, because it is unboxed in each condition that reads it.
     */
    private final Boolean showOrderStatus;


    public DirectFulfillmentViewHolder(View itemView, Boolean showOrderStatus) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        ticketITSOStatus.setVisibility(View.VISIBLE);
        ticketITSOLogo.setVisibility(View.VISIBLE);
        directFulfilmentTicketIcon.setVisibility(View.GONE);

        this.showOrderStatus = showOrderStatus;

        // The arrow is hidden once in order-status mode, and nothing later shows it.
        if (showOrderStatus) {
            arrowImage.setVisibility(View.GONE);
        }
    }

    private static void fadeView(View view, int i) {
        view.setAlpha(0.5f);
    }

    private static void unfadeView(View view, int i) {
        view.setAlpha(1f);
    }

    /**
     * Called only for expired tickets. In order-status mode it makes the row unclickable, clears
     * any earlier text and maps the order status string to cancelled, refunded or expired text; a
     * null or unmatched status leaves the line empty. Otherwise it hides both the order status
     * line and the error line.
     */
    private void bindOrderStatus(DirectFulfillmentTicket ticket){
        if(showOrderStatus) {
            itemView.setClickable(false);
            ticketOrderStatus.setVisibility(View.VISIBLE);
            ticketOrderStatus.setText(null);
            if(ticket.getOrderStatus() != null) {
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
            tickerError.setVisibility(View.GONE);
        }
    }


    /**
     * Chooses the smartcard line for a live ticket, and the error flag wins over everything else.
     * For example, a ticket with the error set that is also loaded shows the error icon and error
     * text, with the status kept INVISIBLE. Without the error, a loaded ticket shows the done text
     * in grey, a loadable ticket shows the required text in the alert colour, and a ticket that is
     * neither removes the status line with GONE.
     */
    private void bindSmartcardStatus(DirectFulfillmentTicket ticket) {

        Context context = itemView.getContext();
        // The logo is made visible first because an expired bind of this holder may have left it
        // INVISIBLE.
        ticketITSOLogo.setVisibility(View.VISIBLE);

        if (ticket.hasFailedCtrSavedError()) {
            // The logo drawable is swapped here, which is why the other branch must set the normal
            // smartcard drawable back.
            ticketITSOLogo.setImageResource(R.drawable.ic_ticket_error);

            tickerError.setVisibility(View.VISIBLE);
            ticketITSOStatus.setVisibility(View.INVISIBLE);

        } else {
            ticketITSOLogo.setImageResource(R.drawable.ic_itso_smartcard_logo_24);

            tickerError.setVisibility(View.GONE);
            ticketITSOStatus.setVisibility(View.VISIBLE);

            if (ticket.isLoadedToSmartcard()) {
                ticketITSOStatus.setText(R.string.wallet_ticket_itso_load_done);
                ticketITSOStatus.setTextColor(ContextColors.getColor(context, R.color.charcoal_grey));
            } else {
                if (ticket.canLoadToSmartcard()) {
                    ticketITSOStatus.setText(R.string.wallet_ticket_itso_load_required);
                    ticketITSOStatus.setTextColor(ContextColors.getColor(context, R.color.itso_ticket_alert));
                } else {
                    ticketITSOStatus.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void bindTicket(DirectFulfillmentTicket ticket) {

        Context context = itemView.getContext();
        // Expired tickets skip bindSmartcardStatus, so their smartcard line is only hidden, never
        // updated.
        if (ticket.getState().equals(TicketState.EXPIRED)) {
            ViewCollections.run(viewsForOpacity, (view, i) -> fadeView(view, i));
            bindOrderStatus(ticket);
            ticketITSOStatus.setVisibility(View.INVISIBLE);
            ticketITSOLogo.setVisibility(View.INVISIBLE);
            if(showOrderStatus) {
                ticketBookingReference.setVisibility(View.VISIBLE);
            }
        } else {
            // Clears the expired-row state before the smartcard line is chosen.
            ticketOrderStatus.setVisibility(View.GONE);
            itemView.setClickable(true);
            ViewCollections.run(viewsForOpacity, (view, i) -> unfadeView(view, i));
            bindSmartcardStatus(ticket);
            if(showOrderStatus) {
                ticketBookingReference.setVisibility(View.GONE);
            } else {
                ticketBookingReference.setVisibility(View.VISIBLE);
            }
        }

        if (ticket.isSeason()) {

            // A range is shown only when validFrom is set and differs from validTo; equal values
            // or a null validFrom show one date.
            if (ticket.getValidFrom() != null && !ticket.getValidFrom().equals(ticket.getValidTo())) {
                ticketDate.setText(App.getInstance().getString(R.string.tickets_journey_from_to,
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

            ticketType.setVisibility(View.VISIBLE);
            // Unlike the action-list row, this "S" has no background and black text; size 13 is in
            // scaled pixels.
            ticketType.setBackground(null);
            ticketType.setTextColor(ContextColors.getColor(context, R.color.black));
            ticketType.setTextSize(13);
            ticketType.setText("S");

        } else {

            String earliestDepartureTime = ticket.getEarliestDepartureTime();

            // A null or empty earliest departure falls back to validFrom inside the
            // tod_ticket_valid_from_append string.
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

            // INVISIBLE keeps the marker's layout space for non-season rows.
            ticketType.setVisibility(View.INVISIBLE);
        }

        ticketOrigin.setText(ticket.getDepartureLocation());
        ticketDestination.setText(ticket.getArrivalLocation());
        // The booking reference text is set on every bind, even when its view is hidden.
        ticketBookingReference.setText(context.getString(R.string.ticket_booking_reference_common,
                ticket.getBookingReference()));
    }

}
