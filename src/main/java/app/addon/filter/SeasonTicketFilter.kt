/*
 * Predicate that accepts a ticket exactly when its isSeason flag is true.
 */
package app.addon.filter

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket

class SeasonTicketFilter : AddonFilters.Predicate<BaseTicket> {

    override fun apply(ticket: BaseTicket): Boolean {
        return ticket.isSeason
    }
}
