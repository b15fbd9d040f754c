/*
 * Lays out one list row: an optional tinted icon, then the body text, both centred vertically
 * inside the theme's side margin.
 */
package listitems

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.typography.AppTheme

/** A list row of text, led by an icon when showResourceId is set. */
@Composable
fun IconListItem(text: String, @DrawableRes resourceId: Int, showResourceId: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimensions.margin, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When showResourceId is false, the icon is left out entirely, so the text starts at the
        // margin with no gap and resourceId is never read.
        if (showResourceId) {
            // The icon has no content description, so a screen reader reads only the text; its
            // 16dp end padding keeps it apart from the text.
            Icon(
                painter = painterResource(resourceId),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp),
                tint = AppTheme.colors.iconTint
            )
        }
        Text(text = text, style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary))
    }
}
