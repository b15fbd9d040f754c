package app.navigation

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.southwesttrains.journeyplanner.R

/**
 * The error dialog of a screen whose load failed: its message, a confirm that tries again and a
 * dismiss. Falls back to the generic message when the error carries none.
 */
@Composable
fun showErrorDialog(errorScenario: Throwable, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.dr_error_dialog_title)) },
        text = { Text(errorScenario.message ?: stringResource(R.string.error_generic_error_body)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.dr_error_dialog_try_again)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dr_error_dialog_try_dismiss)) } }
    )
}
