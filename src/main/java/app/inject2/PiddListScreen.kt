/*
 * Shows a full-screen list of incidents taken from PiddState, with a title bar above it that holds
 * a close button, and a pull-to-refresh gesture over the list. state.isLoading drives both the
 * refresh gesture state and the spinner, so the spinner stays visible until the state reports that
 * loading has finished. User events go out only through the PiddListActions callbacks:
 * pull-to-refresh, tapping an incident, and close. Each row's spoken description joins the row's
 * optional status, its title and a shared read-more hint.
 */
package app.inject2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex

import app.systemui.SystemBars
import ui.typography.AppTheme
import app.topbar.TitleTopBar

import com.southwesttrains.journeyplanner.R

import journey.stations.PiddItem
import journey.stations.PiddState
import journey.stations.statusColor
import journey.stations.statusContentDescription

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PiddListScreen(
    state: PiddState,
    actions: PiddListActions = PiddListActions()
) {
    // Pulling the list past the threshold calls actions.onRefreshPidd, and the refreshing flag
    // comes from state.isLoading rather than from this state object.
    val pullRefreshState = rememberPullRefreshState(state.isLoading, actions.onRefreshPidd)
    // Resolved once per composition and appended to every row's spoken text.
    val contentDescription = stringResource(R.string.content_description_pidd_tap_read_more)
    SystemBars()
    Column(modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colors.background)
    ) {
        TopBar(
            hasBack = true,
            actions = actions,
            // keeps the bar drawn above the pulled-down list
            modifier = Modifier.zIndex(1f)
        )
        // The Box lets the indicator overlay the top of the list instead of taking space in the
        // column.
        Box {
            LazyColumn(modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxSize()
            ) {
                // When data or incidents is null, the list is empty but still fills the screen, so
                // the user can still pull to refresh.
                state.data?.incidents?.let { incidents ->
                    items(incidents) { item ->
                        val color = item.rag?.let { statusColor(it) }
                        // With no rag value, status is null and the spoken text starts with
                        // the title.
                        val status =
                            item.rag?.let { it.statusContentDescription() }
                        // With status S and title T this gives "S. T. hint", and without a rag
                        // value it gives "T. hint".
                        val itemDescription = "${status?.let { "$it. " } ?: ""}${item.title}. $contentDescription"
                        PiddItem(
                            title = item.title,
                            iconId = R.drawable.ic_warning_alert,
                            iconColor = color,
                            onItemClicked = { actions.onIncidentClicked(item.id) },
                            contentDescription = itemDescription
                        )
                    }
                }
            }
            // Declared after the list so it draws on top of it.
            PullRefreshIndicator(
                state.isLoading,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter),
                contentColor = AppTheme.colors.accent
            )
        }
    }
}

/**
 * hasBack only enables or disables the close button and does not hide it.
 */
@Composable
fun TopBar(hasBack: Boolean, actions: PiddListActions, modifier: Modifier = Modifier) {

    TitleTopBar(
        title = stringResource(id = R.string.pidd_list_title),
        modifier = modifier,
        false,
        content = {
            IconButton(onClick = actions.onDoneClicked, enabled = hasBack) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    )
}
