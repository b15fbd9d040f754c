/*
 * Shows a success dialog with an optional title and message resource, then closes it after 2500 ms
 * and runs the given action. The companion show builds and displays it. onCreateView inflates the
 * layout, and onViewCreated fills in the texts, makes the window background transparent and starts
 * the timer. onDestroyView stops the timer when the view is torn down.
 */
package app.myaccount.registration

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import databinding.DialogSuccessBinding
import app.util2.AutoDismissTimer
import app.util2.viewBinding

class SuccessDialogFragment(private val titleRes: Int? = null, private val messageRes: Int? = null, private val action: () -> Unit = {}) : androidx.appcompat.app.AppCompatDialogFragment() {

    private val binding: DialogSuccessBinding by viewBinding(DialogSuccessBinding::bind)
    // Created lazily on first use in onViewCreated; when it fires, it calls dismiss before the
    // action.
    private val autoDismissTimer by lazy { AutoDismissTimer.Builder(2500L) { dismiss(); action() }.build() }

    override fun onDestroyView() {
        autoDismissTimer.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot close the dialog, so here the timer is what
        // dismisses it.
        isCancelable = false
        titleRes?.let { binding.title.setText(it) }
        messageRes?.let { binding.message.setText(it) }
        getDialog()?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        autoDismissTimer.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return DialogSuccessBinding.inflate(inflater, container, false).root
    }

    companion object {

        fun show(supportFragmentManager: FragmentManager, titleRes: Int? = null, messageRes: Int? = null, action: () -> Unit = {}): SuccessDialogFragment {
            val dialogFragment = SuccessDialogFragment(titleRes, messageRes, action)
            dialogFragment.show(supportFragmentManager, "javaClass")
            return dialogFragment
        }
    }
}
