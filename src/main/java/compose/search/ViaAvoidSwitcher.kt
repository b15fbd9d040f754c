/*
 * Draws a two-segment via/avoid switch whose highlighted tab follows the given state, and reports
 * taps back as a StationType. It keeps no state of its own. A null state leaves both segments
 * unselected.
 */
package compose.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.segmented.SegmentedControl
import app.segmented.SegmentedItem
import com.southwesttrains.journeyplanner.R
import journey.stations.StationType
import journey.stations.ViaAvoidState

@Composable
fun ViaAvoidSwitcher(
    modifier: Modifier = Modifier,
    onViaAvoidTypeChanged: (StationType) -> Unit,
    state: ViaAvoidState?
) {
    // Order matters here: the selection handler treats the first item as via, so swapping these
    // would invert the reported type.
    val items = listOf(
        SegmentedItem(
            text = stringResource(R.string.via_search_tab_title),
            isSelected = state?.type == StationType.VIA
        ),
        SegmentedItem(
            text = stringResource(R.string.avoid_search_tab_title),
            isSelected = state?.type == StationType.AVOID
        )
    )
    SegmentedControl(
        modifier = modifier,
        onItemSelected = {
            // The first item is the "via" tab, any other selection means "avoid"
            if (it == items.first()) {
                onViaAvoidTypeChanged.invoke(StationType.VIA)
            } else {
                onViaAvoidTypeChanged.invoke(StationType.AVOID)
            }
        },
        items = items
    )
}
