/*
 * Fills one wallet row for a TodTicket from a view binding. bind runs the base class helpers for
 * fading, icon, refund, expired and amended references and clickability, then this class's status
 * logic. It finally writes the booking reference, date line, season badge, origin, destination and
 * ADR label. The summary and status view lists built in the constructor are handed to the base
 * helpers on every bind. Several steps write the same booking reference and status views, so the
 * order inside bind decides which text is shown last.
 */
package app.tickets.list;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.config2.RemoteConfigProvider;
import app.config2.FlavourProvider;
import app.ui.binding3.WalletItemTodTicketBinding;
import app.util2.DateUtils;

import com.selridex.app.App;
import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;
import com.southwesttrains.journeyplanner.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TodTicketViewHolder extends BaseTicketViewHolder<TodTicket> {

    private List<View> summaryViews;
    private List<View> statusViews;

    private WalletItemTodTicketBinding binding;

    public TodTicketViewHolder(WalletItemTodTicketBinding binding, FlavourProvider flavourProvider, RemoteConfigProvider analytics) {
        super(binding.getRoot(), flavourProvider, analytics);
        this.binding = binding;
        // The summary list holds every row element passed to resetAlpha and fadeExpired. The
        // status list repeats two of them, booking reference and order status, so that fadeExpired
        // can receive them separately.
        setSummaryViews(Arrays.asList(
                binding.ticketDate,
                binding.ticketType,
                binding.ticketOrigin,
                binding.ticketDestination,
                binding.ticketIconContainer,
                binding.ticketBookingReference,
                binding.ticketOrderStatus,
                binding.ticketItsoLogo
        ));
        setStatusViews(Arrays.asList(
                binding.ticketBookingReference,
                binding.ticketOrderStatus
        ));
    }

    /**
     * Runs only behind the TOD status flag. Expired tickets become non-clickable and always show
     * the status view; others hide it. An unrecognised order status leaves the status text empty.
     */
    private void updateStatus(TodTicket ticket) {
        // With the flag off this method changes nothing, so the row keeps whatever the other bind
        // steps set.
        if (flags.isTodStatusEnabled()) {
            if (TicketState.EXPIRED.equals(ticket.getState())) {
                itemView.setClickable(false);
                binding.ticketOrderStatus.setVisibility(View.VISIBLE);
                // Clearing the text first means a missing or unmatched order status shows blank
                // text, rather than a value left from an earlier bind of this view.
                binding.ticketOrderStatus.setText("");
                // Check that the ticket has the status
                if (ticket.hasOrderStatus()) {
                    if (Objects.equals(ticket.getOrderStatus(), TicketStatus.CANCELLED.getStatus())) {
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                    } else if (Objects.equals(ticket.getOrderStatus(), TicketStatus.REFUNDED.getStatus())) {
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                    } else if (ticket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())) {
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                    }
                }
                // Check that the ticket has the reference
                if (ticket.hasOrderId()) {
                    // For expired tickets the reference comes from the order id with the common
                    // format string; without an order id the view is left as the earlier steps set
                    // it.
                    binding.ticketBookingReference.setText(binding.ticketBookingReference.getContext().getString(R.string.ticket_booking_reference_common, ticket.getOrderId()));
                    binding.ticketBookingReference.setVisibility(View.VISIBLE);
                }
            } else {
                binding.ticketOrderStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bind(TodTicket ticket) {
        resetAlpha(summaryViews);
        fadeExpired(summaryViews, statusViews, ticket);
        showIcon(binding.ticketItsoLogo, ticket, R.drawable.ic_ticket_logo);
        updateStatus(ticket);
        showRefundStatus(binding.ticketBookingReference,binding.ticketOrderStatus, ticket);
        showExpiredReference(binding.ticketBookingReference,binding.ticketOrderStatus, ticket);
        showAmendedReference(binding.ticketBookingReference,binding.ticketOrderStatus, ticket);
        applyClickable(ticket);

        // Non-expired tickets always end with the TOD booking-reference text and a visible view,
        // replacing anything the helper calls above wrote there.
        if (!TicketState.EXPIRED.equals(ticket.getState())) {
            binding.ticketBookingReference.setText(binding.ticketBookingReference.getContext().getString(R.string.tod_ticket_booking_reference, ticket.getBookingReference()));
            binding.ticketBookingReference.setVisibility(View.VISIBLE);
        }

        if (ticket.isSeason()) {
            // A season ticket shows a from-to range only when validFrom is present and differs
            // from validTo; equal start and end dates give a single date. Each date is parsed as
            // UTC and reformatted with the London offset into the day-month-year-weekday format.
            if (ticket.getValidFrom() != null &&
                    !ticket.getValidFrom().equals(ticket.getValidTo())) {
                binding.ticketDate.setText(App.getInstance()
                        .getString(R.string.tickets_journey_from_to,
                                DateUtils.reformatWithLondonOffset(ticket.getValidFrom(), DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat),
                                DateUtils.reformatWithLondonOffset(ticket.getValidTo(), DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat))
                );
            } else {
                binding.ticketDate.setText(DateUtils.reformatWithLondonOffset(ticket.getValidFrom(), DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat));
            }
            // Season tickets get a visible "S" badge on a circle background with white text;
            // setTextSize(13) is measured in scaled pixels.
            binding.ticketType.setVisibility(View.VISIBLE);
            binding.ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
            binding.ticketType.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
            binding.ticketType.setTextSize(13);
            binding.ticketType.setText("S");
        } else {
            String earliestDepartureTime = ticket.getEarliestDepartureTime();
            // TextUtils.isEmpty treats null and "" alike, so either case falls back to validFrom
            // wrapped in the valid-from string.
            if (!TextUtils.isEmpty(earliestDepartureTime)) {
                binding.ticketDate.setText(DateUtils.reformatWithLondonOffset(earliestDepartureTime, DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat));
            } else {
                String validFromText = DateUtils.reformatWithLondonOffset(ticket.getValidFrom(), DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat);
                binding.ticketDate.setText(binding.ticketDate.getContext().getString(R.string.tod_ticket_valid_from_append, validFromText));
            }
            // INVISIBLE keeps the badge slot reserved in non-season rows.
            binding.ticketType.setVisibility(View.INVISIBLE);
        }

        binding.ticketOrigin.setText(ticket.getDepartureLocation());
        binding.ticketDestination.setText(ticket.getArrivalLocation());

        // The ADR label and its separator follow the ticket's isAdrEligible flag.
        setAdrVisibility(binding.textWelviDex, binding.separator, ticket.isAdrEligible());
    }

    private void setStatusViews(List<View> statusViews) {
        this.statusViews = statusViews;
    }

    private void setSummaryViews(List<View> summaryViews) {
        this.summaryViews = summaryViews;
    }

}
