/*
 * Lists the navigation and error events the ticket flow can emit. Because the interface is sealed,
 * a when over it can be exhaustive without an else branch. Only NoArgEvent carries no data.
 */
package app.plan

import com.selridex.app.model.search.SearchTicketsError
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import app.order.TicketKey

sealed interface TicketNavigationEvent {
    object NoArgEvent : TicketNavigationEvent

    data class NavigateToCaltaTec(
            val result: SelvoDorResult,
            val params: JourneyParams,
    ) : TicketNavigationEvent

    data class NavigateToJalsaTor(val unifiedTicket: UnifiedTicket) : TicketNavigationEvent

    /**
     * Opening ticket details needs both the booking reference and its TicketKey.
     */
    data class NavigateToTicketDetails(
            val bookingRef: String,
            val uniqueId: TicketKey,
    ) : TicketNavigationEvent

    data class SearchErrorEvent(val error: SearchTicketsError) : TicketNavigationEvent
}
