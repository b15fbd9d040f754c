/*
 * Returns true for a TodTicket that is expired, has a non-refundable refund status, or that
 * TodTicketUtils.isWholeTicketAmended reports as amended against the ticket list given at
 * construction.
 */
package app.addon.filter

import com.selridex.app.model.TicketState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicketUtils
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.isRefundable

class AmendedTodTicketPredicate(private val tickets: List<Ticket>) : AddonFilters.Predicate<TodTicket> {

    /**
     * The checks short-circuit left to right, so the amendment lookup over tickets runs only for
     * tickets that are unexpired and refundable.
     */
    override fun apply(ticket: TodTicket): Boolean =
        ticket.state == TicketState.EXPIRED ||
                !ticket.refundStatus.isRefundable() ||
                TodTicketUtils.isWholeTicketAmended(tickets, ticket)
}
