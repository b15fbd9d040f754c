/*
 * Supplies the trailing content of a list row as a composable function object. Invoking it with
 * the row scope draws the location's CRS code, right-aligned, in the theme's secondary caption
 * style.
 */
package app.stationsearch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selridex.app.model.business.FirstGroupLocation
import ui.typography.AppTheme

// List item content showing the station's CRS code
internal class StationCrsListItem(
    private val location: FirstGroupLocation
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(listItemScope: RowScope) {
        // A null CRS renders as an empty string, so the row still gets a Text with 8 dp start
        // padding instead of skipping it. The RowScope argument is not used.
        Text(
            text = location.crs ?: "",
            modifier = Modifier.padding(start = 8.dp),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.End,
            style = AppTheme.typography.caption
        )
    }
}
