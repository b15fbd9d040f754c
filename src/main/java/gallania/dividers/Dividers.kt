/*
 * Shared Compose dividers in the theme's divider colours. There is a default-thickness line, the
 * same line inset by the theme margin on both sides, a 6 dp band, and an 80 dp band in the bottom
 * page colour.
 */
package gallania.dividers

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Divider
import ui.typography.AppTheme

@Composable
fun DividerThin() {
    Divider(color = AppTheme.colors.divider)
}

@Composable
fun DividerThinMargins() {
    // Horizontal padding keeps the line one margin short of each edge.
    Divider(
        modifier = Modifier.padding(horizontal = AppTheme.spacing.margin),
        color = AppTheme.colors.divider
    )
}

@Composable
fun DividerLarge() {
    Divider(
        thickness = 6.dp,
        color = AppTheme.colors.divider
    )
}

@Composable
fun DividerBottomPage() {
    Divider(
        thickness = 80.dp,
        color = AppTheme.colors.bottomPageDivider
    )
}
