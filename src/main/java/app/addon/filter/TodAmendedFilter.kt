/*
 * Rejects a TOD ticket when TodTicketUtils reports it as wholly amended within the given ticket
 * list, and lets every other ticket pass.
 */
package app.addon.filter

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicketUtils

class TodAmendedFilter(private val tickets: List<Ticket>) : AddonFilters.Predicate<BaseTicket> {

    override fun apply(ticket: BaseTicket): Boolean {
        // Any ticket that is not a TodTicket returns true at once, so only TOD tickets can be
        // filtered out.
        val todTicket = when (ticket) {
            is TodTicket -> ticket
            else -> return true
        }
        return !TodTicketUtils.isWholeTicketAmended(tickets, todTicket)
    }
}
