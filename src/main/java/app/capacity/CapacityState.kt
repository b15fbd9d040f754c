/*
 * Holds the current train id, capacities keyed by train id, and load state; the defaults mean no
 * train is chosen, nothing is known and nothing is loading.
 */
package app.capacity

import app.styleable.ReducerState
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity

data class CapacityState(
    val trainId: String? = null,
    val trainCapacityMap: HashMap<String, RailCapacity> = hashMapOf(),
    val refreshState: LoadState = LoadState.LOADED
) : ReducerState {
    override fun toString(): String {
        return "TrainInformationState(trainId=$trainId, trainCapacityMap=$trainCapacityMap, refreshState=$refreshState)"
    }
}
