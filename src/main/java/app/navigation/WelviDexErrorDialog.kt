package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.alert.AlertDialog
import com.southwesttrains.journeyplanner.R

/**
 * Shows an error dialog for the two error states (Destination): a JourneyStep carries the
 * service's own title and message, Start the generic error.
 */
@Composable
fun WelviDexErrorDialog(
    dialogState: Destination,
    onLinkRequestFailed: () -> Unit,
    onCloseErrorDialog: () -> Unit
) {
    when (dialogState) {
        is Destination.JourneyStep -> {
            // A custom error has only a dismiss button, so the user cannot retry from it.
            AlertDialog(title = dialogState.routeName,
                message = dialogState.routeId,
                dismiss = stringResource(id = R.string.dr_error_dialog_try_dismiss),
                dismissClick = onCloseErrorDialog)
        }
        is Destination.Start -> {
            // The default error offers a retry through onLinkRequestFailed as well as a dismiss.
            AlertDialog(
                title = stringResource(R.string.dr_error_dialog_title),
                message = stringResource(R.string.dr_error_dialog_message),
                confirm = stringResource(R.string.dr_error_dialog_try_again),
                dismiss = stringResource(R.string.dr_error_dialog_try_dismiss),
                confirmClick = onLinkRequestFailed,
                dismissClick = onCloseErrorDialog
            )
        }
        // Non-error states can be ignored.
        else -> { }
    }
}
