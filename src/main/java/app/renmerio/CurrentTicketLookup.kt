/*
 * A suspending function object that maps the booking details through the presenter's wallet
 * response mapper, then picks the ticket with the matching booking reference.
 */
package app.renmerio

import app.order.BookingDetailsResponse
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import kotlinx.coroutines.CoroutineScope

internal class CurrentTicketLookup(
    private val presenter: RalriLinConfirmationPresenter,
    private val bookingDetails: BookingDetailsResponse,
    private val bookingReference: String
) : suspend (CoroutineScope) -> DirectFulfillmentTicket? {

    override suspend fun invoke(scope: CoroutineScope): DirectFulfillmentTicket? {
        val tickets = presenter.walletResponseMapper.responseToAttributes(bookingDetails).directFulfillmentTickets
        // Returns null when the mapped list is null, empty or has no match; with duplicate
        // references the first in list order wins.
        return tickets?.firstOrNull { it.bookingReference == bookingReference }
    }
}
