package app.plan

import journey.stations.FttTicket

/**
 * A failed load still dispatches FttTicketsLoaded, with an empty list, so the result stream always
 * receives a value.
 */
class FttTicketsCombiner(private val viewModel: PlanViewModel): suspend (List<FttTicket>, Boolean) -> Unit {

  public override suspend fun invoke(tickets: List<FttTicket>, success: Boolean): Unit
  {
    if (success) {
      viewModel.results.dispatch(PlanResult.FttTicketsLoaded(tickets))
    }
     else {
      viewModel.results.dispatch(PlanResult.FttTicketsLoaded(emptyList()))
    }
  }

}
