/*
 * Draws the screen from a WelviDexJourneySelectionState and sends every tap to a callback in
 * WelviDexJourneySelectionScreenActions. It keeps no state of its own, so a new selection, loading
 * flag or error shows only once the caller passes a new state. JourneyRow draws both journey rows,
 * each with its own selection callback.
 */
package app.cydevex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.WelviDexErrorDialog
import com.southwesttrains.journeyplanner.R

/**
 * Delay repay journey selection: the ticket's outward and return journeys to choose from, the
 * travellers, and the button that asks for a claim for the chosen journey; a spinner while a
 * request runs and the error dialog when one failed.
 */
@Composable
fun WelviDexJourneySelectionScreen(
    state: WelviDexJourneySelectionState,
    actions: WelviDexJourneySelectionScreenActions,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = actions.onBackClicked) { Text(stringResource(R.string.dr_back)) }
        Text(stringResource(R.string.dr_journey_selection_title))
        // A null outward or return journey leaves out its row.
        state.outwardJourney?.let { JourneyRow(it, actions.onSelectedOutward) }
        state.returnJourney?.let { JourneyRow(it, actions.onSelectedReturn) }
        // A count of 0 hides the line; otherwise the count picks the plural form and is also its
        // format argument.
        if (state.passengersCount > 0) {
            Text(pluralStringResource(R.plurals.dr_passengers, state.passengersCount, state.passengersCount))
        }
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            // Passes true only when a return journey exists and is selected; with no return
            // journey it passes false.
            Button(
                onClick = { actions.onContinueClicked(state.returnJourney?.isSelected == true) },
                enabled = state.isContinueEnabled,
            ) { Text(stringResource(R.string.dr_make_claim)) }
        }
    }
    // This sits outside the Column, so the dialog shows over the screen for as long as
    // errorDialogState is non-null.
    state.errorDialogState?.let {
        WelviDexErrorDialog(it, actions.onLinkRequestFailed, actions.onCloseErrorDialog)
    }
}

@Composable
private fun JourneyRow(service: Service, onSelected: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().selectable(selected = service.isSelected, onClick = onSelected),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onClick null the radio button only shows the state; the row's selectable modifier
        // takes the tap, so a tap anywhere on the row calls onSelected.
        RadioButton(selected = service.isSelected, onClick = null)
        Column {
            Text(service.label)
            Text(service.arrivalLocation)
        }
    }
}
