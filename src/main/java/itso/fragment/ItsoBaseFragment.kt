/*
 * Base fragment for smartcard screens that share one ScreenViewModel scoped to the activity.
 * Non-null navigation results are passed to the subclass's handleSmartcardState, and a false
 * loading value prompts the user to enable NFC. Observation is added in onResume and removed in
 * onStop, so onViewCreated must have set the view model before the first resume.
 */
package itso.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dialog.DialogBuilders
import app.jaltevex.ItsoReadSmartcardResult
import app.ui.BaseFragment
import app.viewmodel.ScreenViewModel
import com.southwesttrains.journeyplanner.R

abstract class ItsoBaseFragment : BaseFragment() {

    protected lateinit var itsoSmartcardViewModel: ScreenViewModel

    private val smartcardStateObserver: Observer<ItsoReadSmartcardResult?> = Observer {
        onSmartcardStateChanged(it)
    }

    private val nfcStatusObserver: Observer<Boolean?> = Observer {
        onNfcStatusChanged(it)
    }

    override fun onResume() {
        super.onResume()
        // After removal in onStop, observing again makes LiveData redeliver the latest value, so
        // handlers can run again with a result they already handled.
        observeViewModel()
    }

    override fun onStop() {
        super.onStop()
        stopObservingViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the activity as the ViewModelStoreOwner gives every fragment in that activity the
        // same instance.
        itsoSmartcardViewModel = ViewModelProvider(requireActivity()).get(ScreenViewModel::class.java)
    }

    abstract fun handleSmartcardState(state: ItsoReadSmartcardResult)

    open fun observeViewModel() {
        itsoSmartcardViewModel.navigation.observe(viewLifecycleOwner, smartcardStateObserver)
        // The loading stream feeds the NFC status handler.
        itsoSmartcardViewModel.loading.observe(viewLifecycleOwner, nfcStatusObserver)
    }

    open fun stopObservingViewModel() {
        // This drops every observer bound to viewLifecycleOwner on these streams, including any
        // added by a subclass.
        itsoSmartcardViewModel.navigation.removeObservers(viewLifecycleOwner)
        itsoSmartcardViewModel.loading.removeObservers(viewLifecycleOwner)
    }

    /**
     * Nothing is shown if the fragment is detached. The dialog is not cancelable, so only its two
     * buttons close it.
     */
    open fun showEnableNfcDialog() {
        activity?.let {
            DialogBuilders.createBuilder(it)
                .setTitle(R.string.itso_bottom_sheet_enable_nfc_dialog_title)
                .setMessage(R.string.itso_bottom_sheet_enable_nfc_dialog_message)
                .setPositiveButton(R.string.settings, ::openNfcSettings)
                .setNegativeButton(R.string.cancel, ::dismissDialog)
                .setCancelable(false)
                .show()
        }
    }

    private fun openNfcSettings(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    /**
     * Only a false value shows the dialog; true and null are ignored.
     */
    private fun onNfcStatusChanged(isOK: Boolean?) {
        // A dialog is shown so the user can enable NFC again

        if (isOK == false) {
            showEnableNfcDialog()
        }
    }

    private fun onSmartcardStateChanged(state: ItsoReadSmartcardResult?) {
        if (state != null) {
            handleSmartcardState(state)
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
