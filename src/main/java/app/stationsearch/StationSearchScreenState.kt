package app.stationsearch

import app.styleable.ReducerState
import com.selridex.app.model.business.FirstGroupLocation
import journey.stations.JourneyPointType
import journey.stations.JourneyStationsWidgetState
import journey.stations.StationEntryMode

/**
 * Defaults start with empty lists, no error, not loading, and from/to entry mode.
 */
data class StationSearchScreenState(
    val journeyStations: JourneyStationsWidgetState = JourneyStationsWidgetState(
        mode = StationEntryMode.ENTER_FROM_TO
    ),
    val savedStations: List<FirstGroupLocation> = emptyList(),
    val recentSearchStations: List<FirstGroupLocation> = emptyList(),
    val currentSearchStations: List<FirstGroupLocation> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
) : ReducerState {

    /**
     * Whether a search can be started: no current search results, not loading,
     * and the input of the focused journey point is not blank.
     */
    fun isReadyToSearch(): Boolean {
        // Only the focused point's text decides readiness; an unknown or null focus never allows a
        // search.
        val activeInput = when (journeyStations.focus) {
            JourneyPointType.TO -> journeyStations.to
            JourneyPointType.FROM -> journeyStations.from
            // The via/avoid input is the station text nested inside the via/avoid entry.
            JourneyPointType.VIA_AVOID -> journeyStations.viaAvoid.station
            else -> return false
        }
        // Any existing results block a new search, even when the input is non-blank.
        return currentSearchStations.isEmpty() && !isLoading && !activeInput.isNullOrBlank()
    }

    // True when the saved, recent and current search lists are all empty
    fun hasNoStations(): Boolean =
        savedStations.isEmpty() &&
                recentSearchStations.isEmpty() &&
                currentSearchStations.isEmpty()
}
