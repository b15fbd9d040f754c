/*
 * Runs the change-password screen. It places a PasswordFragment form in view_content, turns
 * save-button taps into a debounced submit, and passes the form's values to a
 * ChangePasswordPresenter. The presenter drives the UI back through the ChangePasswordView methods
 * here: progress, error and success dialogs, going back and finishing. The fragment attaches
 * itself to the presenter in onStart and detaches in onStop, and the save-button subscription
 * lives for the same span. So clicks and presenter callbacks reach this fragment only while it is
 * started.
 */
package changepassword

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import base.BaseFragment
import com.selridex.myaccount.databinding.FragmentChangePasswordBinding
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import app.util2.viewBinding
import app.dialog.DialogBuilders
import app.constraint.AnalyticsHelper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.southwesttrains.journeyplanner.R
import password.PasswordFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChangePasswordFragment : BaseFragment(), ChangePasswordView, PasswordFragment.PasswordActionListener {

    private val binding: FragmentChangePasswordBinding by viewBinding(FragmentChangePasswordBinding::bind)
    private val disposables = CompositeDisposable()

    /**
     * Built once with the fragment, so the same form instance, with whatever was typed into it, is
     * placed into view_content on every onViewCreated.
     */
    private val formFragment = PasswordFragment.newInstance(PasswordFragment.ViewType.CHANGE_PASSWORD)

    @Inject
    lateinit var presenter: ChangePasswordPresenter

    companion object {
        fun newInstance() = ChangePasswordFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun submit() {
        // Nothing is sent unless the form reports its input valid; a null current password is
        // passed as an empty string, while the new and confirm values go through as the form gives
        // them.
        if (formFragment.validateAndSubmit()) {
            AnalyticsHelper.letBoth(activity, view) { activity, _ ->
                app.ui.BaseFragment.hideKeyboard(activity)
            }
            presenter.submitPasswordChange(
                formFragment.currentPassword ?: "",
                formFragment.newPassword,
                formFragment.confirmPassword,
            )
        }
    }

    private fun onNavigateBackClicked(button: View) {
        presenter.cancel()
    }

    /**
     * Used by the generic not-logged-in dialog: confirming asks the presenter to close, which
     * finishes the whole activity rather than going back one step.
     */
    private fun onErrorDialogConfirmed(dialog: DialogInterface, which: Int) {
        presenter.close()
    }

    private fun onSuccessDialogConfirmed(dialog: DialogInterface, which: Int) {
        presenter.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.requireViewById<Toolbar>(R.id.toolbar)
        val activity = activity as? AppCompatActivity
        activity?.setSupportActionBar(toolbar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity?.setTitle(R.string.change_password_title)
        toolbar.setNavigationOnClickListener(this::onNavigateBackClicked)
        toolbar.setTitle(R.string.change_password_title)
        if (isVisible && !isHidden && isResumed) {
            this.view?.run {
                isFocusableInTouchMode = true
                requestFocus()
                // the hardware back key behaves like the toolbar's up button
                setOnKeyListener(object : View.OnKeyListener {
                    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            presenter.cancel()
                            // Returning true consumes the back key so the default back handling
                            // does not also run; any other key returns false and passes through.
                            return true
                        }
                        return false
                    }
                })
            }
        }

        // load input fields
        childFragmentManager.beginTransaction()
            .replace(R.id.view_content, formFragment)
            .commit()
    }

    override fun onStart() {
        super.onStart()

        // Attached before the save chain is subscribed, so a debounced submit always finds a view;
        // the null in onStop pairs with this.
        presenter.setAttachedView(this)

        // only submit once the save button has stopped being tapped for two seconds
        val debounced = Observable.create(ClickObservable(binding.saveButton))
            .debounce(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        // debounce emits on a background timer thread, so the observeOn above moves submit() back
        // to the main thread where the form and views are touched; taps at 0 s and 1.5 s give a
        // single submit at 3.5 s.
        disposables.add(debounced.subscribe { submit() })
    }

    override fun onStop() {
        presenter.setAttachedView(null)
        // clear() disposes the click subscription, whose cancellable removes the save button's
        // click listener, and leaves the composite usable for the next onStart.
        disposables.clear()

        super.onStop()
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun showNotLoggedIn(exception: Exception) {
        if (exception is UserFriendlyException) {
            // A user-friendly error supplies its own message; the lambda passed here closes the
            // screen, as the OK handler of the fallback dialog below does.
            showUserFriendlyError(exception, getString(android.R.string.ok), null, { presenter.close() }, null)
        } else {
            context?.let {
                DialogBuilders.createBuilder(it)
                    .setMessage(R.string.change_password_error_not_logged_in)
                    .setPositiveButton(android.R.string.ok, this::onErrorDialogConfirmed)
                    .setCancelable(false)
                    .show()
            }
        }
    }

    override fun showError(exception: Throwable) {
        if (exception is UserFriendlyException) {
            showUserFriendlyError(exception, getString(android.R.string.ok), null, null, null)
        } else {
            context?.let {
                // The dialog cannot be cancelled and has no OK handler, so it only dismisses and
                // the user stays on the form to try again.
                DialogBuilders.createBuilder(it)
                    .setMessage(R.string.change_password_error_generic)
                    .setPositiveButton(android.R.string.ok, null)
                    .setCancelable(false)
                    .show()
            }
        }
    }

    override fun showErrors(errors: List<FGErrorCode>) {
        context?.let {
            val builder = DialogBuilders.createBuilder(it)
                .setTitle(R.string.change_password_error_title)
            val errorMessages = errors
                .map { error -> it.resources.getString(error.descriptionResource) }
            builder.setMessage(buildErrorMessage(errorMessages))
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Builds the dialog body: one message stays plain, and two or more become bulleted lines. For
     * ["A", "B"] the loop yields "A\nB\n", each line carrying a bullet span with a 20 px gap on
     * its first character, and the final delete trims it to "A\nB". The presenter calls showErrors
     * only with a non-empty list.
     */
    private fun buildErrorMessage(errors: List<String>): SpannableStringBuilder {
        val sb = SpannableStringBuilder()

        if (errors.size == 1) {
            // Single message
            sb.append(errors.single())
        } else {
            // Bulleted list
            for (error in errors) {
                val line = SpannableString("$error\n").apply {
                    setSpan(BulletSpan(20), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                sb.append(line)
            }
            // remove trailing newline
            sb.delete(sb.length - 1, sb.length)
        }
        return sb
    }

    override fun showSuccess() {
        context?.let {
            DialogBuilders.createBuilder(it)
                .setMessage(R.string.change_password_success)
                .setPositiveButton(android.R.string.ok, this::onSuccessDialogConfirmed)
                .setCancelable(false)
                .show()
        }
    }

    override fun onEditorDone() {
        submit()
    }

    /**
     * Adapts the save button's clicks to an Observable: each click emits the constant 1, whose
     * value is never read, only its timing. Subscribing installs the view's single click listener,
     * replacing any other, and disposal removes it.
     */
    private class ClickObservable(private val v: View) : ObservableOnSubscribe<Int> {

        override fun subscribe(e: ObservableEmitter<Int>) {
            v.setOnClickListener(ClickListener(e))
            e.setCancellable { v.setOnClickListener(null) }
        }

        private class ClickListener(private val e: ObservableEmitter<Int>) : View.OnClickListener {
            override fun onClick(v: View) {
                e.onNext(1)
            }
        }
    }
}
