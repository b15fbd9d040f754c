/*
 * Draws the arrow inside a collapse/expand toggle as a composable function object; invoke
 * delegates to RenderToggleIcon, which picks the icon from the flag given at construction.
 */
package journey.stations

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

// Content of the arrow toggle button: the arrow icon follows the expanded state
internal class ArrowToggleIconLambda(private val expanded: Boolean) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    RenderToggleIcon()
  }

  @Composable
  fun RenderToggleIcon() {
    // The flag is an immutable field, so each change of state needs a fresh instance to flip the
    // arrow.
    val icon =
        if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown
    Icon(
        imageVector = icon,
        contentDescription =
            stringResource(R.string.content_description_collapse_expand_button),
        tint = AppTheme.colors.onSurface)
  }
}
