/*
 * Binds an action-list ticket into the shared wallet row, setting its date, route, booking
 * reference, order or refund status, the Itso status and logo, and the ADR badge. The constructor
 * fixes the two view lists once, and every later bind reuses them. Each bind runs the base-class
 * helpers in a fixed order and then sets some of the same views again. Several steps write the
 * same booking reference and status views, so the last writer wins, and reordering the calls
 * changes what a row shows.
 */
package app.tickets.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.binding3.WalletItemTodTicketBinding;
import app.config2.RemoteConfigProvider;
import app.config2.FlavourProvider;
import app.util2.DateUtils;

import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.southwesttrains.journeyplanner.R;

import java.util.Arrays;
import java.util.List;

public class ActionListTicketViewHolder extends BaseTicketViewHolder<ActionListTicket> {

    private WalletItemTodTicketBinding binding;
    private List<View> dimmableViews;
    private List<View> refundViews;

    public ActionListTicketViewHolder(WalletItemTodTicketBinding binding, FlavourProvider flags, RemoteConfigProvider refundRules) {
        super(binding.getRoot(), flags, refundRules);

        this.binding = binding;

        // These are only the starting values. Each bind recomputes the Itso views, and the
        // actionListTicket view stays hidden, although it is still listed for dimming.
        binding.ticketItsoStatus.setVisibility(View.VISIBLE);
        binding.ticketItsoLogo.setVisibility(View.VISIBLE);
        binding.actionListTicket.setVisibility(View.GONE);

        // Booking reference and order status appear in both lists. fadeExpired dims every dimmable
        // view and then brings the refund views back to full alpha when the refund status flag is
        // on, so those two stay readable on a faded row.
        setDimmableViews(Arrays.asList(binding.ticketDate, binding.ticketType, binding.ticketOrigin, binding.ticketDestination,
                binding.ticketIconContainer, binding.ticketBookingReference, binding.actionListTicket, binding.ticketItsoLogo, binding.ticketItsoStatus, binding.ticketOrderStatus));

        setRefundViews(Arrays.asList(binding.ticketBookingReference, binding.ticketOrderStatus));
    }

