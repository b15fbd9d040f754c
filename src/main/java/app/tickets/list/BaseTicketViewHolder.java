/*
 * Generic base for every ticket-list row. Subclasses bind their own payload type, and the shared
 * helpers read the order status and refund status flags from FlavourProvider, plus late-refund
 * rules, to set alpha, visibility and clickability. Most helpers change views only when their
 * condition holds and leave them alone otherwise, so a caller must reset state on recycled rows,
 * and the order in which it calls helpers decides the final view state.
 */
package app.tickets.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config2.RemoteConfigProvider;
import app.config2.FlavourProvider;

import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.RefundStatusKt;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

public abstract class BaseTicketViewHolder<T> extends RecyclerView.ViewHolder {

    protected final FlavourProvider flags;
    protected final RemoteConfigProvider refundRules;

    public BaseTicketViewHolder(View itemView, FlavourProvider flags, RemoteConfigProvider refundRules) {
        super(itemView);

        this.flags = flags;
        this.refundRules = refundRules;
    }

    public abstract void bind(T object);

    /**
     * A ticket counts as refund-blocked only when the refund status flag is on and the ticket is
     * not refundable. With the flag off, this is always false.
     */
    protected boolean isRefundBlocked(BaseTicket ticket) {
        return flags.isRefundStatusEnabled() && !ticket.isRefundable();
    }

    protected void applyClickable(BaseTicket ticket) {
        if (flags.isOrderStatusEnabled()){
            // A null order status never equals the ACTIVE status string, so such a row is not
            // clickable.
            itemView.setClickable(
                    !TicketState.EXPIRED.equals(ticket.getState()) && TicketStatus.ACTIVE.getStatus().equals(ticket.getOrderStatus()));
        }else{
            if ((TicketState.EXPIRED.equals(ticket.getState()) || isRefundBlocked(ticket) || ticket.isAmended())) {
                // Expired or amended tickets stay clickable only while a refund can still be requested
                Boolean canClick = refundRules.allowsLateRefunds() || ticket.hasExpiredLessThanOr28DaysAgo();
                itemView.setClickable(ticket.isRefundable() && canClick);
            } else {
                itemView.setClickable(true);
            }
        }
    }

    protected void fadeExpired(List<View> dimmedViews, List<View> durationViews, BaseTicket ticket) {
        // Example with the order status flag off: an expired, refundable ticket that expired 10
        // days ago fails every part of the second condition and is not dimmed. After 40 days it is
        // dimmed.
        if ((TicketState.EXPIRED.equals(ticket.getState()) || isRefundBlocked(ticket))
                && (flags.isOrderStatusEnabled() || !ticket.isRefundable() || !ticket.hasExpiredLessThanOr28DaysAgo())) {
            for (View view : dimmedViews)
                view.setAlpha(0.5f);
            // This runs after the dimming loop, so a view listed in both lists ends at full alpha.
            if(flags.isRefundStatusEnabled()) {
                for(View view : durationViews){
                    view.setAlpha(1f);
                }
            }
        }
    }

    protected void showAmendedReference(TextView bookingReference, TextView expiredOrAmendedTextView, BaseTicket ticket) {
        // This applies only when the order status flag is off. Amended tickets show "amended"
        // within 28 days of expiry and "expired" after that.
        if (!flags.isOrderStatusEnabled() && ticket.isAmended() ) {
            bookingReference.setText(itemView.getContext().getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
            bookingReference.setVisibility(View.VISIBLE);
            expiredOrAmendedTextView.setVisibility(View.VISIBLE);
            if ( ticket.hasExpiredLessThanOr28DaysAgo()) {
                expiredOrAmendedTextView.setText(itemView.getContext().getString(R.string.ticket_order_status_amended));
            }else{
                expiredOrAmendedTextView.setText(R.string.ticket_order_status_expired);
            }
        }
    }

    protected void showExpiredReference(TextView bookingReference, TextView expiredTextView, BaseTicket ticket) {
        if (flags.isRefundStatusEnabled() && TicketState.EXPIRED.equals(ticket.getState()) ) {
            bookingReference.setText(itemView.getContext().getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
            bookingReference.setVisibility(View.VISIBLE );
            // An expired ticket that is not refundable and expired 28 days ago or less leaves the
            // status text untouched.
            if (!ticket.hasExpiredLessThanOr28DaysAgo() || ticket.isRefundable()) {
                expiredTextView.setText(R.string.ticket_order_status_expired);
                expiredTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void resetAlpha(List<View> dimmedViews) {
        for (View view : dimmedViews) {
            view.setAlpha(1f);
        }
    }

    protected void showRefundStatus(TextView bookingReference, TextView expiredTextView, BaseTicket ticket) {
        if (flags.isRefundStatusEnabled()) {
            // A non-refundable refund status shows its description, worked out with the refund
            // rules, together with the booking reference. A refundable status hides both views.
            if (!RefundStatusKt.isRefundable(ticket.getRefundStatus())) {
                expiredTextView.setText(RefundStatusKt.getDescription(ticket.getRefundStatus(), refundRules));
                expiredTextView.setVisibility(View.VISIBLE);
                bookingReference.setText(itemView.getContext().getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
                bookingReference.setVisibility(View.VISIBLE);
            }else{
                expiredTextView.setVisibility(View.GONE);
                bookingReference.setVisibility(View.GONE);
            }
        }
    }

    protected void setAdrVisibility(TextView adrBadge, View view, Boolean adrEligible) {
        // A null adrEligible is treated as false, which avoids unboxing a null Boolean.
        if (flags.isRefundStatusEnabled() && adrEligible != null && adrEligible) {
            adrBadge.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        } else {
            adrBadge.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void showIcon(ImageView icon, BaseTicket ticket, int icon_id) {
        // The icon shows only when order status is on and the ticket has not expired. In every
        // other case it is hidden.
        if (flags.isOrderStatusEnabled() && !TicketState.EXPIRED.equals(ticket.getState())) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(icon_id);
        }else{
            icon.setVisibility(View.GONE);
        }
    }
}
