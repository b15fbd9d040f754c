/*
 * Login screen that collects an email and password and hands them to a presenter, which answers
 * through the LoginView methods to show field errors, progress, dialogs or navigation. The
 * presenter is attached in onStart and detached in onStop, and the click streams built in onStart
 * are disposed in onStop, so button handlers run only between those two calls. An activity that
 * implements LoginHost receives the session and completion callbacks. Field errors clear as soon
 * as the matching text changes, and the keyboard's Done or Go action submits the same way the
 * sign-in button does.
 */
package login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import base.BaseFragment
import com.selridex.myaccount.addrailcardmodule.AppPreferences
import com.selridex.myaccount.databinding.FragmentLoginBinding
import app.dialog.DialogBuilders
import app.constraint.AnalyticsHelper
import app.dialog.BrowserLauncher
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.injection2.FeatureFlags
import app.injection2.MyAccountConfigProvider
import com.southwesttrains.journeyplanner.R
import myaccount.StringIds
import app.config2.ResourceProvider
import app.util2.StatusText
import app.util2.viewBinding
import androidx.core.text.HtmlCompat

class LoginFragment : BaseFragment(), LoginView {

    /**
     * Holds the three button click subscriptions; clear() disposes them but leaves the container
     * reusable, so onStart can add fresh ones after each onStop.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * These lateinit dependencies must be assigned before onViewCreated and onStart read them,
     * otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var config: MyAccountConfigProvider
    lateinit var presenter: LoginPresenter
    lateinit var featureToggle: FeatureFlags
    lateinit var resourceProvider: ResourceProvider

    /**
     * Stays null when the attaching context does not implement LoginHost, which turns every host
     * callback into a no-op.
     */
    private var host: LoginHost? = null
    /**
     * Resolved through the viewBinding delegate built with LoginBindFunction, so it is valid only
     * while the fragment has a view.
     */
    private val binding: FragmentLoginBinding by viewBinding(LoginBindFunction)

    companion object Factory {
        fun create(): LoginFragment = LoginFragment()
    }

    interface LoginHost {
        fun onSessionRequired()
        fun onLoginComplete()

    }

    override fun isBackEnabled() = true

    /**
     * Skips the refresh when the fragment is not added, because the presenter may then have no
     * attached view to update.
     */
    fun refreshIfAdded() {
        if (!isAdded) return

        presenter.restoreLoginEmail()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginHost) {
            this.host = context
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        setupClicks()
    }

    override fun onResume() {
        super.onResume()
        // The presenter's resume hook runs before the saved email is restored into the field.
        presenter.onResume()
        presenter.restoreLoginEmail()
    }

