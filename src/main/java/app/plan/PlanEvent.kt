/*
 * Lists the intents the plan screen can send to its view model through handleIntent; the singleton
 * objects carry no data, while the data classes carry the stations, ticket, recent search or
 * settings that the intent acts on.
 */
package app.plan

import com.selridex.app.persistence.model.RecentTicketSearch
import app.injection3.JourneySettingsState
import app.stationsearch.TicketSearchStations
import journey.stations.FttTicket

sealed interface PlanEvent {
    data class SelectStations(val stations: TicketSearchStations) : PlanEvent
    object SwapOriginDestination : PlanEvent
    object ShowDatePicker : PlanEvent
    object ShowTimeOptions : PlanEvent
    object ShowPassengerOptions : PlanEvent
    data class SelectFttTicket(val fttTicket: FttTicket) : PlanEvent
    data class SelectRecentSearch(val recentSearches: RecentTicketSearch) : PlanEvent
    data class ChangeJourneySettings(val journeySettings: JourneySettingsState) : PlanEvent
    object ClearRecentSearches : PlanEvent
    object ClearFttTicket : PlanEvent
}
