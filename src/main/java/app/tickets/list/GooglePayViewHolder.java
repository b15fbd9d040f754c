/*
 * Fills a wallet list row, built from the WalletItemTodTicketBinding layout, with a BraroFen
 * ticket and an extra logo view supplied by the caller. bind runs the base-class alpha and icon
 * helpers, then bindExpiredState, then the refund, reference and clickability helpers.
 * bindExpiredState swaps between the order status text and the logo view for expired tickets.
 * Dates are formatted with DateUtils as a range for multi-day season tickets and as one date
 * otherwise, and the action list icon shows the Google Pay drawable.
 */
package app.tickets.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.selridex.app.App;
import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;
import com.southwesttrains.journeyplanner.R;

import java.util.Arrays;
import java.util.List;

import app.ui.binding3.WalletItemTodTicketBinding;
import app.config2.FlavourProvider;
import app.util2.DateUtils;
import app.log.Logger2;

public class GooglePayViewHolder extends BaseTicketViewHolder<BraroFen> {
    List<View> mainViews;
    List<View> secondaryViews;
    private final WalletItemTodTicketBinding binding;
    /**
     * The caller-supplied view cast to ImageView; when order status is enabled, bindExpiredState
     * hides it for expired tickets and shows it for others.
     */
    ImageView logoView;

    /**
     * view must be an ImageView, otherwise the cast below throws ClassCastException; it is also
     * the tenth entry of mainViews, and the base class gets null as its third argument.
     */
    public GooglePayViewHolder(WalletItemTodTicketBinding binding, View view, FlavourProvider flavourProvider) {
        super(binding.getRoot(), flavourProvider, null);
        this.binding = binding;
        logoView = (ImageView) view;
        setMainViews(Arrays.asList(
                binding.ticketDate,
                binding.ticketType,
                binding.ticketOrigin,
                binding.ticketDestination,
                binding.ticketIconContainer,
                binding.ticketBookingReference,
                binding.actionListTicket,
                binding.ticketOrderStatus,
                binding.ticketItsoLogo,
                view
        ));

        setSecondaryViews(Arrays.asList(binding.ticketBookingReference, binding.ticketOrderStatus));
    }

    /**
     * Same expired-status logic as the direct fulfillment holder, with two additions: the logo
     * view is hidden while the order status is shown, and an unmatched order status is logged at
     * verbose level. When order status is disabled, neither view is touched.
     */
    private void bindExpiredState(BraroFen ticket) {
        if (flags.isOrderStatusEnabled()) {
            if (TicketState.EXPIRED.equals(ticket.getState())) {
                this.itemView.setClickable(false);
                binding.ticketOrderStatus.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.GONE);
                // Cleared first so that a status from a previous ticket on this row is not kept
                // when the new status is null or unmatched; an ACTIVE status on an expired ticket
                // reads as expired.
                binding.ticketOrderStatus.setText("");
                if (ticket.getOrderStatus() != null) {
                    if (ticket.getOrderStatus().equals(TicketStatus.CANCELLED.getStatus())) {
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                    } else if (ticket.getOrderStatus().equals(TicketStatus.REFUNDED.getStatus()))
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                    else {
                        if (ticket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus()))
                            binding.ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                            // Logs an order status that is not handled above.
                        else Logger2.verbose("New Update For Future Case");
                    }
                }
            } else {
                binding.ticketOrderStatus.setVisibility(View.GONE);
                logoView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void bind(BraroFen ticket) {
        resetAlpha(mainViews);
        fadeExpired(mainViews, secondaryViews, ticket);
        showIcon(binding.ticketItsoLogo, ticket, R.drawable.ic_eticket_logo);
        bindExpiredState(ticket);
        showRefundStatus(binding.ticketBookingReference, binding.ticketOrderStatus, ticket);
        showExpiredReference(binding.ticketBookingReference, binding.ticketOrderStatus, ticket);

        applyClickable(ticket);
        // For live tickets the order status is hidden whatever the flag says, overriding the
        // helpers called above; expired tickets keep the booking reference visibility those
        // helpers chose.
        if (!TicketState.EXPIRED.equals(ticket.getState())) {
            binding.ticketOrderStatus.setVisibility(View.GONE);
            if (flags.isOrderStatusEnabled()) {
                binding.ticketBookingReference.setVisibility(View.GONE);
            } else {
                binding.ticketBookingReference.setVisibility(View.VISIBLE);
            }
        }

        if (ticket.isSeason()) {
            // A range is shown only when validFrom is set and differs from validTo; otherwise the
            // single validFrom date is shown.
            if (ticket.getValidFrom() != null && !ticket.getValidFrom().equals(ticket.getValidTo())) {
                binding.ticketDate.setText(
                        App.getInstance().getString(
                                R.string.tickets_journey_from_to,
                                DateUtils.reformatWithLondonOffset(
                                        ticket.getValidFrom(),
                                        DateUtils.utcDateTimeParser,
                                        DateUtils.dayMonthYearWeekdayFormat
                                ),
                                DateUtils.reformatWithLondonOffset(
                                        ticket.getValidTo(),
                                        DateUtils.utcDateTimeParser,
                                        DateUtils.dayMonthYearWeekdayFormat
                                )
                        )
                );
            } else {
                binding.ticketDate.setText(
                        DateUtils.reformatWithLondonOffset(
                                ticket.getValidFrom(),
                                DateUtils.utcDateTimeParser,
                                DateUtils.dayMonthYearWeekdayFormat)
                );
            }
            binding.ticketType.setVisibility(View.VISIBLE);
            // Unlike the direct fulfillment row, the season badge here sits on a circle background
            // with white text, with the colour taken from the app context rather than the row's
            // context.
            binding.ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
            binding.ticketType.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
            binding.ticketType.setTextSize(13);
            binding.ticketType.setText("S");
        } else {
            String timePart;
            // A non-empty earliestDepartureTime is shown as a bare date; a null or empty one falls
            // back to validFrom wrapped in the valid-from string below.
            String earliestDepartureTime = ticket.getEarliestDepartureTime();
            // If the earlierDepartureTime is present, need only to format the date data
            if (!TextUtils.isEmpty(earliestDepartureTime)) {
                timePart = DateUtils.reformatWithLondonOffset(
                        earliestDepartureTime,
                        DateUtils.utcDateTimeParser,
                        DateUtils.dayMonthYearWeekdayFormat);
                binding.ticketDate.setText(timePart);

            } else {
                // Offset the date part if necessary.
                timePart = DateUtils.reformatWithLondonOffset(ticket.getValidFrom(), DateUtils.utcDateTimeParser,
                        DateUtils.dayMonthYearWeekdayFormat);

                binding.ticketDate.setText(binding.ticketDate.getContext().getString(R.string.tod_ticket_valid_from_append, timePart));
            }
            // INVISIBLE keeps the badge's space in the layout for non-season rows.
            binding.ticketType.setVisibility(View.INVISIBLE);
        }

        binding.ticketOrigin.setText(ticket.getDepartureLocation());
        binding.ticketDestination.setText(ticket.getArrivalLocation());
        binding.ticketBookingReference.setText(binding.ticketBookingReference.getContext().getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
        // Only the image of the action list icon is set here; nothing in this class changes its
        // visibility.
        binding.actionListTicket.setImageResource(R.drawable.ic_googlepay);
        setAdrVisibility(binding.textWelviDex, binding.separator, ticket.isAdrEligible());
    }

    private void setSecondaryViews(List<View> list) {
        secondaryViews = list;
    }

    private void setMainViews(List<View> list) {
        mainViews = list;
    }
}
