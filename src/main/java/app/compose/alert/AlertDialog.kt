package app.compose.alert

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * The app's alert: a title, a message, a dismiss button and, when confirm is given, a confirm
 * button. Dismissing it from outside counts as the dismiss button.
 */
@Composable
fun AlertDialog(
    title: String?,
    message: String?,
    dismiss: String,
    dismissClick: () -> Unit,
    confirm: String? = null,
    confirmClick: () -> Unit = {},
) {
    androidx.compose.material.AlertDialog(
        onDismissRequest = dismissClick,
        title = title?.let { { Text(it) } },
        text = message?.let { { Text(it) } },
        confirmButton = {
            if (confirm != null) TextButton(onClick = confirmClick) { Text(confirm) }
        },
        dismissButton = { TextButton(onClick = dismissClick) { Text(dismiss) } },
    )
}
