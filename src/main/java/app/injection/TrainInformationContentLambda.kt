/*
 * Composable function object that holds a capacity state and a refresh callback, and draws them
 * through drawTrainCapacityRefresh each time it is invoked.
 */
package app.injection

import androidx.compose.runtime.Composable
import app.capacity.CapacityState
import dalrenia.rail.ui.drawTrainCapacityRefresh

internal class TrainInformationContentLambda(
    private val capacityState: CapacityState,
    private val onRefresh: () -> Unit,
    // Change flags of the creating composable.
    changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        drawTrainCapacityRefresh(capacityState, onRefresh)
    }
}
