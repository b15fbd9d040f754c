/*
 * Builds an alert dialog for smartcard loading errors. If the context is null, no builder is made
 * and getDialog returns null. The cancelable flag only chooses the buttons: Dismiss plus Try
 * again, or a single OK. The dialog itself can never be cancelled by back or by touching outside.
 * Try again dismisses the dialog and then invokes onRetry.
 */
package app.welvimex.load

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dialog.DialogBuilders
import com.southwesttrains.journeyplanner.R

class SmartcardErrorDialog(
    private val context: Context?,
    private val title: String?,
    private val message: CharSequence?,
    private val cancelable: Boolean,
    val onRetry: (dialogInterface: DialogInterface) -> Unit
) {

    /**
     * Stays null when no context was given.
     */
    private var dialogBuilder: AlertDialog.Builder? = null

    /**
     * The dialog is dismissed first, and the same interface is then passed to onRetry.
     */
    private fun onRetryClicked(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        onRetry(dialogInterface)
    }

    private fun onOkClicked(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun onDismissClicked(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    init {
        context?.let { ctx ->
            dialogBuilder = DialogBuilders.createBuilder(ctx).apply {
                setTitle(title)
                setMessage(message)
                // Fixed to false whatever cancelable says, so closing always goes through a
                // button.
                setCancelable(false)
                if (cancelable) {
                    setPositiveButton(R.string.order_info_load_to_smartcard_error_dialog_dismiss
                    ) { dialogInterface, _ ->
                        onDismissClicked(dialogInterface)
                    }
                    setNegativeButton(R.string.order_info_load_to_smartcard_error_dialog_try_again
                    ) { dialogInterface, _ ->
                        onRetryClicked(dialogInterface)
                    }
                } else {
                    setPositiveButton(R.string.order_info_load_to_smartcard_error_dialog_ok
                    ) { dialogInterface, _ ->
                        onOkClicked(dialogInterface)
                    }
                }
            }
        }
    }

    /**
     * Each call creates and shows a new dialog from the same builder.
     */
    fun getDialog(): AlertDialog? = dialogBuilder?.show()
}
