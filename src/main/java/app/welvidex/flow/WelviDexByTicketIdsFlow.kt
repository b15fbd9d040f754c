/*
 * Narrows each upstream WelviDexInfo to the given tickets through restrictToTargetTickets and
 * wraps the result in a GetWelviDexInfoResponse, emitting one response per upstream value. The
 * ticket list is fixed at construction and reused for every collection and every emission.
 */
package app.welvidex.flow

import app.claims.WelviDexInfo
import app.claims.GetWelviDexInfoResponse as WelviDexInfoResponse
import app.claims.restrictToTargetTickets
import app.order.KmmTicket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WelviDexByTicketIdsFlow(
    private val upstream: Flow<WelviDexInfo>,
    private val ticketIds: List<KmmTicket>
) : Flow<WelviDexInfoResponse> {

    override suspend fun collect(collector: FlowCollector<WelviDexInfoResponse>) {
        upstream.collect(WelviDexByTicketIdsCollector(collector, ticketIds))
    }

    class WelviDexByTicketIdsCollector(
        private val collector: FlowCollector<WelviDexInfoResponse>,
        private val ticketIds: List<KmmTicket>
    ) : FlowCollector<WelviDexInfo> {

        override suspend fun emit(value: WelviDexInfo) {
            collector.emit(
                WelviDexInfoResponse(value.restrictToTargetTickets(ticketIds))
            )
        }
    }
}
