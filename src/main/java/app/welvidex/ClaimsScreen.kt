/*
 * Draws the claims list from CydeNiaState and hands every tap to CydeNiaScreenActions. It holds no
 * state of its own, so a new state redraws it, and statusText picks the label resource for each
 * ClaimStatus.
 */
package app.welvidex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.claims.ClaimStatus
import app.navigation.WelviDexErrorDialog
import com.southwesttrains.journeyplanner.R

/**
 * The booking's delay repay claims: each with its reference, journey and status (a claim with an
 * action opens it), "make another claim" while the booking offers one, a spinner while loading and
 * the error dialog when a link request failed.
 */
@Composable
fun ClaimsScreen(state: CydeNiaState, screenActions: CydeNiaScreenActions) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = screenActions.onBackClicked) { Text(stringResource(R.string.dr_back)) }
        Text(stringResource(R.string.dr_claims_title))
        // If the state holds claims while loading, they still render under the spinner. The empty
        // text waits until loading ends, so a load in progress never reads as having no claims.
        if (state.isLoading) CircularProgressIndicator()
        if (!state.isLoading && state.claims.isEmpty()) Text(stringResource(R.string.dr_claims_empty))
        // A claim whose action is null is not clickable, so onClaimClicked only receives claims
        // that have an action.
        state.claims.forEach { claim ->
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                    .clickable(enabled = claim.action != null) { screenActions.onClaimClicked(claim) },
            ) {
                Text(stringResource(R.string.dr_claim_reference, claim.claimReference))
                Text(stringResource(R.string.dr_claim_journey, claim.departureName, claim.arrivalName))
                Text(claim.arrivingTime)
                // A claim with a null status shows no status line.
                claim.claimsStatus?.let { Text(stringResource(statusText(it))) }
            }
        }
        if (state.isMakeAnotherClaimVisible) {
            Button(onClick = screenActions.onMakeAnotherClaimClicked) { Text(stringResource(R.string.dr_make_another_claim)) }
        }
    }
    // Drawn outside the Column whenever the state carries an error dialog state, loading or not,
    // with onLinkRequestFailed and onCloseErrorDialog as its callbacks.
    state.errorDialogState?.let {
        WelviDexErrorDialog(it, screenActions.onLinkRequestFailed, screenActions.onCloseErrorDialog)
    }
}

/**
 * An exhaustive when with no else branch, so a new ClaimStatus value will not compile until it
 * gets a label here.
 */
private fun statusText(status: ClaimStatus): Int = when (status) {
    ClaimStatus.ADR_READY -> R.string.dr_claim_status_adr_ready
    ClaimStatus.PROCESSING -> R.string.dr_claim_status_processing
    ClaimStatus.AWAITING_INFORMATION -> R.string.dr_claim_status_awaiting_information
    ClaimStatus.APPROVED -> R.string.dr_claim_status_approved
    ClaimStatus.PAID -> R.string.dr_claim_status_paid
    ClaimStatus.UNSUCCESSFUL -> R.string.dr_claim_status_unsuccessful
}
