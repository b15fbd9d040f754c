/*
 * Fills one wallet list row from WalletItemTodTicketBinding with a DirectFulfillmentTicket. bind
 * passes the main and secondary view lists to base-class helpers, then sets the order status, the
 * booking reference and the smartcard (ITSO) area. Expired tickets hide that area. Other tickets
 * go through bindRefundState, which falls through to bindSmartcardStatus when there is neither a
 * refund status nor a failed CTR saved error. Dates go through DateUtils.reformatWithLondonOffset,
 * as a range for multi-day season tickets and as one date otherwise. A holder is rebound to
 * different tickets, so the branches set visibility, text and images explicitly.
 */
package app.tickets.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selridex.app.App;
import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.southwesttrains.journeyplanner.R;

import java.util.Arrays;
import java.util.List;

import app.ui.binding3.WalletItemTodTicketBinding;
import app.config2.RemoteConfigProvider;
import app.config2.FlavourProvider;
import app.config2.SmartcardChecker;
import app.util2.DateUtils;

public class DirectFulfillmentViewHolder extends BaseTicketViewHolder<DirectFulfillmentTicket> {
    private WalletItemTodTicketBinding binding;
    /**
     * All eleven row views, handed to resetAlpha and fadeExpired on every bind.
     */
    private List<View> mainViews;
    /**
     * Booking reference and order status, which are also in mainViews; this is the second list
     * given to fadeExpired.
     */
    private List<View> secondaryViews;
    /**
     * Read only in bindSmartcardStatus, to choose between the load-required and cannot-load
     * messages.
     */
    private SmartcardChecker smartcardChecker;

    public DirectFulfillmentViewHolder(WalletItemTodTicketBinding binding, FlavourProvider flavourProvider, RemoteConfigProvider analyticsTracker, SmartcardChecker smartcardChecker) {
        super(binding.getRoot(), flavourProvider, analyticsTracker);

        this.binding = binding;
        setMainViews(Arrays.asList(
                binding.ticketDate,
                binding.ticketType,
                binding.ticketOrigin,
                binding.ticketDestination,
                binding.ticketIconContainer,
                binding.ticketBookingReference,
                binding.actionListTicket,
                binding.ticketItsoLogo,
                binding.ticketItsoStatus,
                binding.ticketError,
                binding.ticketOrderStatus));

        setSecondaryViews(Arrays.asList(binding.ticketBookingReference, binding.ticketOrderStatus));

        // These are starting states only: bind changes the ITSO logo and status per ticket, but
        // nothing in this class changes actionListTicket's visibility again, so its GONE holds
        // across rebinds.
        binding.ticketItsoStatus.setVisibility(View.VISIBLE);
        binding.ticketItsoLogo.setVisibility(View.VISIBLE);
        //the action list icon is not shown for direct fulfillment tickets
        binding.actionListTicket.setVisibility(View.GONE);
        this.smartcardChecker = smartcardChecker;
    }

