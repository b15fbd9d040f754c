/*
 * Binds one wallet ticket row. bind first hides the status and booking reference for tickets that
 * aren't expired and resets alpha. It then lets the shared helpers fade, mark and label the row,
 * and finally fills the date, type badge, origin, destination and ADR views. Because a holder is
 * bound again for other tickets, each view it changes is set or cleared on every bind so nothing
 * from the previous ticket stays. updateExpiredStatus acts only while the expired status flag is
 * on.
 */
package app.tickets.list

import android.view.View
import app.config2.RemoteConfigProvider
import app.config2.FlavourProvider
import app.ui.binding3.WalletTicketBinding
import app.util2.DateUtils
import androidx.core.content.ContextCompat
import com.selridex.app.App
import com.selridex.app.model.TicketState
import com.selridex.app.model.TicketStatus
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.southwesttrains.journeyplanner.R

class TicketViewHolder(
    private val binding: WalletTicketBinding,
    flagsProvider: FlavourProvider?,
    analyticsTracker: RemoteConfigProvider?
) : BaseTicketViewHolder<Ticket>(binding.root, flagsProvider, analyticsTracker) {

    /**
     * Every view whose alpha is reset on each bind. expiredViews is the subset passed to
     * fadeExpired together with this list.
     */
    private val views = listOf(
        binding.ticketDate,
        binding.ticketType,
        binding.ticketOrigin,
        binding.ticketDestination,
        binding.ticketIconContainer,
        binding.ticketOrderStatus,
        binding.ticketIcon,
        binding.ticketBookingReference
    )
    private val expiredViews = listOf(binding.ticketOrderStatus, binding.ticketBookingReference)

    override fun bind(data: Ticket) {
        // Several calls below receive these same two views, so the last one to set a view's
        // visibility or text wins, and reordering them changes what the row shows.
        if (TicketState.EXPIRED != data.state) {
            binding.ticketBookingReference.visibility = View.GONE
            binding.ticketOrderStatus.visibility = View.GONE
        }
        resetAlpha(views)
        fadeExpired(views, expiredViews, data)
        showIcon(binding.ticketIcon, data, R.drawable.ic_eticket_logo)
        updateExpiredStatus(data)
        applyClickable(data)
        showRefundStatus(binding.ticketBookingReference, binding.ticketOrderStatus, data)
        showExpiredReference(binding.ticketBookingReference, binding.ticketOrderStatus, data)
        showAmendedReference(binding.ticketBookingReference, binding.ticketOrderStatus, data)

        // some tickets have a validTo time, which if different to the validFrom should
        // show the date range in the From / To format.
        if (data.validFrom != null && data.validFrom != data.validTo) {
            // A non-null validFrom with a null validTo also counts as different, so it takes this
            // branch too.
            binding.ticketDate.text = App.getInstance().getString(
                R.string.tickets_journey_from_to,
                DateUtils.reformatWithLondonOffset(
                    data.validFrom,
                    DateUtils.isoDateFormat,
                    DateUtils.dayMonthYearWeekdayFormat
                ),
                DateUtils.reformatWithLondonOffset(
                    data.validTo,
                    DateUtils.isoDateFormat,
                    DateUtils.dayMonthYearWeekdayFormat
                )
            )
        } else {
            // Reached when validFrom is null or equals validTo, and only validFrom is formatted.
            binding.ticketDate.text =
                DateUtils.reformatWithLondonOffset(
                    data.validFrom,
                    DateUtils.isoDateFormat,
                    DateUtils.dayMonthYearWeekdayFormat
                )
        }

        // Every text property is set in both branches. A null portion clears the text, so a
        // previous "S" doesn't stay.
        when (Ticket.TicketType.init(data.ticketType)) {
            Ticket.TicketType.SEASON -> {
                binding.ticketType.apply {
                    setBackgroundResource(R.drawable.season_ticket_circle)
                    setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white))
                    textSize = 13f
                    text = "S"
                }
            }

            else -> {
                binding.ticketType.apply {
                    // Resource 0 removes the circle that a season ticket may have left on this
                    // reused view.
                    setBackgroundResource(0)
                    textSize = 16f
                    setTextColor(ContextCompat.getColor(App.getInstance(), R.color.grey_dark))
                    if (data.ticketPortion != null) {
                        text = data.ticketPortion?.name
                    } else {
                        text = null
                    }
                }
            }
        }
        binding.ticketOrigin.text = data.originName
        binding.ticketDestination.text = data.destinationName
        setAdrVisibility(binding.textWelviDex, binding.separator, data.isAdrEligible)
    }

    private fun updateExpiredStatus(ticket: Ticket) {
        // With the flag off nothing here runs, so visibility stays as bind left it.
        if (flags.isExpiredStatusEnabled) {
            if (TicketState.EXPIRED == ticket.state) {
                binding.ticketOrderStatus.visibility = View.VISIBLE
                // An order status not listed here leaves the status view visible with no text.
                binding.ticketOrderStatus.text = ""
                when (ticket.orderStatus) {
                    TicketStatus.CANCELLED.status -> binding.ticketOrderStatus.setText(R.string.ticket_order_status_cancelled)
                    TicketStatus.REFUNDED.status -> binding.ticketOrderStatus.setText(R.string.ticket_order_status_refunded)
                    TicketStatus.ACTIVE.status -> binding.ticketOrderStatus.setText(R.string.ticket_order_status_expired)
                }
                // The booking reference is shown only when there is an orderId. Otherwise it keeps
                // the state set earlier in bind.
                if (ticket.orderId != null && flags.isExpiredStatusEnabled && TicketState.EXPIRED == ticket.state) {
                    binding.ticketBookingReference.apply {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.ticket_booking_reference_common, ticket.orderId)
                    }
                }
            } else {
                // Only the status is hidden here, because the booking reference of a non-expired
                // ticket was already hidden at the top of bind.
                binding.ticketOrderStatus.visibility = View.GONE
            }
        }
    }
}
