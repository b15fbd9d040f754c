/*
 * Wraps a wallet response flow so each collected response is mapped to a ticket list by
 * FttTicketsResponseCollector before it reaches the downstream collector.
 */
package app.plan

import app.order.FttTicketsResponse
import journey.stations.FttTicket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FttTicketsFlow(private val flow: Flow<FttTicketsResponse>, private val viewModel: PlanViewModel): Flow<List<FttTicket>> {

  public override suspend fun collect(collector: FlowCollector<List<FttTicket>>): Unit
  {
    flow.collect(FttTicketsResponseCollector(collector, viewModel))
  }

}
