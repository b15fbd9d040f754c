package app.plan

import app.order.BookingDetailsResponse
import app.order.FttTicketsResponse
import app.order.TicketKey
import app.status.GetPiddResponse
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import journey.stations.FttTicket
import journey.stations.PiddState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts each booking details response into a UnifiedTicket using the view model's mapper,
 * forwarding downstream one for one.
 */
class BookingDetailsCollector(
  private val collector: FlowCollector<UnifiedTicket>,
  private val viewModel: PlanViewModel,
  private val ticketKey: TicketKey
): FlowCollector<BookingDetailsResponse> {

  public override suspend fun emit(value: BookingDetailsResponse): Unit
  {
    // The ticket key is passed in its string form, so every emitted ticket carries the key this
    // collector was built with.
    val unified: UnifiedTicket = viewModel.unifiedTicketMapper.map(value.booking, ticketKey.toString())
    collector.emit(unified)
  }

}

class FttTicketsResponseCollector(
  private val collector: FlowCollector<List<FttTicket>>,
  private val viewModel: PlanViewModel
): FlowCollector<FttTicketsResponse> {

  public override suspend fun emit(value: FttTicketsResponse): Unit
  {
    val tickets: List<FttTicket> = viewModel.fttTicketMapper.map(value.tickets)
    collector.emit(tickets)
  }

}

/**
 * Emits the raw response paired with its mapped state, so downstream can read the response error
 * alongside the state.
 */
class PiddResponseCollector(
  private val collector: FlowCollector<Pair<GetPiddResponse, PiddState>>,
  private val viewModel: PlanViewModel
): FlowCollector<GetPiddResponse> {

  public override suspend fun emit(value: GetPiddResponse): Unit
  {
    val state: PiddState = viewModel.piddStateMapper.map(value)
    val pair: Pair<GetPiddResponse, PiddState> = Pair(value, state)
    collector.emit(pair)
  }

}
