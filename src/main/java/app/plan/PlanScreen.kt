/*
 * Renders the plan tab as one lazy column driven only by PlanState and the two action holders,
 * with no state of its own. The header and the station block always show. The other sections show
 * only when their data is present: the status block needs piddStatus.data, the tickets need a
 * non-empty list, the offer needs an offer and the recent searches need a non-empty list. Taps are
 * passed up unchanged, or with the id or URL they concern.
 */
package app.plan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.southwesttrains.journeyplanner.R
import journey.stations.FttTicketsWidget
import journey.stations.JourneySettingsChipWidget
import journey.stations.JourneyStationsWidget
import journey.stations.JourneyStationsWidgetActions
import journey.stations.PiddItem
import journey.stations.statusColor
import journey.stations.statusContentDescription
import ui.typography.AppTheme

/**
 * The plan tab's screen: the account button, the from/to stations, the journey settings chip, the
 * find-tickets button (enabled once both stations are set, a spinner while searching), the
 * service status with its incidents, the tickets for today, the offer and the recent searches.
 */
@Composable
fun planScreen(
    state: PlanState,
    actions: PlanScreenActions,
    journeyStationsWidgetActions: JourneyStationsWidgetActions,
) {
    // Items are 12 dp apart. Each section below is one lazy item, except the recent searches,
    // which add a header item and then one item per search.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                val accountIcon = LogoAccountIconContent(this)
                IconButton(onClick = actions.onAccountClicked, content = { accountIcon.invoke() })
            }
        }
        item {
            Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                JourneyStationsWidget(state = state.journeyStations, actions = journeyStationsWidgetActions)
                JourneySettingsChipWidget(state = state.journeySettings, onClick = actions.onJourneySettingsChipClicked)
                // Disabled while loading even when both stations are set, so a second search
                // cannot start while one runs. For example, canFindTickets true and loading true
                // gives a disabled button showing the spinner.
                Button(
                    onClick = actions.onSearchButtonClicked,
                    enabled = state.canFindTickets && !state.loading,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    if (state.loading) {
                        CircularProgressIndicator()
                    } else {
                        Text(stringResource(R.string.plan_find_tickets))
                    }
                }
            }
        }
        // Skipped when piddStatus or its data is null; state.piddStatus is read again below for
        // its update time.
        state.piddStatus?.data?.let { pidd ->
            item {
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Weight 1 gives the status text the row's spare width and pushes the
                        // refresh button to the end.
                        Text(
                            text = pidd.rag.statusContentDescription(),
                            style = AppTheme.typography.labelLarge,
                            color = statusColor(pidd.rag),
                            modifier = Modifier.weight(1f),
                        )
                        TextButton(onClick = actions.onRefreshPiddState) { Text(stringResource(R.string.pidd_refresh_button)) }
                    }
                    // Shows when the status was last fetched, formatted into the plan_pidd_updated
                    // string.
                    Text(stringResource(R.string.plan_pidd_updated, state.piddStatus.updateTime), style = AppTheme.typography.body)
                    // An incident with no rag passes a null icon colour to PiddItem. A tap sends
                    // the incident's id.
                    pidd.incidents.forEach { incident ->
                        PiddItem(
                            title = incident.title,
                            iconId = R.drawable.ic_warning_alert,
                            iconColor = incident.rag?.let { statusColor(it) },
                            onItemClicked = { actions.onIncidentClicked(incident.id) },
                            contentDescription = incident.title,
                        )
                    }
                    // The view-all link appears only when at least one incident is listed.
                    if (pidd.incidents.isNotEmpty()) {
                        TextButton(onClick = actions.onViewAllIncidentsClicked) { Text(stringResource(R.string.plan_pidd_view_all)) }
                    }
                }
            }
        }
        // An empty ticket list is treated like a null one, so no empty widget is shown.
        state.fttTickets?.takeIf { it.isNotEmpty() }?.let { tickets ->
            item { FttTicketsWidget(fttTickets = tickets, fttTicketClicked = actions.onFttTicketClicked) }
        }
        state.offer?.let { offer ->
            item {
                // A tap does nothing when the offer has no URL, and a null text shows as an empty
                // label.
                TextButton(onClick = { offer.url?.let(actions.onOfferClicked) }, modifier = Modifier.padding(horizontal = 16.dp)) {
                    Text(offer.text ?: "")
                }
            }
        }
        if (state.recentSearches.isNotEmpty()) {
            item {
                Text(
                    text = stringResource(R.string.recent_searches),
                    style = AppTheme.typography.labelLarge,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }
            // One content object serves every recent-search row. Each row is drawn from its index,
            // from 0 to size minus 1.
            val recentSearchItem = RecentSearchItemContent(state.recentSearches, actions)
            items(count = state.recentSearches.size, itemContent = { recentSearchItem.invoke(this, it) })
        }
    }
}
