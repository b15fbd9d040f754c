package app.ui.callbacks

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog screens: each injects its own dependencies, before onCreate, so its
 * presenter and settings are ready for the dialog's first use; and says whether the user may
 * dismiss it by tapping outside or pressing back.
 */
abstract class BaseDialogFragment : DialogFragment() {

    protected abstract fun injectDependencies()

    /** Dialogs stay up until the user picks an action, unless they say otherwise. */
    protected open fun isDismissible(): Boolean = false

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isDismissible()
    }
}
