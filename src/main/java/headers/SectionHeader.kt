/*
 * Draws a list section's heading as one full-width line of text in the theme's subtitle style,
 * tinted with the theme's header colour.
 */
package headers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.typography.AppTheme

/** The heading of a section of a list. */
@Composable
fun SectionHeader(text: String) {
    // The side padding uses the theme margin, as IconListItem's rows do, so the heading's text
    // starts where theirs does.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme.dimensions.margin, top = 24.dp, end = AppTheme.dimensions.margin, bottom = 8.dp),
        style = AppTheme.typography.subtitle.copy(color = AppTheme.colors.header)
    )
}
