/*
 * Defines every intent the station search view model accepts through onIntent; the fragment turns
 * screen callbacks into these values. Actions without parameters are singleton objects. The rest
 * are data classes that carry the typed text, chosen station, type, mode or focus.
 */
package app.stationsearch

import com.selridex.app.model.business.FirstGroupLocation
import journey.stations.JourneyPointType
import journey.stations.StationEntryMode
import journey.stations.StationType

sealed interface StationSearchAction {
    /**
     * Sent once, built from the fragment's arguments, to seed the mode, the focused point, the
     * stations and whether via/avoid is available.
     */
    data class Init(
        val inputMode: StationEntryMode,
        val focusOn: JourneyPointType,
        val stations: TicketSearchStations,
        val isViaAvoidEnabled: Boolean
    ) : StationSearchAction

    data class ChangeDepartureStation(val from: String) : StationSearchAction

    object ClearDepartureStation : StationSearchAction

    data class ChangeArrivalStation(val to: String) : StationSearchAction

    object ClearViaStations : StationSearchAction

    data class ChangeViaAvoidType(val type: StationType) : StationSearchAction

    data class ChangeViaAvoidStation(val station: String) : StationSearchAction

    data class SelectStation(val station: FirstGroupLocation) : StationSearchAction
    data class SelectSavedStation(val station: FirstGroupLocation) : StationSearchAction

    data class ChangeInputMode(val mode: StationEntryMode) : StationSearchAction

    data class ChangeStationFocus(val focusedStation: JourneyPointType) : StationSearchAction

    object ClearSearch : StationSearchAction
}
