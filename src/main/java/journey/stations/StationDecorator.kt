package journey.stations

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import ui.typography.AppTheme

/**
 * Draws placeholder or station text behind the inner text field, depending on content and
 * expansion.
 */
@Composable
internal fun StationDecorator(
    state: JourneyStationInputState,
    expanded: MutableState<Boolean>,
    innerTextField: @Composable () -> Unit,
) {
    // An empty station shows the placeholder in the placeholder colour instead of the
    // value.
    if (state.station.length == 0) {
        Text(
            text = state.placeHolderValue,
            style = AppTheme.typography.inputText.copy(color = AppTheme.colors.placeholderColor),
        )
    } else {
        // While expanded, nothing is drawn here so only the editable inner field shows
        // the text.
        if (!expanded.value) {
            // The collapsed display is limited to one line, cut off with an ellipsis.
            Text(
                text = state.station,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.inputText.copy(color = AppTheme.colors.textColor),
            )
        }
    }
    // The inner field is drawn after the overlay text in every branch, so it is never
    // omitted.
    innerTextField()
}
