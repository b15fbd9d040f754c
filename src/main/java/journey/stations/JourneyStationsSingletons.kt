/*
 * Holds one shared composable that draws the bottom-sheet close icon, tinted with the theme's
 * close-icon colour.
 */
package journey.stations

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

object JourneyStationsSingletons {
    val stationsLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_bottom_sheet),
            contentDescription = null,
            tint = AppTheme.colors.closeIcon,
        )
    }
}
