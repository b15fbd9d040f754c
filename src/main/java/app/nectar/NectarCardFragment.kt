/*
 * Shows a screen where the user enters a card number, and passes each user action to a
 * NectarCardContract presenter. The presenter answers through the NectarCardView methods to show
 * progress, field errors or dialogs. The presenter is attached in onStart and detached in onStop.
 * The button click streams and the text watcher are set up and removed in the same pair, so they
 * are live only between start and stop. Closing the screen is passed to the host context when it
 * implements NectarCardListener.
 */
package app.nectar

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.constraint.safeLet
import base.BaseFragment
import app.dialog.DialogBuilders
import app.injection2.Strings
import app.util2.viewBinding
import com.southwesttrains.journeyplanner.R
import com.selridex.myaccount.databinding.FragmentNectarBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import password.PasswordFragment
import java.util.concurrent.TimeUnit

/**
 * A fragment in which customers enter and submit their Nectar card number.
 */
class NectarCardFragment : BaseFragment(), NectarCardView, PasswordFragment.PasswordActionListener {

    /**
     * Implemented by the host context to learn when the screen should close; onAttach picks it up.
     */
    interface NectarCardListener {

        fun onDismiss()
    }

    companion object NectarCardFragmentFactory {

        fun newInstance() = NectarCardFragment()
    }

    private val binding by viewBinding(FragmentNectarBinding::bind)

    /**
     * Holds the two click subscriptions so that onStop can dispose of both in one call.
     */
    private val disposables = CompositeDisposable()

    /**
     * Must be set before onStart, which calls attachView on it; reading it while unset throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: NectarCardContract

    /**
     * Null when the host does not implement NectarCardListener, and then dismiss does nothing.
     */
    private var listener: NectarCardListener? = null

    /**
     * Kept so onStop can remove the same watcher instance that setupCardInput added.
     */
    private var cardWatcher: TextWatcher? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NectarCardListener) {
            listener = context
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)

        // Each tap emits 1, and throttleFirst lets through only the first tap in each two-second
        // window. For example, taps at 0 s, 1 s and 2.5 s submit at 0 s and 2.5 s. observeOn keeps
        // the subscriber on the main thread.
        disposables.add(Observable.create<Int> { subscriber ->
                binding.addCardButton.setOnClickListener { subscriber.onNext(1) }
                // Disposing, as disposables.clear in onStop does, runs this block and removes the
                // click listener.
                subscriber.setCancellable { binding.addCardButton.setOnClickListener(null) }
            }
            .throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { submitOnTimeout() })

        // The skip button uses the same two-second throttling and calls presenter.onCancel.
        disposables.add(Observable.create<Int> { subscriber ->
                binding.skipButton.setOnClickListener { subscriber.onNext(1) }
                subscriber.setCancellable { binding.skipButton.setOnClickListener(null) }
            }
            .throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presenter.onCancel() })

        // The text watcher is added on every start and removed again in onStop.
        setupCardInput()
    }

    override fun onStop() {
        presenter.detachView()
        disposables.clear()
        // Removing the watcher here means the next onStart, which adds a new one, never leaves two
        // watchers on the field.
        cardWatcher?.let { binding.editText.removeTextChangedListener(it) }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the host is an AppCompatActivity, the toolbar becomes its action bar with the home
        // and up controls turned off. A navigation click still cancels through the presenter.
        val toolbar = view.requireViewById<Toolbar>(R.id.toolbar)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(false)
        (activity as? AppCompatActivity)?.supportActionBar?.setHomeButtonEnabled(false)
        (activity as? AppCompatActivity)?.setTitle(Strings.nectarTitle)
        toolbar.setNavigationOnClickListener { this.presenter.onCancel() }
        toolbar.setTitle(Strings.nectarTitle)

        // The back-key handler is installed when the view is created, unless the fragment is
        // hidden.
        if (!isHidden) {
            // The root view must be focusable and focused to receive key events. Back then cancels
            // through the presenter and is consumed, and other keys are passed on.
            this.view?.isFocusableInTouchMode = true
            this.view?.requestFocus()
            this.view?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    presenter.onCancel()
                    true
                } else false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root itself.
        return FragmentNectarBinding.inflate(inflater, container, false).root
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    override fun showCardNotFoundError() {
        binding.inputLayout.error = getString(Strings.nectarCardNotFoundError)
    }

    override fun showGenericError() {
        showErrorDialog(titleRes = Strings.errorTitle, messageRes = Strings.genericErrorMessage)
    }

    override fun showInvalidCardNumberError() {
        binding.inputLayout.error = getString(Strings.nectarCardInvalidError)
    }

    /**
     * The presenter calls this for any length other than eleven, not only for empty input.
     */
    override fun showEmptyCardError() {
        binding.inputLayout.error = getString(Strings.nectarCardLengthError)
    }

    override fun clearError() {
        binding.inputLayout.error = null
    }

    override fun showLoginPrompt() {
        // The dialog cannot be cancelled, so OK is the only way to close it, and that always
        // reaches presenter.onLoginRequested.
        showErrorDialog(titleRes = Strings.errorTitle, messageRes = Strings.loginRequiredMessage) {
            presenter.onLoginRequested()
        }
    }

    override fun showRetryDialog() {
        // Shows the success title and message; confirming calls presenter.onRetry, which dismisses
        // the screen.
        showErrorDialog(titleRes = Strings.nectarSuccessTitle, messageRes = Strings.nectarSuccessMessage) {
            presenter.onRetry()
        }
    }

    override fun dismiss() {
        listener?.onDismiss()
    }

    override fun onEditorDone() {
        // The keyboard's done action submits on the same path as the add button, but without
        // throttling.
        submitOnTimeout()
    }

    private fun submitOnTimeout() {
        // Hide the keyboard before submitting
        safeLet(activity, view) { activity, view ->
            app.ui.BaseFragment.hideKeyboard(activity)
        }

        // Sends the raw field text; the presenter does the trimming and validation.
        presenter.submitCardNumber(binding.editText.text.toString())
    }

    private fun setupCardInput() {
        // The field shows a fixed prefix formatted from the nectarPrefixFormat resource with the
        // two given arguments.
        binding.editText.prefix = getString(Strings.nectarPrefixFormat, 98263000, " - ")

        cardWatcher = object : TextWatcher {

            // Any edit clears the shown error through the presenter, so the message goes away as
            // soon as the user changes the number.
            override fun afterTextChanged(s: Editable?) {
                s.toString()
                presenter.clearError()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }.also { binding.editText.addTextChangedListener(it) }
    }

    private fun showErrorDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        onConfirm: () -> Unit = {}
    ) {
        // A dialog is built only while the fragment has a context; otherwise nothing is shown and
        // onConfirm never runs. The default onConfirm does nothing, which is how showGenericError
        // uses it.
        context?.let {
            DialogBuilders.createBuilder(it)
                    .setTitle(titleRes)
                    .setMessage(messageRes)
                    .setPositiveButton(android.R.string.ok) { _: DialogInterface, _: Int ->
                        onConfirm()
                    }
                    .setCancelable(false)
                    .show()
        }
    }
}
