/*
 * Bundles the callbacks the plan screen invokes on user actions; every callback defaults to a
 * no-op, so callers set only the handlers they need and the others do nothing.
 */
package app.plan

import com.selridex.app.persistence.model.RecentTicketSearch
import journey.stations.FttTicket

data class PlanScreenActions(
    val onJourneySettingsChipClicked: () -> Unit = {},
    val onRecentSearchItemClicked: (RecentTicketSearch) -> Unit = {},
    val onSearchButtonClicked: () -> Unit = {},
    val onAccountClicked: () -> Unit = {},
    val onOfferClicked: (String) -> Unit = {},
    val onRefreshPiddState: () -> Unit = {},
    val onViewAllIncidentsClicked: () -> Unit = {},
    val onIncidentClicked: (String) -> Unit = {},
    val onTrackAccordionExpandClicked: () -> Unit = {},
    val onFttTicketClicked: (FttTicket) -> Unit = {}
)
