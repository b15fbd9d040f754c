/*
 * Folds each StationSearchEvent into a new StationSearchScreenState held by the ReducerStore base,
 * which starts from the default state. Each branch copies only the fields the event affects,
 * nesting copies of journeyStations and its viaAvoid where needed, so every other field carries
 * over unchanged.
 */
package app.stationsearch

import app.styleable.ReducerStore

class StationSearchReducer :
    ReducerStore<StationSearchScreenState, StationSearchEvent>(StationSearchScreenState()) {
    override fun reduce(oldState: StationSearchScreenState, event: StationSearchEvent) {
        // The when is an expression with no else branch, so every event type must be matched and a
        // new event type needs its own branch here. Starting a load clears any error, while ending
        // a load keeps the old one. For example, error "x" followed by LoadingStateChanged(true)
        // gives isLoading true and error null; LoadingStateChanged(false) then leaves the error
        // null. OnGlobalError stops loading and sets the error in one step.
        val newState =
            when (event) {
                is StationSearchEvent.DepartureStationChanged ->
                    oldState.copy(journeyStations = oldState.journeyStations.copy(from = event.from))

                is StationSearchEvent.ArrivalStationChanged ->
                    oldState.copy(journeyStations = oldState.journeyStations.copy(to = event.to))

                is StationSearchEvent.ViaAvoidStationChanged ->
                    oldState.copy(
                        journeyStations =
                            oldState.journeyStations.copy(viaAvoid = oldState.journeyStations.viaAvoid.copy(station = event.station))
                    )

                is StationSearchEvent.ViaAvoidTypeChanged ->
                    oldState.copy(
                        journeyStations =
                            oldState.journeyStations.copy(viaAvoid = oldState.journeyStations.viaAvoid.copy(type = event.type))
                    )

                is StationSearchEvent.InputModeChanged ->
                    oldState.copy(
                        journeyStations =
                            oldState.journeyStations.copy(
                                mode = event.mode,
                                isViaAvoidEnabled = event.viaAvoidEnabled
                            )
                    )

                is StationSearchEvent.CurrentStationChanged ->
                    oldState.copy(journeyStations = oldState.journeyStations.copy(focus = event.currentStation))

                is StationSearchEvent.SavedSearchListUpdated ->
                    oldState.copy(savedStations = event.stations)

                is StationSearchEvent.RecentSearchListUpdated ->
                    oldState.copy(recentSearchStations = event.stations)

                is StationSearchEvent.SearchListUpdated ->
                    oldState.copy(currentSearchStations = event.stations)

                // Swaps the departure and arrival stations of the current state
                is StationSearchEvent.Empty ->
                    oldState.copy(
                        journeyStations = oldState.journeyStations.copy(
                            from = currentState.journeyStations.to,
                            to = currentState.journeyStations.from
                        )
                    )

                is StationSearchEvent.LoadingStateChanged ->
                    oldState.copy(
                        isLoading = event.isLoading,
                        error = if (event.isLoading) null else oldState.error
                    )

                is StationSearchEvent.OnGlobalError ->
                    oldState.copy(isLoading = false, error = event.error)
            }

        // setState runs once per event, only after the whole new state has been built.
        setState(newState)
    }
}
