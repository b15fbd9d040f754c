/*
 * Two-option segmented control for choosing between adult and child season passengers. Which
 * option shows as selected comes only from the type argument. A tap is mapped back to a passenger
 * type and passed to onTypeChange, and no local state changes here.
 */
package counter.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.segmented.SegmentedControl
import app.segmented.SegmentedItem
import com.southwesttrains.journeyplanner.R
import androidx.compose.foundation.layout.fillMaxWidth
import app.injection3.SeasonPassengersType
import ui.typography.AppTheme

@Composable
fun PassengerSwitchWidget(
    modifier: Modifier = Modifier,
    type: SeasonPassengersType = SeasonPassengersType.ADULT,
    onTypeChange: (SeasonPassengersType) -> Unit = {},
) {
    // Order matters, because the click handler treats the first item as adult and any other item
    // as child.
    val items = listOf(
        SegmentedItem(
            text = stringResource(R.string.adult_label),
            isSelected = type == SeasonPassengersType.ADULT,
        ),
        SegmentedItem(
            text = stringResource(R.string.ticket_search_child_label),
            isSelected = type == SeasonPassengersType.CHILD,
        ),
    )

    SegmentedControl(
        items = items,
        modifier = modifier.fillMaxWidth(),
        selectedColor = AppTheme.colors.value,
        unselectedColor = AppTheme.colors.value,
    ) { item ->
        val value = if (item == items[0]) SeasonPassengersType.ADULT else SeasonPassengersType.CHILD
        onTypeChange(value)
    }
}
