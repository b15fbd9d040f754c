/*
 * Declares the closed set of inputs for the ticket-search state. Each case implements ReducerEvent
 * and carries just the data that one change needs, so the compiler can check that a `when` over
 * TicketSearchEvent covers every case.
 */
package app.plan

import app.injection3.JourneySettingsState
import app.styleable.ReducerEvent
import com.selridex.app.persistence.model.RecentTicketSearch
import java.util.Calendar
import journey.stations.FttTicket
import journey.stations.PiddState
import journey.stations.ViaAvoidState

sealed interface TicketSearchEvent: ReducerEvent {
    data class StationsSelected(val from: String, val to: String, val viaAvoid: ViaAvoidState, val canFindTickets: Boolean): TicketSearchEvent
    data class RecentSearchSelected(val recentSearches: RecentTicketSearch, val canFindTickets: Boolean): TicketSearchEvent
    data class JourneySettingsUpdated(val journeySettings: JourneySettingsState): TicketSearchEvent
    /**
     * returnDate is nullable, so a journey with no return date is passed as null.
     */
    data class JourneyDatesUpdated(val outwardOrSeasonDate: Calendar, val returnDate: Calendar?): TicketSearchEvent
    data class FttTicketsUpdate(val fttTickets: List<FttTicket>?): TicketSearchEvent
    data class PiddStateUpdated(val piddState: PiddState?): TicketSearchEvent
    data class OfferStateUpdated(val offer: Offer): TicketSearchEvent
    data class RecentSearchListUpdated(val recentSearches: List<RecentTicketSearch>): TicketSearchEvent
    data class LoadingStateChanged(val isLoading: Boolean): TicketSearchEvent
    /**
     * ResetSearch and RetrySearch carry no data, so each is a singleton object.
     */
    object ResetSearch: TicketSearchEvent
    object RetrySearch: TicketSearchEvent
}
