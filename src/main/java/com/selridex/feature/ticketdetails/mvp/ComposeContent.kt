/*
 * Ties the activity's error state to Compose: a dialog shows while errorDialogState holds a
 * scenario. Confirming clears the state and then reloads the ticket, while dismissing only clears
 * it.
 */
package com.selridex.feature.ticketdetails.mvp

import androidx.compose.runtime.Composable
import app.navigation.showErrorDialog

// Shows the error dialog while an error is pending on the activity
internal class ComposeContent(private val activity: TicketDetailsActivity) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.errorDialogState.value?.let { errorScenario ->
            showErrorDialog(
                errorScenario = errorScenario,
                onConfirm = {
                    activity.errorDialogState.value = null
                    activity.reloadTicket()
                },
                onDismiss = {
                    activity.errorDialogState.value = null
                },
            )
        }
    }
}
