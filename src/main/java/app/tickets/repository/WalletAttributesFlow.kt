/*
 * Each call to collect subscribes to the upstream flow with a fresh mapper collector. Every
 * response's data is converted by the repository's wallet mapper and passed straight downstream.
 * Nothing is cached between collections.
 */
package app.tickets.repository

import app.order.BookingDetailsResponse
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each booking response of the upstream flow to wallet attributes.
class WalletAttributesFlow(
    private val flow: Flow<BookingDetailsResponse>,
    private val repository: PostSalesRepository,
) : Flow<Attributes> {

    override suspend fun collect(collector: FlowCollector<Attributes>) {
        flow.collect(WalletAttributesMapper(collector, repository))
    }

    class WalletAttributesMapper(
        private val collector: FlowCollector<Attributes>,
        private val repository: PostSalesRepository,
    ) : FlowCollector<BookingDetailsResponse> {
        override suspend fun emit(value: BookingDetailsResponse) {
            val data = value.data
            // The mapped value is emitted directly downstream. An exception from the mapper or
            // downstream propagates back through the upstream collect.
            collector.emit(repository.walletResponseMapper.mapToAttributes(data))
        }
    }
}
