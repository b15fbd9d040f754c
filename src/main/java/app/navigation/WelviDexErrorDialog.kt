package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.alert.AlertDialog
import com.southwesttrains.journeyplanner.R

/**
 * Shows an error dialog only for the two error states of WelviDexDialogState; any other state
 * draws nothing.
 */
@Composable
fun WelviDexErrorDialog(
    dialogState: WelviDexDialogState,
    onLinkRequestFailed: () -> Unit,
    onCloseErrorDialog: () -> Unit
) {
    when (dialogState) {
        is WelviDexDialogState.CustomErrorState -> {
            // A custom error has only a dismiss button, so the user cannot retry from it.
            AlertDialog(title = dialogState.title,
                message = dialogState.message,
                dismiss = stringResource(id = R.string.dr_error_dialog_try_dismiss),
                dismissClick = onCloseErrorDialog)
        }
        is WelviDexDialogState.DefaultErrorState -> {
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
