/*
 * Composable function object that lays out a train's coaches as a vertical lazy list, one item per
 * vehicle. The first item also carries the destination header with the coach count, the portion
 * description and a travel direction marker. The last item closes with the opposite marker and the
 * legend. Separators appear between neighbouring coaches whose destination codes differ.
 */
package app.injection

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityVehicle

internal class TrainInformationListLambda(
    private val vehicles: List<RailCapacityVehicle>,
    private val destination: String,
    // Change flags of the creating composable.
    changed: Int,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        LazyColumn(
            modifier =
                Modifier.fillMaxWidth()
                    .fillMaxHeight()
                    .scrollable(
                        state = rememberScrollState(),
                        orientation = Orientation.Vertical,
                    ),
            content = {
                items(count = vehicles.size) { index ->
                    val coach = vehicles[index]
                    // With a single vehicle, index 0 is also the last index, so that one item
                    // draws both the header and the footer; an empty list draws nothing at all.
                    if (index == 0) {
                        DrawTrainInformationDestination(
                            destination,
                            vehicles.size,
                        )
                        DrawTrainInformationPortionDescription(vehicles)
                        DrawTravelDirection(true)
                    }
                    DrawCoach(coach, index == 0)
                    // Separate coaches that run to different destinations
                    if (index < vehicles.size - 1 && vehicles[index].destination?.crs != vehicles[index + 1].destination?.crs) {
                        // Two coaches with null destinations compare equal and get no separator,
                        // and the bounds check keeps index + 1 inside the list.
                        DrawDestinationSeparator()
                    }
                    if (index == vehicles.size - 1) {
                        DrawTravelDirection(false)
                        DrawTrainInformationLegend()
                    }
                }
            },
        )
    }
}
