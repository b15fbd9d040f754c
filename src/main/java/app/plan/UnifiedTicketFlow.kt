/*
 * Wraps a booking-details flow so only unified tickets matching ticketKey, found through
 * BookingDetailsCollector, reach the collector; responses with no match produce no emission.
 */
package app.plan

import app.order.BookingDetailsResponse
import app.order.TicketKey
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnifiedTicketFlow(
  private val flow: Flow<BookingDetailsResponse>,
  private val viewModel: PlanViewModel,
  private val ticketKey: TicketKey
): Flow<UnifiedTicket> {

  public override suspend fun collect(collector: FlowCollector<UnifiedTicket>): Unit
  {
    flow.collect(BookingDetailsCollector(collector, viewModel, ticketKey))
  }

}
