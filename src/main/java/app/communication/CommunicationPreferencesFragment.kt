/*
 * Hosts a communication preferences page in a WebView and forwards toolbar back and submit-button
 * taps to an injected presenter. It also carries out the view commands the presenter sends:
 * loading page content, running the page's submit script, toggling progress and the submit button,
 * showing dialogs and opening URLs. The presenter is attached in onStart, after the view exists,
 * so its calls can reach the binding. Save and cancel outcomes go to the host activity only when
 * it implements the nested listener interface.
 */
package app.communication

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import base.BaseFragment
import app.config2.FlavourProvider
import app.constraint.WebLinkHelper as UrlLauncher
import app.dialog.ErrorDialogs
import app.dialog.ErrorView
import app.myaccount.registration.SuccessDialogFragment
import app.util2.viewBinding
import app.webview.PageWebViewClient
import com.southwesttrains.journeyplanner.R
import com.selridex.myaccount.databinding.FragmentCommunicationPreferencesBinding
import com.selridex.net.models.UserFriendlyException
import javax.inject.Inject

class CommunicationPreferencesFragment : BaseFragment(), ErrorView, CommunicationPreferencesView {

    @Inject
    lateinit var presenter: CommunicationPreferencesPresenter

    @Inject
    lateinit var communicationPreferenceWebViewClient: PageWebViewClient

    @Inject
    lateinit var flavourProvider: FlavourProvider

    /**
     * Set in onAttach and stays null when the host does not implement the interface, in which case
     * notifySaved and notifyCancelled do nothing.
     */
    private var listener: CommunicationPreferencesListener? = null

    /**
     * onCreateView inflates without keeping the binding, so every later access to views goes
     * through this delegate.
     */
    private val binding by viewBinding(FragmentCommunicationPreferencesBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the host does not implement the
        // listener.
        listener = context as? CommunicationPreferencesListener
    }

    override fun onStart() {
        super.onStart()
        // onStart follows onViewCreated, so by the time the presenter can call back, the web view,
        // button and progress are set up.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentCommunicationPreferencesBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(view)
        setupWebView()
        setupSubmitButton()
    }

    private fun setupToolbar(view: View) {
        // requireViewById throws IllegalArgumentException if the layout has no toolbar.
        val toolbar = view.requireViewById<Toolbar>(R.id.toolbar);
        (activity as? AppCompatActivity)?.also { activity ->
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.setTitle(R.string.communicationPreferencesTitle);
        }
        toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }
    }

    private fun setupSubmitButton() {
        binding.button.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.run {
            // Script must be enabled because the page is submitted by evaluating script in
            // submitForm.
            settings.javaScriptEnabled = true
            // The qualified this is needed because inside run the receiver is the WebView.
            webViewClient = this@CommunicationPreferencesFragment.communicationPreferenceWebViewClient
        }
    }

    private fun onSubmitClicked(view: View) {
        presenter.submit()
    }

    private fun onBackClicked(view: View) {
        presenter.navigateBack()
    }

    override fun showError(userFriendlyException: UserFriendlyException,
                           title: String?,
                           message: String?,
                           okAction: (() -> Unit)?,
                           cancelAction: (() -> Unit)?) {
        ErrorDialogs.showFragmentErrorWithActions(this, userFriendlyException, title, message, okAction, cancelAction)
    }

    override fun showFriendlyErrorDialog(e: UserFriendlyException, tryAgainText: String, tryAgainListener: () -> Unit, cancelListener: () -> Unit) {
        showError(e, tryAgainText, null, tryAgainListener, cancelListener)
    }

    override fun submitForm() {
        // The submit entry point of the embedded page depends on the build flavour
        binding.webView.evaluateJavascript(if(flavourProvider.usesSubmitForm()) "submitForm()" else "window.widget.submit()") {
            onScriptResult(it)
        }
    }

    private fun onScriptResult(result: String) {

    }

    /**
     * Reports the back request to the presenter and returns false in every case.
     */
    fun onBackPressed(): Boolean {
        presenter.onBackRequested()
        return false
    }


    override fun hideLoading() {
        // progress is nullable in the binding, so when the layout lacks it, both loading methods
        // leave the screen unchanged.
        binding.progress?.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progress?.visibility = View.VISIBLE
    }

    /**
     * Shows nothing when the fragment is detached and context is null. The cancelable flag adds
     * the Cancel button and also makes back run cancelAction. For example, with cancelable false,
     * back only dismisses and neither action runs.
     */
    override fun showDialog(titleRes: Int,
                            messageRes: Int,
                            positiveButtonRes: Int,
                            okAction: () -> Unit,
                            cancelable: Boolean,
                            cancelAction: () -> Unit) {
        context?.also { ctx ->

            AlertDialog.Builder(ctx).apply {
                setTitle(titleRes)
                setMessage(messageRes)
                setPositiveButton(positiveButtonRes) { dialog, which ->
                    onOkClicked(okAction, dialog, which)
                }
                if (cancelable) {
                    setNegativeButton(android.R.string.cancel) { dialog, which ->
                        onCancelClicked(cancelAction, dialog, which)
                    }
                }
                // This turns off the default back and outside-touch dismissal, so back is handled
                // only by the key listener below.
                setCancelable(false)
                setOnKeyListener { dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent ->
                    if (i == KeyEvent.KEYCODE_BACK) {
                        // on back pressed
                        if (cancelable) {
                            cancelAction()
                        }
                        dialogInterface.dismiss()
                    }
                    // Returning true marks every key event as handled, not only back.
                    true
                }

            }.also {
                it.show()
            }
        }
    }

    override fun showInfoDialog(action: () -> Unit) {
        // The dialog is a child fragment, so it is tied to this fragment's lifecycle.
        SuccessDialogFragment.show(childFragmentManager, R.string.infoTitleRes, R.string.infoMessageRes, action)
    }

    override fun openUrl(url: String) {
        UrlLauncher.open(this, url)
    }

    private fun onOkClicked(okAction: () -> Unit, dialog: DialogInterface, which: Int) {
        okAction()
    }

    private fun onCancelClicked(cancelAction: () -> Unit, dialog: DialogInterface, which: Int) {
        cancelAction()
    }

    override fun notifySaved() {
        listener?.onSaved()
    }

    override fun notifyCancelled() {
        listener?.onCancelled()
    }

    override fun loadScript(jsScript: String) {
        // The string is loaded as HTML text with no base URL and no history URL.
        binding.webView.loadDataWithBaseURL(null, jsScript, "text/html", "UTF-8", null)
    }

    override fun showSubmitButton() {
        binding.button.visibility = View.VISIBLE
    }

    /**
     * Implemented by the hosting activity to learn whether the preferences were saved or the
     * screen was cancelled.
     */
    interface CommunicationPreferencesListener {
        fun onSaved()
        fun onCancelled()
    }

    companion object Companion {
        fun create(): CommunicationPreferencesFragment {
            return CommunicationPreferencesFragment()
        }
    }
}
