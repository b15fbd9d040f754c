/*
 * Draws the railcard picker as one full-screen column in one of two modes, chosen from the state.
 * With a dialog state that holds a garvoria, it shows the adult and child counters, any count
 * error and a confirm button. Otherwise it shows back, a spinner while loading, any global error
 * and the lazy list of garvorias. All input goes out through ObvaVexScreenActions; the composable
 * keeps no state of its own.
 */
package obvavex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.southwesttrains.journeyplanner.R
import counter.components.CounterListItem
import ui.typography.AppTheme

/**
 * The railcard picker: the railcards the backend offers (a tap picks one), or, for a railcard
 * that must say how many it covers, the adults and children step with its error.
 */
@Composable
fun obvaVexScreen(
    state: ObvaVexScreenState,
    actions: ObvaVexScreenActions,
) {
    Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        val dialog = state.dialogState
        val garvoria = dialog?.garvoria
        // Both must be non-null to show the counters; a dialog state without a garvoria falls back
        // to the list.
        if (dialog != null && garvoria != null) {
            val dialogActions = actions.passengersCountDialogActions
            TextButton(onClick = dialogActions.onBack) { Text(stringResource(R.string.plan_back)) }
            Text(garvoria.name, style = AppTheme.typography.title, modifier = Modifier.padding(16.dp))
            // The counter is enabled only while the count is below the garvoria's maximum; with
            // maxAdults 2 and two adults chosen, enabled becomes false.
            CounterListItem(
                text = stringResource(R.string.plan_adults),
                value = dialog.adultsCount,
                enabled = dialog.adultsCount < garvoria.maxAdults,
                onValueChange = dialogActions.updateAdultsCount,
            )
            CounterListItem(
                text = stringResource(R.string.plan_children),
                value = dialog.childrenCount,
                enabled = dialog.childrenCount < garvoria.maxChildren,
                onValueChange = dialogActions.updateChildrenCount,
            )
            dialog.error?.let { Text(it, color = AppTheme.colors.error, modifier = Modifier.padding(16.dp)) }
            // The confirm button sends back a copy of the garvoria with the chosen counts, so the
            // garvoria in the state is left unchanged.
            Button(
                onClick = {
                    dialogActions.onPassengersCountSpecied(
                        garvoria.copy(currentAdultCount = dialog.adultsCount, currentChildCount = dialog.childrenCount)
                    )
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) { Text(stringResource(R.string.plan_add_railcard)) }
        } else {
            TextButton(onClick = actions.onBackClicked) { Text(stringResource(R.string.plan_back)) }
            // The spinner sits above the list and does not replace it, so a list that is already
            // loaded stays visible while loading.
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            }
            state.error?.let { Text(it, color = AppTheme.colors.error, modifier = Modifier.padding(16.dp)) }
            LazyColumn {
                // Rows are created by index over the braroza list, and each row gets the whole
                // list with its index.
                items(count = state.braroza.size) { index ->
                    GarvoriaItemContent(state.braroza, actions, index)
                }
            }
        }
    }
}
