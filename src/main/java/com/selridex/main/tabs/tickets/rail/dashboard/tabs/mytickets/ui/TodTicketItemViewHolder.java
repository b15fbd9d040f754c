/*
 * Fills one list row from a TodTicket and switches the row between an expired look and a current
 * look. ButterKnife fills the view fields in the constructor, so they are ready before bind runs.
 * bind first sets opacity, clickability, order status, icon and booking reference according to the
 * ticket state, with bindExpiredState handling the expired case. It then sets the date, the season
 * badge and both locations for every ticket. A holder is reused for different tickets, so each
 * branch gives every view it touches a definite value instead of relying on defaults.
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
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;
import com.southwesttrains.journeyplanner.R;

import androidx.core.content.ContextCompat;

import java.util.List;

import yl.TicketDateUtils;

public class TodTicketItemViewHolder extends BaseViewHolder<TodTicket> {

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
    /**
     * This field is bound to the ticketITSOLogo view, not to a view with the field's own name.
     */
    @BindView(R.id.ticketITSOLogo)
    ImageView ticketIcon;
    @BindView(R.id.ticketBookingReference)
    TextView ticketBookingReference;
    @BindView(R.id.arrowImage)
    ImageView arrowImage;

    /**
     * These views are set to half opacity for expired tickets and back to full opacity otherwise.
     * ticketIconContainer can be reached only through this list.
     */
    @BindViews({
            R.id.ticketDate,
            R.id.ticketType,
            R.id.ticketOrigin,
            R.id.ticketDestination,
            R.id.ticketIconContainer,
            R.id.ticketBookingReference,
            R.id.ticketOrderStatus,
            R.id.ticketITSOLogo,
            R.id.arrowImage
    })
    List<View> viewsForOpacity;

    /**
     * Fixed for the life of the holder. It is read in the constructor, in bindExpiredState and in
     * bind, and decides whether the arrow and the order status appear.
     */
    private final Boolean readOnly;

    public TodTicketItemViewHolder(View itemView, Boolean readOnly) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.readOnly = readOnly;
        // The arrow is hidden once here and bind never shows it again. bindExpiredState also hides
        // it again for read-only rows.
        if (readOnly) {
            arrowImage.setVisibility(View.GONE);
        }
    }

    /**
     * For editable rows, the order status is hidden and the booking reference is shown. For
     * read-only rows, the row stops taking clicks, the status line shows a label chosen from the
     * order status, and the order id replaces the booking reference.
     */
    private void bindExpiredState(TodTicket item) {
        if (!readOnly) {
            ticketOrderStatus.setVisibility(View.GONE);
            ticketBookingReference.setText(
                    ticketBookingReference.getContext().getString(
                            R.string.tod_ticket_booking_reference,
                            item.getBookingReference()
                    )
            );
        } else {
            itemView.setClickable(false);
            arrowImage.setVisibility(View.GONE);
            // The text is cleared first. If the ticket has no order status, or none of the labels
            // match, no label from an earlier ticket stays on the reused row.
            ticketOrderStatus.setText(null);
            if (item.hasOrderStatus()) {
                ticketOrderStatus.setVisibility(View.VISIBLE);
                // Order statuses are compared with the status strings of TicketStatus. An ACTIVE
                // order that has reached this point is labelled expired; an unknown status leaves
                // the text empty.
                if (item.getOrderStatus().equals(TicketStatus.CANCELLED.getStatus())) {
                    ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                } else if (item.getOrderStatus().equals(TicketStatus.REFUNDED.getStatus())) {
                    ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                } else if (item.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())) {
                    ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                }
                else
                {
                    // For Future Case
                    Log.d("New Update","For Future Case");
                }
            }
            // Without an order id, the booking reference text is cleared, so no text from a ticket
            // shown earlier in this recycled row remains.
            if (item.hasOrderId()) {
                ticketBookingReference.setText(ticketBookingReference.getContext().getString(R.string.ticket_booking_reference_common, item.getOrderId()));
            } else {
                ticketBookingReference.setText("");
            }
        }
    }

    /**
     * The index parameter exists only to fit the ViewCollections action shape. Every view gets the
     * same alpha regardless of its position.
     */
    private static void dimView(View v, int index) {
        v.setAlpha(0.5f);
    }

    private static void restoreView(View v, int index) {
        v.setAlpha(1.0f);
    }

    /**
     * Example: an EXPIRED, non-season ticket with an empty earliest departure time gets half
     * opacity on all listed views and a hidden icon. Its date line is built from
     * tod_ticket_valid_from_append around the formatted validFrom, and the type badge is invisible
     * but still takes space.
     */
    @Override
    public void bind(TodTicket item) {

        if (item.getState().equals(TicketState.EXPIRED)) {
            ViewCollections.run(viewsForOpacity, TodTicketItemViewHolder::dimView);
            bindExpiredState(item);
            ticketIcon.setVisibility(View.GONE);
        } else {
            // If restored from expired state, restore the original state
            ViewCollections.run(viewsForOpacity, TodTicketItemViewHolder::restoreView);
            // This undoes the setClickable(false) that the read-only expired path may have left on
            // this reused row.
            itemView.setClickable(true);
            ticketOrderStatus.setVisibility(View.GONE);
            if (readOnly) {
                ticketIcon.setVisibility(View.VISIBLE);
                ticketIcon.setImageResource(R.drawable.ic_ticket_logo);
            } else {
                ticketIcon.setVisibility(View.GONE);
            }
            ticketBookingReference.setText(
                    ticketBookingReference.getContext().getString(
                            R.string.tod_ticket_booking_reference,
                            item.getBookingReference()
                    )
            );
        }

        if (item.isSeason()) {
            // Example: when validFrom and validTo differ, the date shows both through
            // tickets_journey_from_to. When they are equal, or validFrom is null, only validFrom
            // is formatted.
            if (item.getValidFrom() != null && !item.getValidFrom().equals(item.getValidTo())) {
                ticketDate.setText(App.f().getString(R.string.tickets_journey_from_to,
                        TicketDateUtils.formatDate(item.getValidFrom(), TicketDateUtils.inputFormat, TicketDateUtils.outputFormat),
                        TicketDateUtils.formatDate(item.getValidTo(), TicketDateUtils.inputFormat, TicketDateUtils.outputFormat)));
            } else {
                ticketDate.setText(TicketDateUtils.formatDate(item.getValidFrom(), TicketDateUtils.inputFormat, TicketDateUtils.outputFormat));
            }
            // Season tickets get a circular badge with the letter S. This single-argument
            // setTextSize takes scaled pixels.
            ticketType.setVisibility(View.VISIBLE);
            ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
            ticketType.setTextColor(ContextCompat.getColor(App.f(), R.color.white));
            ticketType.setTextSize(13.0f);
            ticketType.setText("S");
        } else {
            String earliestDepartureTime = item.getEarliestDepartureTime();
            if (!TextUtils.isEmpty(earliestDepartureTime)) {
                ticketDate.setText(TicketDateUtils.formatDate(earliestDepartureTime, TicketDateUtils.inputFormat, TicketDateUtils.outputFormat));
            } else {
                String validFrom = TicketDateUtils.formatDate(item.getValidFrom(), TicketDateUtils.inputFormat, TicketDateUtils.outputFormat);
                ticketDate.setText(ticketDate.getContext().getString(R.string.tod_ticket_valid_from_append, validFrom));
            }
            // INVISIBLE rather than GONE keeps the badge's space in the row layout.
            ticketType.setVisibility(View.INVISIBLE);
        }

        ticketOrigin.setText(item.getDepartureLocation());
        ticketDestination.setText(item.getArrivalLocation());
    }
}
