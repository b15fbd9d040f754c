package app.plan

import app.client.NetworkError
import app.status.GetPiddResponse
import journey.stations.PiddState
import kotlinx.coroutines.flow.FlowCollector

class PiddResultCollector(private val viewModel: PlanViewModel): FlowCollector<Pair<GetPiddResponse, PiddState>> {

  public override suspend fun emit(`value`: Pair<GetPiddResponse, PiddState>): Unit
  {
    val error: Throwable? = value.first.error
    val state: PiddState = value.second
    // Only a suppressed ServiceError clears the state; every other error still dispatches the
    // mapped state.
    if (error is NetworkError.ServiceError && error.isSuppressed) {
      // A suppressed service error clears the PIDD state
      viewModel.results.dispatch(PlanResult.PiddLoaded(null))
    }
     else {
      // A refresh is requested for stale or empty content unless the state is hidden; the current
      // state is dispatched regardless.
      if ((value.second.isStale || value.second.content == null) && !value.second.isHidden) {
        viewModel.piddRefresher.refresh()
      }
      viewModel.results.dispatch(PlanResult.PiddLoaded(state))
    }
  }

}
