/*
 * Wraps a PIDD response flow; each response is mapped to a state by PiddResponseCollector and
 * emitted paired with the raw response.
 */
package app.plan

import app.status.GetPiddResponse
import journey.stations.PiddState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PiddFlow(
  private val flow: Flow<GetPiddResponse>,
  private val viewModel: PlanViewModel
): Flow<Pair<GetPiddResponse, PiddState>> {

  public override suspend fun collect(collector: FlowCollector<Pair<GetPiddResponse, PiddState>>): Unit
  {
    flow.collect(PiddResponseCollector(collector, viewModel))
  }

}
