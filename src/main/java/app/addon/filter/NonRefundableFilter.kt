/*
 * Matches a ticket that is expired or whose refund status is not refundable; the refund check is
 * skipped for expired tickets.
 */
package app.addon.filter

import com.selridex.app.model.TicketState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.isRefundable

class NonRefundableFilter : AddonFilters.Predicate<BaseTicket> {

    override fun apply(ticket: BaseTicket): Boolean =
        ticket.state == TicketState.EXPIRED || !ticket.refundStatus.isRefundable()
}
