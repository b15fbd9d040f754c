/*
 * Defines the closed set of events for the station search screen, each carrying one new piece of
 * state; because the interface is sealed, a when over it can be exhaustive.
 */
package app.stationsearch

import app.styleable.ViewEvent
import com.selridex.app.model.business.FirstGroupLocation
import journey.stations.StationEntryMode
import journey.stations.JourneyPointType
import journey.stations.StationType

sealed interface StationSearchEvent : ViewEvent {
    /**
     * Holds no data, so one shared instance serves every use.
     */
    object Empty : StationSearchEvent
    data class SearchListUpdated(val stations: List<FirstGroupLocation>) : StationSearchEvent
    data class SavedSearchListUpdated(val stations: List<FirstGroupLocation>) : StationSearchEvent
    data class CurrentStationChanged(val currentStation: JourneyPointType?) : StationSearchEvent
    data class RecentSearchListUpdated(val stations: List<FirstGroupLocation>) : StationSearchEvent
    data class LoadingStateChanged(val isLoading: Boolean) : StationSearchEvent
    data class ViaAvoidTypeChanged(val type: StationType) : StationSearchEvent
    data class ViaAvoidStationChanged(val station: String?) : StationSearchEvent
    data class DepartureStationChanged(val from: String) : StationSearchEvent
    data class ArrivalStationChanged(val to: String) : StationSearchEvent
    /**
     * Reports the entry mode together with whether via/avoid entry is enabled.
     */
    data class InputModeChanged(val mode: StationEntryMode, val viaAvoidEnabled: Boolean) : StationSearchEvent
    /**
     * The error message may be null.
     */
    data class OnGlobalError(val error: String?) : StationSearchEvent

}