    /**
     * Called only from bindRefundState, for tickets with neither a refund status nor a failed CTR
     * saved error.
     */
    private void bindSmartcardStatus(DirectFulfillmentTicket ticket) {
        Context context = itemView.getContext();
        // The logo image and error view are reset first because an earlier bind of this row may
        // have shown the error icon and error text.
        binding.ticketItsoLogo.setImageResource(R.drawable.ic_itso_smartcard_logo_24);
        binding.ticketError.setVisibility(View.GONE);
        binding.ticketItsoStatus.setVisibility(View.VISIBLE);

        if (ticket.isLoadedToSmartcard()) {
            binding.ticketItsoStatus.setText(R.string.wallet_ticket_itso_load_done);
            binding.ticketItsoStatus.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey));
        } else if (ticket.canLoadToSmartcard()) {
            if (smartcardChecker.isDeviceFeatureEnabled()) {
                binding.ticketItsoStatus.setText(R.string.wallet_ticket_itso_load_required);
                binding.ticketItsoStatus.setTextColor(ContextCompat.getColor(context, R.color.itso_ticket_alert));
            } else {
                // The cannot-load colour is resolved from the theme attribute contentNegative, so
                // it follows the current theme; passing true makes resolveAttribute follow
                // references to the final value.
                TypedValue colorVal = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.contentNegative, colorVal, true);
                int disabledColor = colorVal.data;
                binding.ticketItsoStatus.setText(R.string.wallet_ticket_itso_cannot_load);
                binding.ticketItsoStatus.setTextColor(disabledColor);
            }
        } else {
            // Neither loaded nor loadable: the logo stays visible, as bindRefundState set it, with
            // no status text.
            binding.ticketItsoStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when order status is enabled. An expired ticket becomes unclickable and shows its
     * order status. A null or unrecognised status shows no status text.
     */
    private void bindExpiredState(DirectFulfillmentTicket ticket) {
        if (flags.isOrderStatusEnabled()) {
            if (TicketState.EXPIRED.equals(ticket.getState())) {
                this.itemView.setClickable(false);
                binding.ticketOrderStatus.setVisibility(View.VISIBLE);
                // Clearing first stops a recycled row from keeping the previous ticket's text; an
                // ACTIVE order status on an expired ticket is shown with the expired message.
                binding.ticketOrderStatus.setText("");
                if (ticket.getOrderStatus() != null) {
                    if (ticket.getOrderStatus().equals(TicketStatus.CANCELLED.getStatus())) {
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                    } else if (ticket.getOrderStatus().equals(TicketStatus.REFUNDED.getStatus()))
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                    else {
                        if (ticket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus()))
                            binding.ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                    }
                }
            } else {
                binding.ticketOrderStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only called for tickets that are not expired. A refund status hides the whole smartcard
     * area; otherwise a failed CTR saved error shows the error icon and error text, and anything
     * else shows the load state.
     */
    private void bindRefundState(DirectFulfillmentTicket ticket) {
        if (ticket.hasRefundStatus()) {
            binding.ticketItsoLogo.setVisibility(View.GONE);
            binding.ticketError.setVisibility(View.GONE);
            binding.ticketItsoStatus.setVisibility(View.GONE);
        } else {
            binding.ticketItsoLogo.setVisibility(View.VISIBLE);
            if (ticket.hasFailedCtrSavedError()) {
                binding.ticketItsoLogo.setImageResource(R.drawable.ic_ticket_error);
                binding.ticketError.setVisibility(View.VISIBLE);
                binding.ticketItsoStatus.setVisibility(View.INVISIBLE);
            } else {
                bindSmartcardStatus(ticket);
            }
        }
    }

    @Override
    public void bind(DirectFulfillmentTicket ticket) {
        resetAlpha(mainViews);
        fadeExpired(mainViews, secondaryViews, ticket);

        // This runs before the base refund and reference helpers and applyClickable, so if those
        // later calls set the same views or the row's clickability, their values win.
        bindExpiredState(ticket);
        showRefundStatus(binding.ticketBookingReference, binding.ticketOrderStatus, ticket);
        showExpiredReference(binding.ticketBookingReference, binding.ticketOrderStatus, ticket);

        applyClickable(ticket);

        Context context = itemView.getContext();
        // Expired tickets skip bindRefundState; the ITSO logo and status turn INVISIBLE, keeping
        // their space, and the booking reference is forced visible only when order status is
        // enabled, otherwise it keeps what the earlier helpers set.
        if (TicketState.EXPIRED.equals(ticket.getState())) {
            binding.ticketItsoStatus.setVisibility(View.INVISIBLE);
            binding.ticketItsoLogo.setVisibility(View.INVISIBLE);
            binding.ticketError.setVisibility(View.GONE);
            if (flags.isOrderStatusEnabled()) {
                binding.ticketBookingReference.setVisibility(View.VISIBLE);
            } else {
                binding.ticketError.setVisibility(View.GONE);
            }
        } else {
            // For live tickets the booking reference visibility is set after the base helpers and
            // overrides them: hidden when order status is enabled, shown otherwise.
            bindRefundState(ticket);
            if (flags.isOrderStatusEnabled()) {
                binding.ticketBookingReference.setVisibility(View.GONE);
            } else {
                binding.ticketBookingReference.setVisibility(View.VISIBLE);
            }
        }

        if (ticket.isSeason()) {
            // A range needs validFrom present and different from validTo; for example, identical
            // from and to strings give one date rather than a range from a day to itself, and a
            // null validFrom also takes the single-date branch.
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
                        DateUtils.reformatWithLondonOffset(ticket.getValidFrom(), DateUtils.utcDateTimeParser,
                                DateUtils.dayMonthYearWeekdayFormat)
                );
            }
            binding.ticketType.setVisibility(View.VISIBLE);
            // The background is cleared so the badge shows as plain black S text; setTextSize(13)
            // uses scaled pixels, TextView's default unit.
            binding.ticketType.setBackground(null);
            binding.ticketType.setTextColor(ContextCompat.getColor(context, R.color.black));
            binding.ticketType.setTextSize(13);
            binding.ticketType.setText("S");
        } else {
            String timePart;
            // TextUtils.isEmpty treats null and the empty string alike; in either case validFrom
            // is shown wrapped in the tod_ticket_valid_from_append string.
            String earliestDepartureTime = ticket.getEarliestDepartureTime();
            // If the earlierDepartureTime is present, need only to format the date data
            if (!TextUtils.isEmpty(earliestDepartureTime)) {
                timePart = DateUtils.reformatWithLondonOffset(
                        earliestDepartureTime,
                        DateUtils.utcDateTimeParser,
                        DateUtils.dayMonthYearWeekdayFormat);
                binding.ticketDate.setText(timePart);
            } else {
                timePart = DateUtils.reformatWithLondonOffset(ticket.getValidFrom(), DateUtils.utcDateTimeParser,
                        DateUtils.dayMonthYearWeekdayFormat);
                binding.ticketDate.setText(context.getString(R.string.tod_ticket_valid_from_append, timePart));
            }
            binding.ticketType.setVisibility(View.INVISIBLE);
        }

        binding.ticketOrigin.setText(ticket.getDepartureLocation());
        binding.ticketDestination.setText(ticket.getArrivalLocation());
        binding.ticketBookingReference.setText(context.getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
        setAdrVisibility(binding.textWelviDex, binding.separator, ticket.isAdrEligible());
    }

    private void setSecondaryViews(List<View> list) {
        secondaryViews = list;
    }

    private void setMainViews(List<View> list) {
        mainViews = list;
    }
}
