/*
 * Turns an untyped list flow into a flow of KmmTicket lists: each collect subscribes to upstream
 * through a MappingCollector, which converts every emitted list before handing it to the
 * downstream collector.
 */
package app.wallet

import app.booking.TicketDetailsEntity
import app.order.KmmTicket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every list emitted by [upstream] to wallet tickets using the repository's ticket details mapper.
 */
internal class MappedWalletFlow(private val upstream: Flow<List<*>>, private val repository: WalletRepositoryImpl) :
    Flow<List<KmmTicket>> {
    override suspend fun collect(collector: FlowCollector<List<KmmTicket>>) {
        upstream.collect(MappingCollector(collector, repository))
    }

    class MappingCollector(private val collector: FlowCollector<List<KmmTicket>>, private val repository: WalletRepositoryImpl) :
        FlowCollector<List<*>> {
        override suspend fun emit(walletTws: List<*>) {
            // Elements that are not TicketDetailsEntity are dropped without notice, so a list of
            // an entity, a null and a string maps only the entity; an empty list is still mapped
            // and emitted.
            collector.emit(repository.ticketDetailsMapper.mapTickets(walletTws.filterIsInstance<TicketDetailsEntity>()))
        }
    }
}
