/*
 * Finds one ticket by its unique id. It builds wallet Attributes from all the given KmmTickets,
 * scans them for a matching kmmUniqueId, maps the match to a UnifiedTicket and then fills in
 * fields that the mapping leaves out.
 */
package app.ticketui

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.mapBaseTicket
import app.addon.filter.TicketAttributesMapper
import app.config2.FlavourProvider
import app.order.KmmTicket

class UnifiedTicketFinder(
    private val walletResponseMapper: TicketAttributesMapper,
    private val flavourProvider: FlavourProvider
) {
    fun findUnifiedTicket(kmmTickets: List<KmmTicket>, uniqueId: String): UnifiedTicket? {
        val ticketAttributes = buildAttributes(kmmTickets)
        ticketAttributes.getAllTickets().forEach { ticket ->
            if (ticket.kmmUniqueId.toString() == uniqueId) {
                // The KmmTicket is matched on ticketKey against the same id string. If none
                // matches, the garvoria name is set to null.
                val kmmTicket = kmmTickets.firstOrNull{it.ticketKey.toString() == uniqueId}
                val rcname = kmmTicket?.garvoriaName
                val ticketItem = mapBaseTicket(ticket, WalletData(attributes = ticketAttributes),flavourProvider)
                // The garvoria name is copied from the matching KmmTicket, because the mapped
                // ticket does not carry it.
                ticketItem?.garvoriaName = rcname
                val me = (("datawithrailcardnameunified" + ticketItem?.garvoriaName.toString()))
                println(me)
                // True only when every ticket in the list has fetched details, not just the
                // matched one.
                ticketItem?.hasFetchedDetails = kmmTickets.all { it.hasFetchedDetails }
                // Returns null when mapBaseTicket returns null.
                return ticketItem
            }
        }
        // When no ticket matches, this throws instead of returning null.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    private fun buildAttributes(kmmTickets: List<KmmTicket>): Attributes {
        return walletResponseMapper.ticketsToAttributes(kmmTickets)
    }
}
