/*
 * Shows a whole-number counter as a minus button, the current value and a plus button in one
 * vertically centred row, and holds no state of its own. Each click reports the proposed new value
 * through onValueChange, so the caller must store it and pass it back as value for the display to
 * change. Going down is limited by minValue. Going up is gated only by enabled.
 */
package counter.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

@Composable
fun CounterWidget(
    modifier: Modifier = Modifier,
    value: Int = 0,
    minValue: Int = 0,
    enabled: Boolean = true,
    onValueChange: (Int) -> Unit = {}
) {
    // Drives both the minus button's enabled state and its tint, so the two stay in step. For
    // example, value 0 with minValue 0 gives false, and the button is disabled and dimmed.
    val canDecrement = value > minValue
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click handler checks value > minValue again, so it never reports a value below
        // minValue. For example, value 1 with minValue 0 reports 0.
        IconButton(
            onClick = {
                if (value > minValue) onValueChange(value - 1)
            },
            enabled = canDecrement,
            modifier = Modifier.size(32.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_circle_minus_outline),
                contentDescription = stringResource(R.string.counter_widget_minus_button_content_description),
                tint = if (canDecrement) AppTheme.colors.text else AppTheme.colors.text.copy(alpha = 0.5f) // 50% opacity when disabled
            )
        }
        // Shows value exactly as passed in, with no clamping to minValue.
        Text(
            text = value.toString(),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.body,
        )
        // Has no upper limit. Each click reports value + 1.
        IconButton(
            onClick = { onValueChange(value + 1) },
            enabled = enabled,
            modifier = Modifier.size(32.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_circle_plus_outline),
                contentDescription = stringResource(R.string.counter_widget_plus_button_content_description),
                tint = if (enabled) AppTheme.colors.text else AppTheme.colors.text.copy(alpha = 0.5f) // 50% opacity when disabled
            )
        }
    }
}
