/*
 * Dispatches the ticket list to the reducer when the combined session Boolean is true, and an
 * empty list otherwise, so shown tickets are cleared.
 */
package app.plan

import journey.stations.FttTicket

class FttTicketsCombiner(private val viewModel: PlanViewModel): suspend (List<FttTicket>, Boolean) -> Unit {

  public override suspend fun invoke(tickets: List<FttTicket>, success: Boolean): Unit
  {
    if (success) {
      viewModel.reducer.dispatch(TicketSearchEvent.FttTicketsUpdate(tickets))
    }
     else {
      viewModel.reducer.dispatch(TicketSearchEvent.FttTicketsUpdate(emptyList()))
    }
  }

}
