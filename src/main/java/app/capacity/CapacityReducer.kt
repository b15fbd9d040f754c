/*
 * Computes the next CapacityState for each CapacityEvent and publishes it with setState. Every
 * branch except ResetEvent starts from a copy of oldState, so any field an event doesn't name
 * carries over.
 */
package app.capacity

import app.styleable.ReducerStore

class CapacityReducer(
    initial: CapacityState = CapacityState(),
) : ReducerStore<CapacityState, CapacityEvent>(initial) {

    override fun reduce(oldState: CapacityState, event: CapacityEvent) {
        when (event) {
            is CapacityEvent.LoadingEvent -> {
                // Only the load state changes, so the shown train and known capacities stay
                // visible while loading.
                setState(oldState.copy(refreshState = LoadState.LOADING))
            }

            is CapacityEvent.TrainIdChangedEvent -> {
                // The map is left as it is, so it may hold no entry for the new id.
                setState(
                    oldState.copy(
                        trainId = event.trainId,
                        refreshState = LoadState.LOADED
                    )
                )
            }

            is CapacityEvent.SuccessEvent -> {
                val newState = oldState.copy(
                    trainId = event.trainId,
                    trainCapacityMap = HashMap(oldState.trainCapacityMap),
                    refreshState = LoadState.LOADED
                )
                // newState has its own copy of the map, so these puts leave the old state's map as
                // it was; entries for other trains are kept.
                event.capacityMap.forEach {
                    newState.trainCapacityMap[it.key] = it.value
                }
                setState(newState)
            }
            is CapacityEvent.SelectTrainEvent -> {
                // Merges the same way as SuccessEvent. With old {A: x} and event {B: y, A: z}, the
                // new map is {A: z, B: y}.
                setState(
                    oldState.copy(
                        trainId = event.trainId,
                        trainCapacityMap = HashMap(oldState.trainCapacityMap).apply { putAll(event.capacityMap) },
                        refreshState = LoadState.LOADED
                    )
                )
            }
            is CapacityEvent.FailedEvent -> {
                // Keeps the previous train and capacities, so the last good data remains after a
                // failure.
                setState(oldState.copy(refreshState = LoadState.FAILED))
            }
            is CapacityEvent.ResetEvent -> {
                setState(CapacityState())
            }
        }
    }

}
