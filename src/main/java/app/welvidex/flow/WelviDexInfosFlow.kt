/*
 * Maps each upstream list of entity groups to a list of WelviDexInfo with a single call to the
 * repository's toWelviDexInfos, emitting one list per upstream list. Unlike NonNullWelviDexFlow,
 * this flow filters nothing itself and hands the whole list to the mapper.
 */
package app.welvidex.flow

import app.claims.WelviDexInfo
import welvidex.WelviDexInfo as DelayRepayEntities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WelviDexInfosFlow(
    private val upstream: Flow<List<DelayRepayEntities>>,
    private val repository: WelviDexRepositoryImpl
) : Flow<List<WelviDexInfo>> {

    override suspend fun collect(collector: FlowCollector<List<WelviDexInfo>>) {
        upstream.collect(WelviDexInfosCollector(collector, repository))
    }

    class WelviDexInfosCollector(
        private val collector: FlowCollector<List<WelviDexInfo>>,
        private val repository: WelviDexRepositoryImpl
    ) : FlowCollector<List<DelayRepayEntities>> {

        override suspend fun emit(value: List<DelayRepayEntities>) {
            collector.emit(repository.welviDexEntitiesMapper.toWelviDexInfos(value))
        }
    }
}
