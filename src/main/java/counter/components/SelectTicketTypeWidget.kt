package counter.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.injection3.JourneyType
import app.segmented.SegmentedControl
import app.segmented.SegmentedItem

/** The ticket types offered and the one chosen. */
data class SelectTicketTypeWidgetState(
    val journeyTypes: List<JourneyType>,
    val selectedJourneyType: JourneyType,
)

/** One segment a ticket type (single, return, season, flexi); a tap reports the type. */
@Composable
fun SelectTicketTypeWidget(
    value: SelectTicketTypeWidgetState,
    modifier: Modifier = Modifier,
    onTicketTypeChanged: (JourneyType) -> Unit = {},
) {
    val items = value.journeyTypes.map { SegmentedItem(stringResource(it.title), it == value.selectedJourneyType) }
    SegmentedControl(
        items = items,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    ) { item ->
        onTicketTypeChanged(value.journeyTypes[items.indexOf(item)])
    }
}
