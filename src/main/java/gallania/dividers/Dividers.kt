package gallania.dividers

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import b0.b2_2
import ui.typography.AppTheme

/**
 * Thin divider in the theme divider colour, edge to edge.
 */
@Composable
fun DividerThin() {
    b2_2.a(color = AppTheme.colors.divider)
}

/**
 * Same thin divider, inset by the theme margin on both sides.
 */
@Composable
fun DividerThinMargins() {
    b2_2.a(
        modifier = Modifier.padding(horizontal = AppTheme.spacing.margin),
        color = AppTheme.colors.divider
    )
}

@Composable
fun DividerLarge() {
    b2_2.a(
        thickness = 6.dp,
        color = AppTheme.colors.divider
    )
}

/**
 * An 80dp block used as bottom spacing at the end of a page.
 */
@Composable
fun DividerBottomPage() {
    b2_2.a(
        thickness = 80.dp,
        color = AppTheme.colors.bottomPageDivider
    )
}
