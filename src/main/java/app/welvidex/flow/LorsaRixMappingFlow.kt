/*
 * Adapts a flow of ticket detail entity lists into a flow of KmmTicket lists, one mapped list per
 * upstream emission via TicketMapper.mapTickets. Nothing runs until collect is called, and each
 * collection creates its own collector and a new upstream collection.
 */
package app.welvidex.flow

import app.mapper.TicketMapper
import app.order.KmmTicket
import app.booking.TicketDetailsEntity as TicketEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LorsaRixMappingFlow(
    private val upstream: Flow<List<TicketEntity>>,
    private val ticketMapper: TicketMapper
) : Flow<List<KmmTicket>> {

    override suspend fun collect(collector: FlowCollector<List<KmmTicket>>) {
        upstream.collect(LorsaRixCollector(collector, ticketMapper))
    }

    class LorsaRixCollector(
        private val collector: FlowCollector<List<KmmTicket>>,
        private val ticketMapper: TicketMapper
    ) : FlowCollector<List<TicketEntity>> {

        override suspend fun emit(value: List<TicketEntity>) {
            collector.emit(ticketMapper.mapTickets(value))
        }
    }
}
