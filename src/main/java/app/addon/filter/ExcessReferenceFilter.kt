/*
 * Matches a ticket that is expired, not refundable, or whose id equals the excessReference of any
 * ticket in the constructor list.
 */
package app.addon.filter

import com.selridex.app.model.TicketState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.isRefundable

class ExcessReferenceFilter(private val tickets: List<Ticket>) : AddonFilters.Predicate<BaseTicket> {

    /**
     * The mapped list is rebuilt on every call; with an empty tickets list only the expiry and
     * refund tests can match.
     */
    override fun apply(ticket: BaseTicket): Boolean =
        ticket.state == TicketState.EXPIRED ||
            !ticket.refundStatus.isRefundable() ||
            tickets.map { it.excessReference }.contains(ticket.id)
}
