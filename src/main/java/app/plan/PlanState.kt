/*
 * Holds the plan screen's immutable view state. Every field has a default, so PlanState() gives an
 * idle state with ticket search disabled.
 */
package app.plan

import com.selridex.app.persistence.model.RecentTicketSearch
import app.styleable.ViewState
import app.injection3.JourneySettingsState
import journey.stations.FttTicket
import journey.stations.JourneyStationsWidgetState
import journey.stations.PiddState

/**
 * offer, piddStatus and fttTickets default to null, while recentSearches defaults to an empty
 * list; use copy() to change single fields.
 */
data class PlanState(
        val journeyStations: JourneyStationsWidgetState = JourneyStationsWidgetState(),
        val recentSearches: List<RecentTicketSearch> = emptyList(),
        val journeySettings: JourneySettingsState = JourneySettingsState(),
        val canFindTickets: Boolean = false,
        val loading: Boolean = false,
        val offer: Offer? = null,
        val piddStatus: PiddState? = null,
        val fttTickets: List<FttTicket>? = null,
) : ViewState
