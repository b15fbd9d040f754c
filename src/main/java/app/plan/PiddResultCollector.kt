package app.plan

import app.client.NetworkError
import app.status.GetPiddResponse
import journey.stations.PiddState
import kotlinx.coroutines.flow.FlowCollector

class PiddResultCollector(private val viewModel: PlanViewModel): FlowCollector<Pair<GetPiddResponse, PiddState>> {

  public override suspend fun emit(`value`: Pair<GetPiddResponse, PiddState>): Unit
  {
    val error: Throwable? = value.first.throwable
    val state: PiddState = value.second
    // Only a suppressed ServiceError clears the state; every other error still dispatches the
    // mapped state.
    if (error is NetworkError.ServiceError && error.isSuppressed) {
      // A suppressed service error clears the PIDD state
      viewModel.reducer.dispatch(TicketSearchEvent.PiddStateUpdated(null))
    }
     else {
      // A refresh is requested after a failed fetch or before any status, unless one is running; the current
      // state is dispatched regardless.
      if ((value.second.hasNetworkError || value.second.data == null) && !value.second.isLoading) {
        viewModel.refreshPiddUseCase.refresh()
      }
      viewModel.reducer.dispatch(TicketSearchEvent.PiddStateUpdated(state))
    }
  }

}