    @Override
    public void bind(ActionListTicket ticket) {
        // Holders are recycled, and fadeExpired only ever dims. Resetting first stops a row that
        // once showed an expired ticket from staying faded when it is bound to an active one.
        resetAlpha(dimmableViews);
        fadeExpired(dimmableViews,refundViews, ticket);
        bindExpiredStatus(ticket);
        showRefundStatus(binding.ticketBookingReference,binding.ticketOrderStatus, ticket);
        // This can make the booking reference visible again for expired tickets after
        // showRefundStatus hid it. The flag block further down then has the final say over its
        // visibility.
        showExpiredReference(binding.ticketBookingReference, binding.ticketOrderStatus, ticket);
        applyClickable(ticket);

        final Context context = itemView.getContext();

        // INVISIBLE keeps the layout space on expired or refund-blocked rows. Otherwise the Itso
        // views are removed entirely (GONE) only when the ticket carries a refund status.
        if (TicketState.EXPIRED.equals(ticket.getState()) || isRefundBlocked(ticket)) {
            binding.ticketItsoStatus.setVisibility(View.INVISIBLE);
            binding.ticketItsoLogo.setVisibility(View.INVISIBLE);
        } else {
            binding.ticketItsoStatus.setVisibility(ticket.hasRefundStatus() ? View.GONE : View.VISIBLE);
            binding.ticketItsoLogo.setVisibility(ticket.hasRefundStatus() ? View.GONE : View.VISIBLE);
        }

        if (ticket.isSeason()) {
            // A range is shown only when validFrom is non-null and differs from validTo. If from
            // and to are the same string, or validFrom is null, a single date is shown.
            if (ticket.getValidFrom() != null && !ticket.getValidFrom().equals(ticket.getValidTo())) {
                binding.ticketDate.setText(context.getString(R.string.tickets_journey_from_to,
                        DateUtils.reformatWithLondonOffset(ticket.getValidFrom(), DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat),
                        DateUtils.reformatWithLondonOffset(ticket.getValidTo(), DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat)));
            } else {
                binding.ticketDate.setText(DateUtils.reformatWithLondonOffset(ticket.getValidFrom(), DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat));
            }
            binding.ticketType.setVisibility(View.VISIBLE);
            binding.ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
            binding.ticketType.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.ticketType.setTextSize(13f);
            binding.ticketType.setText("S");
        } else {

            String earliestDepartureDate = ticket.getEarliestDepartureTime();
            // A non-season ticket prefers its earliest departure time. When that is null or empty,
            // it falls back to the valid-from date wrapped in the "valid from" string.
            if (!TextUtils.isEmpty(earliestDepartureDate)) {
                binding.ticketDate.setText(DateUtils.reformatWithLondonOffset(earliestDepartureDate, DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat));
            } else {
                String startDate = DateUtils.reformatWithLondonOffset(ticket.getValidFrom(), DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat);
                binding.ticketDate.setText(context.getString(R.string.tod_ticket_valid_from_append, startDate));
            }

            binding.ticketType.setVisibility(View.INVISIBLE);
        }

        binding.ticketOrigin.setText(ticket.getDepartureLocation());
        binding.ticketDestination.setText(ticket.getArrivalLocation());
        // With order status on, the booking reference is visible only on expired rows. With it
        // off, non-expired rows show it, and expired rows keep whatever visibility the earlier
        // helpers set.
        if (flags.isOrderStatusEnabled()){
            if (TicketState.EXPIRED.equals(ticket.getState())) {
                binding.ticketBookingReference.setVisibility(View.VISIBLE );
            }else{
                binding.ticketBookingReference.setVisibility(View.GONE );
            }
        }else if (!TicketState.EXPIRED.equals(ticket.getState())){
            binding.ticketBookingReference.setVisibility(View.VISIBLE );
        }
        // The text is set whether or not the view is visible, so the reference is ready whenever
        // an earlier step shows it.
        binding.ticketBookingReference.setText(context.getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
        binding.ticketItsoStatus.setText(R.string.wallet_ticket_itso_load_at_station);
       // The same load-at-station text uses the alert colour when order status is on, and the info
       // colour otherwise.
       if (flags.isOrderStatusEnabled()){
           binding.ticketItsoStatus.setTextColor(ContextCompat.getColor(context,R.color.itso_ticket_alert));
        }else{
           binding.ticketItsoStatus.setTextColor(ContextCompat.getColor(context,R.color.itso_ticket_info));
        }

        // When the ADR badge is shown, the separator is hidden in its place.
        setAdrVisibility(binding.textWelviDex, binding.separator, ticket.isAdrEligible());


    }

    private void setRefundViews(List<View> refundViews) {
        this.refundViews = refundViews;
    }

    private void setDimmableViews(List<View> dimmableViews) {
        this.dimmableViews = dimmableViews;
    }

    // Expired tickets show their order outcome (cancelled, refunded or expired) and are not clickable
    private void bindExpiredStatus(ActionListTicket ticket ) {

        // With the order status flag off, nothing here changes, and the views keep what
        // showRefundStatus and showExpiredReference set.
        if (flags.isOrderStatusEnabled()) {
            if (TicketState.EXPIRED.equals(ticket.getState()) ) {
                // applyClickable runs later in bind and sets clickability again, so this value
                // does not decide the final state.
                itemView.setClickable(false);
                binding.ticketOrderStatus.setVisibility(View.VISIBLE);
                binding.ticketBookingReference.setVisibility(View.VISIBLE);
                // A null or unmatched order status leaves the status text empty.
                binding.ticketOrderStatus.setText("");
                if (ticket.getOrderStatus() != null) {
                    if (ticket.getOrderStatus().equals(TicketStatus.CANCELLED.getStatus())){
                       binding.ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                    }else if (ticket.getOrderStatus().equals(TicketStatus.REFUNDED.getStatus())){
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                    }else if (ticket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())){
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                    }
                }
            } else {
                // Only the order status view is hidden here. The booking reference is left for the
                // later steps in bind to decide.
                binding.ticketOrderStatus.setVisibility(View.GONE);
            }
        }
    }

}
