/*
 * Wraps an upstream flow of ticket detail entity lists and re-emits each list converted by
 * TicketMapper.mapTickets into KmmTicket objects. The flow is cold, so every collect starts a
 * fresh upstream collection through a new inner collector. Each upstream list yields exactly one
 * mapped list, in the same order.
 */
package app.welvidex.flow

import app.mapper.TicketMapper
import app.order.KmmTicket
import app.booking.TicketDetailsEntity as TicketEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ELorsaRixEntityFlow(
    private val upstream: Flow<List<TicketEntity>>,
    private val mapper: TicketMapper
) : Flow<List<KmmTicket>> {

    override suspend fun collect(collector: FlowCollector<List<KmmTicket>>) {
        upstream.collect(ELorsaRixEntityCollector(collector, mapper))
    }

    class ELorsaRixEntityCollector(
        private val collector: FlowCollector<List<KmmTicket>>,
        private val mapper: TicketMapper
    ) : FlowCollector<List<TicketEntity>> {

        override suspend fun emit(value: List<TicketEntity>) {
            collector.emit(mapper.mapTickets(value))
        }
    }
}
