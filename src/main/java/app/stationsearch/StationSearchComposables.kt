package app.stationsearch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dialog2.subHeaderLarge
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

// Composable lambdas of the station search screen, created once and shared.
object StationSearchComposables {
    /**
     * Icon for the done action. The lambda is held in an object so one instance is reused across
     * recompositions instead of being rebuilt each time.
     */
    val doneIconComposable: @Composable () -> Unit = {
        // Draws the done icon with a content description for screen readers and the
        // theme's icon tint, so it follows light and dark colours.
        Icon(
            painter = painterResource(id = R.drawable.ic_done),
            contentDescription = stringResource(id = R.string.top_bar_done_icon_content_description),
            tint = AppTheme.colors.iconTint,
        )
    }

    /**
     * Header above the saved stations in the list; the item scope is accepted but not read.
     */
    val savedStationHeaderComposable: @Composable LazyItemScope.() -> Unit = {
        // Only the header text is passed; every other parameter of subHeaderLarge keeps its
        // default.
        subHeaderLarge(stringResource(id = R.string.saved_station_header))
    }

    /**
     * Header above the recent stations, built the same way as the saved stations header but with a
     * different string.
     */
    val recentStationsHeaderComposable: @Composable LazyItemScope.() -> Unit = {
        subHeaderLarge(stringResource(id = R.string.recent_stations_header))
    }
}
