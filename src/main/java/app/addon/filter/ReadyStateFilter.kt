/*
 * Passes a ticket through only when its state equals TicketState.READY, and rejects every other
 * state.
 */
package app.addon.filter

import com.selridex.app.model.TicketState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket

class ReadyStateFilter : AddonFilters.Predicate<BaseTicket> {
    override fun apply(ticket: BaseTicket): Boolean {
        return ticket.state == TicketState.READY
    }
}
