/*
 * Renders a themed, clickable chip. The caller's modifier is sized to its content, filled with the
 * background colour and clipped to the shape, then a clickable Box holds a padded, vertically
 * centred Row with the text and an optional icon. Colour, shape and padding default to AppTheme
 * values.
 */
package chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.compose.modifiers.clickableRipple
import androidx.compose.foundation.layout.wrapContentSize
import ui.typography.AppTheme

@Composable
fun Chip(
    text: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    backgroundColor: Color = AppTheme.colors.chipBackground,
    shape: Shape = AppTheme.shapes.chip,
    onClick: () -> Unit = {}
) {
    // Clip comes before clickableRipple in the chain, so whatever the ripple draws stays inside
    // the shape.
    val buttonModifier = modifier.wrapContentSize()
        .background(color = backgroundColor, shape = shape)
        .clip(shape = shape)
    Box(
        modifier = buttonModifier.clickableRipple(onClick = onClick, throttleMillis = 500L)
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.chipHorizontalPadding,
                vertical = AppTheme.dimensions.chipVerticalPadding
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            text()
            // The icon is emitted after text, so it follows the text in the Row; a null icon is
            // skipped.
            leadingIcon?.invoke(this)
        }
    }
}
