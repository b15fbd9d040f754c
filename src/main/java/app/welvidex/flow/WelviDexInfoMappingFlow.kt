/*
 * Converts each emitted list of ticket detail entities into KmmTicket objects with
 * TicketMapper.mapTickets, forwarding exactly one result per upstream list. Each call to collect
 * builds a new inner collector and a new upstream collection, so the flow stays cold.
 */
package app.welvidex.flow

import app.mapper.TicketMapper
import app.order.KmmTicket
import app.booking.TicketDetailsEntity as TicketEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WelviDexInfoMappingFlow(
    private val upstream: Flow<List<TicketEntity>>,
    private val ticketMapper: TicketMapper
) : Flow<List<KmmTicket>> {

    override suspend fun collect(collector: FlowCollector<List<KmmTicket>>) {
        upstream.collect(WelviDexInfoCollector(collector, ticketMapper))
    }

    class WelviDexInfoCollector(
        private val collector: FlowCollector<List<KmmTicket>>,
        private val ticketMapper: TicketMapper
    ) : FlowCollector<List<TicketEntity>> {

        override suspend fun emit(value: List<TicketEntity>) {
            collector.emit(ticketMapper.mapTickets(value))
        }
    }
}
