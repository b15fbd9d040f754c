/*
 * Groups the station search screen's callbacks into one value passed as a single parameter.
 */
package app.stationsearch

import com.selridex.app.model.business.FirstGroupLocation
import journey.stations.JourneyStationsWidgetActions
import journey.stations.StationType

/**
 * Every handler defaults to a no-op, so callers override only those they need.
 */
data class StationSearchActions(
    val journeyStationsWidgetActions: JourneyStationsWidgetActions = JourneyStationsWidgetActions(),
    val onDoneClicked: () -> Unit = {},
    val onCloseClicked: () -> Unit = {},
    val onViaAvoidTypeChanged: (StationType) -> Unit = {},
    val onStationSelected: (FirstGroupLocation) -> Unit = {},
    val onSavedStationSelected: (FirstGroupLocation) -> Unit = {}
)
