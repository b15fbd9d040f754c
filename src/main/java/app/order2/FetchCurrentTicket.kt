/*
 * Loads the tickets of an already fetched booking through the presenter's ticket repository and
 * keeps only the direct-fulfilment ticket whose booking reference matches the one given.
 */
package app.order2

import app.order.BookingDetailsResponse
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import kotlinx.coroutines.CoroutineScope

// Coroutine block that finds the wallet ticket belonging to the given booking reference.
class FetchCurrentTicket(
    private val presenter: OrderConfirmationPresenter,
    private val fetchedBookingDetails: BookingDetailsResponse,
    private val bookingReference: String
) : suspend (CoroutineScope) -> DirectFulfillmentTicket? {

    override suspend fun invoke(scope: CoroutineScope): DirectFulfillmentTicket? {
        // The first match wins; a missing ticket list or no matching reference both give null.
        return presenter.ticketRepository.getBookingTickets(fetchedBookingDetails).directFulfillmentTickets?.firstOrNull {
            it.bookingReference == bookingReference
        }
    }
}
