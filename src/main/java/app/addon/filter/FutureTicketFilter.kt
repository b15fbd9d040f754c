/*
 * Matches only tickets whose state is FUTURE; every other state, including EXPIRED, yields false.
 */
package app.addon.filter

import com.selridex.app.model.TicketState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket

class FutureTicketFilter : AddonFilters.Predicate<BaseTicket> {

    override fun apply(ticket: BaseTicket): Boolean =
        ticket.state == TicketState.FUTURE
}
