/*
 * Draws only from state and sends every tap to a StationSearchActions callback, so the caller owns
 * all changes. The top bar, fields, spinner and error sit in a plain column above a lazy list that
 * fills the rest. The list shows either the search results or the saved and recent sections, each
 * section with its header and shown only when it has stations.
 */
package app.stationsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selridex.app.model.business.FirstGroupLocation
import com.southwesttrains.journeyplanner.R
import compose.search.ViaAvoidSwitcher
import journey.stations.JourneyStationsWidget
import ui.typography.AppTheme

/**
 * The station search: close and done, the station fields (with the via/avoid switch while a
 * via or avoid station is entered), then the stations found for the focused field's text, or,
 * before any search, the saved and the recent stations.
 */
@Composable
fun StationSearchScreen(
    state: StationSearchScreenState,
    stationSearchAction: StationSearchActions,
) {
    Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = stationSearchAction.onCloseClicked) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.plan_station_search_close),
                    tint = AppTheme.colors.iconTint,
                )
            }
            // An empty weighted row takes the spare width, so close sits at the left edge and done
            // at the right.
            Row(modifier = Modifier.weight(1f)) {}
            IconButton(onClick = stationSearchAction.onDoneClicked, content = StationSearchComposables.doneIconComposable)
        }
        JourneyStationsWidget(
            state = state.journeyStations,
            modifier = Modifier.padding(horizontal = 16.dp),
            actions = stationSearchAction.journeyStationsWidgetActions,
        )
        // Shown only in the mode for entering a via or avoid station; in every other mode the
        // switch is gone.
        if (state.journeyStations.mode.isEnterViaAvoid()) {
            ViaAvoidSwitcher(
                modifier = Modifier.padding(16.dp),
                onViaAvoidTypeChanged = stationSearchAction.onViaAvoidTypeChanged,
                state = state.journeyStations.viaAvoid,
            )
        }
        // Spinner and error do not depend on each other, so both can show at once, and neither
        // hides the list below.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        }
        state.error?.let {
            Text(text = it, color = AppTheme.colors.error, modifier = Modifier.padding(16.dp))
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Any search result hides the saved and recent sections; an empty result list, before
            // a search or after one that found nothing, brings them back.
            if (state.currentSearchStations.isNotEmpty()) {
                stationRows(state.currentSearchStations, stationSearchAction.onStationSelected)
            } else {
                if (state.savedStations.isNotEmpty()) {
                    item(content = StationSearchComposables.savedStationHeaderComposable)
                    // Saved stations report through onSavedStationSelected, while search results
                    // and recents both use onStationSelected.
                    stationRows(state.savedStations, stationSearchAction.onSavedStationSelected)
                }
                if (state.recentSearchStations.isNotEmpty()) {
                    item(content = StationSearchComposables.recentStationsHeaderComposable)
                    stationRows(state.recentSearchStations, stationSearchAction.onStationSelected)
                }
            }
        }
    }
}

/** One row a station: its name and its code; a tap picks it. */
private fun LazyListScope.stationRows(stations: List<FirstGroupLocation>, onClick: (FirstGroupLocation) -> Unit) {
    // Rows are given no key, so the list tells them apart by position.
    items(count = stations.size) { index ->
        val station = stations[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(station) }
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // A station with no title still gets its row, with an empty name beside its code.
            Text(text = station.title ?: "", modifier = Modifier.weight(1f), color = AppTheme.colors.primaryText)
            // StationCrsListItem returns a composable that is run here with this row's scope.
            StationCrsListItem(station)(this)
        }
    }
}
