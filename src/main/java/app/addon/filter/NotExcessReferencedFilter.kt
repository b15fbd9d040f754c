/*
 * Keeps a ticket only when none of the given tickets names its id as their excess reference.
 */
package app.addon.filter

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket

class NotExcessReferencedFilter(private val tickets: List<Ticket>) : AddonFilters.Predicate<BaseTicket> {
    override fun apply(ticket: BaseTicket): Boolean {
        // An empty ticket list keeps every ticket.
        return tickets.map { it.excessReference }.contains(ticket.id).not()
    }
}
