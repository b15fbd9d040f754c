/*
 * Holds the plan screen's PlanState, starting from a default PlanState(), and turns each
 * TicketSearchEvent into a new copy of it that is passed to setState. Each branch copies only the
 * fields its event concerns, so all other fields carry over from the old state.
 */
package app.plan

import app.styleable.ReducerStore
import journey.stations.ViaAvoidState

class PlanScreenReducer :
    ReducerStore<PlanState, TicketSearchEvent>(PlanState()) {

    override fun reduce(oldState: PlanState, event: TicketSearchEvent) {
        // The when is an expression with no else branch, so it must cover every TicketSearchEvent
        // subtype, and adding a subtype will not compile until it has a branch here.
        setState(when (event) {
            is TicketSearchEvent.FttTicketsUpdate -> {
                oldState.copy(
                    fttTickets = event.fttTickets
                )
            }
            is TicketSearchEvent.RecentSearchListUpdated -> {
                oldState.copy(
                    recentSearches = event.recentSearches
                )
            }
            is TicketSearchEvent.JourneyDatesUpdated -> {
                // Only the two dates change, and the journey type and other settings in
                // journeySettings are kept.
                oldState.copy(
                    journeySettings = oldState.journeySettings.copy(
                        outwardOrSeasonDate = event.outwardOrSeasonDate,
                        returnDate = event.returnDate
                    )
                )
            }
            is TicketSearchEvent.OfferStateUpdated -> {
                oldState.copy(offer = event.offer)
            }
            is TicketSearchEvent.PiddStateUpdated -> {
                oldState.copy(piddStatus = event.piddState)
            }
            is TicketSearchEvent.ResetSearch -> {
                // Swaps origin and destination of the current state
                oldState.copy(
                    journeyStations = oldState.journeyStations.copy(
                        from = currentState.journeyStations.to,
                        to = currentState.journeyStations.from
                    )
                )
            }
            is TicketSearchEvent.RetrySearch -> {
                // Clears via/avoid but keeps the origin, the destination and isViaAvoidEnabled, so
                // a retry searches the same stations with no via or avoid.
                oldState.copy(
                    journeyStations = oldState.journeyStations.copy(
                        viaAvoid = ViaAvoidState.empty()
                    )
                )
            }
            is TicketSearchEvent.JourneySettingsUpdated -> {
                // Via/avoid is enabled only when the new journey type is not season or flexi.
                // Switching to one of those disables it but leaves any existing viaAvoid value in place.
                val oneWay = event.journeySettings.journeyType.isSeasonOrFlexi()

                // The whole journeySettings is replaced, so any dates set earlier by
                // JourneyDatesUpdated are overwritten by the dates in event.journeySettings.
                oldState.copy(
                    journeySettings = event.journeySettings,
                    journeyStations = oldState.journeyStations.copy(
                        isViaAvoidEnabled = !oneWay
                    )
                )
            }
            is TicketSearchEvent.LoadingStateChanged -> {
                oldState.copy(loading = event.isLoading)
            }
            is TicketSearchEvent.StationsSelected -> {
                // canFindTickets comes from the event rather than being computed here, and
                // isViaAvoidEnabled keeps its old value.
                oldState.copy(
                    canFindTickets = event.canFindTickets,
                    journeyStations = oldState.journeyStations.copy(
                        from = event.from,
                        to = event.to,
                        viaAvoid = event.viaAvoid,
                    )
                )
            }
            is TicketSearchEvent.RecentSearchSelected -> {
                // Stores only the titles of the recent search's origin and destination, and resets
                // via/avoid to empty.
                oldState.copy(
                    canFindTickets = event.canFindTickets,
                    journeyStations = oldState.journeyStations.copy(
                        from = event.recentSearches.origin.title,
                        to = event.recentSearches.destination.title,
                        viaAvoid = ViaAvoidState.empty()
                    )
                )
            }
        })
    }
}
