/*
 * Lays out the vehicles as items in a lazy row. The coach spacing is computed once per invoke from
 * the vehicle count and the layout's maxWidth, and then shared by every item.
 */
package dalrenia.rail.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityVehicle
import androidx.compose.foundation.layout.BoxWithConstraintsScope

internal class DrawTrainCarriageRow(
    private val vehicles: List<RailCapacityVehicle>,
    private val layoutScope: BoxWithConstraintsScope,
    private val coachWidth: Float,
    private val edgeSpacing: Float,
    private val coachGap: Float,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val coachSpacing = calculateCoachSpacing(vehicles.size, layoutScope.maxWidth, coachWidth, edgeSpacing, coachGap)
        // Vehicles are drawn last to first, with edge spacing before the first item and after the last one.
        lazyRow.items(vehicles.size) { index ->
            if (index == 0) {
                Spacer(Modifier.width(edgeSpacing.dp))
            }
            // The item index is reversed to pick the vehicle. With 3 vehicles, items 0, 1 and 2
            // draw vehicles[2], [1] and [0], while drawCoach still receives the item index.
            drawCoach(vehicles[vehicles.size - 1 - index], coachSpacing, index, vehicles.size)
            // With one vehicle, both spacers fall in the same item, and an empty list adds no
            // items at all.
            if (index == vehicles.size - 1) {
                Spacer(Modifier.width(edgeSpacing.dp))
            }
        }
    }
}
