/*
 * Turns a flow of nullable entity groups into a flow of WelviDexInfo. Each value's booking,
 * tickets and claims entities are passed to the repository's welviDexEntitiesMapper. Null values,
 * and values whose mapping yields null, produce no emission at all, so downstream can receive
 * fewer items than upstream sends.
 */
package app.welvidex.flow

import app.claims.WelviDexInfo
import welvidex.WelviDexInfo as DelayRepayEntities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullWelviDexFlow(
    private val upstream: Flow<DelayRepayEntities?>,
    private val repository: WelviDexRepositoryImpl
) : Flow<WelviDexInfo> {

    override suspend fun collect(collector: FlowCollector<WelviDexInfo>) {
        upstream.collect(NonNullWelviDexCollector(collector, repository))
    }

    class NonNullWelviDexCollector(
        private val collector: FlowCollector<WelviDexInfo>,
        private val repository: WelviDexRepositoryImpl
    ) : FlowCollector<DelayRepayEntities?> {

        override suspend fun emit(value: DelayRepayEntities?) {
            // Entries without a booking or without a mapped result are skipped
            val nonNullValue = value?.bookingEntity?.let { bookingEntity ->
                repository.welviDexEntitiesMapper
                    .toWelviDexInfo(bookingEntity, value.ticketsEntity, value.claimsEntity)
            }
            nonNullValue?.let { collector.emit(it) }
        }
    }
}