    override fun onStop() {
        // The view is detached and the subscriptions disposed before the superclass stop, so no
        // click or presenter callback reaches a stopping fragment.
        presenter.detachView()
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.requireViewById<Toolbar>(R.id.toolbar)
        // True only while the native registration flag is off; the toolbar, title and up
        // navigation below appear only in that case.
        val isNativeEnabled = featureToggle.isNativeRegistrationEnabled().not()
        toolbar.setVisibility(if (isNativeEnabled) View.VISIBLE else View.GONE)
        val buffer = binding.loginTitle
        buffer.setVisibility(if (isNativeEnabled) View.VISIBLE else View.GONE)
        // The toolbar becomes the action bar with an empty title, and its up arrow forwards to the
        // activity's back handling.
        if (isNativeEnabled) {
            (activity as? AppCompatActivity)?.apply {
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setTitle("")
            }
            toolbar.setNavigationOnClickListener(::onNavigateBack)
        }
        // The back-key listener is installed only if the fragment is already visible, not hidden
        // and resumed when its view is created.
        if (isVisible && !isHidden && isResumed) {
            this.view?.setFocusableInTouchMode(true)
            this.view?.requestFocus()
            this.view?.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // The back key is consumed and routed to the activity; every other key returns
                    // false so normal handling continues.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        activity?.onBackPressed()
                        return true
                    }
                    return false
                }
            })
        }

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s.toString()
                // Editing the email removes any error shown on its layout, so stale validation
                // messages never outlive a change.
                binding.firstLayout.setError(null)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s.toString()
                // Likewise clears the password layout's error on every edit.
                binding.secondLayout.setError(null)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.passwordEditText
            .setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    // Done or Go from the password keyboard submits the form; returning true
                    // consumes the action, while other actions fall through to default handling.
                    EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_GO -> {
                        submitForm()
                        true
                    }
                    else -> false
                }
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the root is returned here; the binding property is rebuilt from this view through
        // the delegate.
        val view = FragmentLoginBinding.inflate(inflater, container, false)

        return view.root
    }

    private fun onNavigateBack(view: View) {
        activity?.onBackPressed()
    }

    private fun setupClicks() = with(binding) {

        // Each stream installs the click listener on subscribe and removes it on dispose through
        // setCancellable, so clearing disposables also detaches the listener.
        disposables.add(
            Observable.create<Int> { subscriber ->
                forgotPasswordButton.setOnClickListener { subscriber.onNext(1) }
                subscriber.setCancellable { forgotPasswordButton.setOnClickListener(null) }
            }
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { presenter.onForgotPasswordClicked() }
        )

        disposables.add(
            Observable.create<Int> { subscriber ->
                registerButton.setOnClickListener { subscriber.onNext(1) }
                subscriber.setCancellable { registerButton.setOnClickListener(null) }
            }
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { presenter.onRegisterClicked() }
        )
        disposables.add(
            Observable.create<Int> { subscriber ->
                signInButton.setOnClickListener { subscriber.onNext(1) }
                subscriber.setCancellable { signInButton.setOnClickListener(null) }
            }
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { submitForm() }
        )

        // With native registration on, the register button is hidden here, after its click stream
        // was already wired.
        if (featureToggle.isNativeRegistrationEnabled()) {
            registerButton.setVisibility(View.GONE)
        }
    }

    private fun submitForm() {
        // The keyboard is dismissed through the analytics helper with HideKeyboardFunction before
        // the credentials are sent.
        AnalyticsHelper.withActivityAndView(activity, view, HideKeyboardFunction)
        // The email is trimmed of surrounding whitespace, but the password is passed exactly as
        // typed.
        presenter.onLoginClicked(
            binding.emailEditText.text.toString()
                .trim(),
            binding.passwordEditText.text.toString()
        )
    }

    override fun onLoginSuccess() {
        // A successful login asks the host for a session, not for completion.
        host?.onSessionRequired()
    }

    override fun showEmptyEmailError() {
        binding.firstLayout.setError(getString(StringIds.emptyEmailError))
    }

    override fun showInvalidEmailError() {
        binding.firstLayout.setError(getString(StringIds.emailError))
    }

    override fun showPasswordFieldError() {
        binding.secondLayout.setError(getString(StringIds.passwordFieldError))
    }

    override fun showPasswordError() {
        binding.firstLayout.setError(getString(StringIds.passwordError))
    }

    override fun openRegistration() {
        // The register tab sits beside this one in the sign-in / register pager.
        (parentFragment as? tabs.TabsView)?.selectSecondTab()
    }

    override fun setEmail(email: String) {
        binding.emailEditText.setText(email)
    }

    fun hideKeyboard() {
        // requireContext throws if the fragment is not attached.
        app.ui.BaseFragment.hideKeyboard(requireContext())
    }

    override fun showProgress() {
        binding.progress.setVisibility(View.VISIBLE)
    }

    override fun hideProgress() {
        binding.progress.setVisibility(View.GONE)
    }

    override fun showInfoDialog() {
        // Each dialog is built only while a context exists, and is made non-cancelable so the OK
        // button is the only way to close it.
        context?.let {
            DialogBuilders.createBuilder(it)
                .setMessage(HtmlCompat.fromHtml(this.getString(StringIds.infoDialogText), HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .show()
        }
    }

    override fun showErrorDialog() {
        context?.let {
            DialogBuilders.createBuilder(it)
                .setMessage(StringIds.errorDialogMessage)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .show()
        }
    }

    override fun openLink() {
        // Nothing opens when the configuration supplies no login URL.
        config.loginUrl() ?.let {
            BrowserLauncher().openInBrowser(context, it)
        }
    }

    override fun showMessageDialog() {
        context?.let {
            DialogBuilders.createBuilder(it)
                .setMessage(resourceProvider.getText(StringIds.messageDialogText))
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    presenter.onHelpClicked()
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }

    fun navigateToGarvoRia() {
        // Comparing with true treats a null flag the same as false; both branches notify the host
        // of completion first.
        if (AppPreferences.getOrCreate(requireContext()).getAddCardFlag() == true) {
            host?.onLoginComplete()
            // The target activity is resolved by its class-name string, so a rename of that class
            // breaks this launch without a compile error.
            val lIntent = Intent().setClassName(requireContext(), "com.selridex.myaccount.addrailcardmodule.ObvaVexViewssActivity")
            val loginCheck = context?.getSharedPreferences("logincheck", Context.MODE_PRIVATE)
            // The marker is written to the "logincheck" preferences before the activity starts,
            // and is skipped when the context is null.
            loginCheck?.edit()?.putBoolean("fromlodin", true)?.apply()
            startActivity(lIntent)
        } else {
            host?.onLoginComplete()
        }
    }
}
