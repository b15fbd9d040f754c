/*
 * Runs a registration form: it inflates the form and forwards each field's edits to the embedded
 * password fragment or the presenter. When the register button is clicked it sends every field
 * value to the presenter in one call. The presenter answers through the view callbacks, which set
 * error text on one input layout, switch the status flipper between its children, or open dialogs.
 * Each field error records that layout's y position through updateErrorScroll, and hideDatePicker
 * later scrolls to the smallest recorded y and then resets it. The presenter is attached and the
 * click subscriptions are made in onStart, and both are undone in onStop, so each restart builds
 * them again.
 */
package app.myaccount.registration

import android.animation.LayoutTransition
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.selridex.myaccount.addrailcardmodule.AppPreferences
import com.selridex.myaccount.databinding.FragmentRegistrationBinding
import com.selridex.net.models.ErrorItem
import com.selridex.net.models.FGErrorCode

import credentials.RegisterError

import base.BaseFragment
import app.util2.viewBinding
import app.dialog.DialogBuilders
import app.dialog.ErrorDialogs
import app.dialog.MonthYearPickerDialogFragment
import io.reactivex.disposables.CompositeDisposable
import app.constraint.ContextResourceUtils.getTintedDrawable
import app.dialog.BrowserLauncher
import app.constraint.AnalyticsHelper
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlin.math.min

import quanetix.QuaneTixFragment
import app.injection2.MyAccountConfigProvider
import com.southwesttrains.journeyplanner.R
import password.PasswordFragment
import tabs.TabsPresenter

/**
 * The presenter drives this view through JourneySearchView. presenter, config and loginParent are
 * lateinit and must be assigned before onViewCreated or onStart runs, or the first access throws
 * UninitializedPropertyAccessException.
 */
class RegistrationFragment : BaseFragment(), JourneySearchView {

    lateinit var presenter: JourneySearchBasePresenter

    lateinit var config: MyAccountConfigProvider

    /**
     * Used by the retry action and by the login dialog's OK button, which both select the first
     * tab.
     */
    lateinit var loginParent: TabsPresenter

    /**
     * Holds the four throttled click subscriptions. clear() in onStop disposes them but keeps the
     * container usable, so onStart can add fresh ones on every restart.
     */
    private val disposables = CompositeDisposable()

    /**
     * Created once per fragment instance and put into password_container on each onViewCreated. It
     * receives the name and email edits, and it supplies newPassword and validateAndSubmit at
     * submit time.
     */
    internal val registerFlow = PasswordFragment.newInstance(PasswordFragment.ViewType.REGISTER)

    /**
     * Stays null until showStations runs. At submit, null counts as an invalid selection and gives
     * a null marketing status.
     */
    private var titleSheet: QuaneTixFragment? = null

    /**
     * Set only in onAttach when the host context implements the interface. Otherwise it stays null
     * and every outcome callback does nothing.
     */
    internal var listener: RegistrationListener? = null

    internal val binding: FragmentRegistrationBinding by viewBinding(FragmentRegistrationBinding::bind)

    /**
     * Float.MAX_VALUE means no error position has been recorded yet. For example, errors at y 400
     * and y 120 leave 120. If hideDatePicker runs with nothing recorded, Float.MAX_VALUE.toInt()
     * gives Int.MAX_VALUE as the scroll target.
     */
    private var scrollTargetY = Float.MAX_VALUE

    interface RegistrationListener {
        /**
         * The default RegisterError is used when only the success flag is passed, as in
         * showLoadingTickets and getCancelAction.
         */
        fun onRegistrationFinished(success: Boolean, error: RegisterError = RegisterError())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the host context is checked; a parent fragment implementing the interface is not
        // picked up.
        if (context is RegistrationListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container and returns the root. The binding property
        // then binds to that root view through FragmentRegistrationBinding::bind.
        return FragmentRegistrationBinding.inflate(inflater, container, false).root
    }

    override fun onStart() {
        super.onStart()

        presenter.attachView(this)

        // Each click stream uses throttleFirst over 2 seconds: the first click passes and any
        // clicks inside the next 2 seconds are dropped. Taps at 0 s, 1 s and 2.5 s deliver only
        // the ones at 0 s and 2.5 s. Results are observed on the main thread because the handlers
        // touch views.
        disposables.add(
            Observable.create(SaveClickSource<Int>(binding.registerButton)).throttleFirst(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                submitRegistration()
            }
        )

        // The terms link, the privacy link and the retry button each forward a throttled click to
        // a presenter method instead of handling it here.
        disposables.add(
            Observable.create(CancelClickSource<Int>(binding.termsAndConditionsLink)).throttleFirst(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                presenter.clearSearch()
            }
        )

        disposables.add(
            Observable.create(ContinueClickSource<Int>(binding.privacyPolicyLink)).throttleFirst(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                presenter.onDateClicked()
            }
        )

        disposables.add(
            Observable.create(BackClickSource<Int>(binding.retryLayout.retryButton)).throttleFirst(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                presenter.onSwapStations()
            }
        )
    }

    override fun onStop() {
        // Detaches the presenter before disposing the click streams, and calls super last.
        presenter.detachView()
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The CHANGING transition animates the container when a child changes size, for example
        // when error text appears under a field.
        binding.fieldsContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING)
        // This is the same presenter call that retryLoad repeats.
        presenter.onTimeClicked()
        // A month/year picker the system brought back has lost its date listener; it is set again.
        (parentFragment?.childFragmentManager?.findFragmentByTag("MonthYearPickerDialog") as? MonthYearPickerDialogFragment)
            ?.setOnDateSetListener { datePicker, i, i2, i3 -> onDateSet(datePicker, i, i2, i3) }

        // Uses replace rather than add, so recreating the view puts registerFlow into the
        // container again instead of stacking a second copy.
        childFragmentManager.beginTransaction()
            .replace(R.id.password_container, registerFlow)
            .commit()

        // Each name and email watcher clears its layout's error on any edit and pushes the
        // untrimmed text into registerFlow. Trimming happens only at submit.
        binding.firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                binding.firstNameInputLayout.setError(null)
                registerFlow.setFirstName(text)
            }
        })

        binding.lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                binding.lastNameInputLayout.setError(null)
                registerFlow.setLastName(text)
            }
        })

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                binding.emailInputLayout.setError(null)
                registerFlow.setEmail(text)
            }
        })

        // The confirmation text is not forwarded anywhere. Only its error is cleared, and the
        // value itself is read at submit.
        binding.confirmEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                editable.toString()
                binding.confirmEmailInputLayout.setError(null)
            }
        })

        binding.termsAndConditionsCheckBox.setOnCheckedChangeListener { _, checked ->
            presenter.setReturnJourney(checked)
        }

        binding.mobileNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                // A leading "00" becomes "+", so "0044123" becomes "+44123". setText fires this
                // watcher again; that second pass starts with "+" and takes the else branch, so
                // isValidStation runs twice for the replaced text. The selection is moved to the
                // end because setText resets the cursor.
                if (text.startsWith("00")) {
                    // only the leading international prefix becomes "+"
                    val replaced = text.replaceFirst("00", "+")
                    binding.mobileNumberEditText.setText(replaced)
                    binding.mobileNumberEditText.setSelection(replaced.length)
                    presenter.isValidStation(replaced)
                } else {
                    presenter.isValidStation(text)
                }
            }
        })

        // Fires on both gaining and losing focus.
        binding.mobileNumberEditText.setOnFocusChangeListener { _, hasFocus ->
            onMobileFocusChanged(hasFocus)
        }

        // The rules stay hidden until the field's focus changes or setListener runs.
        binding.phoneNumberFormatRules.visibility = View.GONE

        binding.termsAndConditionsLink.text = buildTermsLinkText(R.string.register_terms_and_conditions_link)
        binding.privacyPolicyLink.text = buildTermsLinkText(R.string.register_privacy_policy_link)
    }

    /**
     * Shows the rules on any focus change and passes the current number to
     * presenter.onStationSelected.
     */
    private fun onMobileFocusChanged(hasFocus: Boolean) {
        //always show phone number requirements
        binding.phoneNumberFormatRules.visibility = View.VISIBLE

        presenter.onStationSelected(binding.mobileNumberEditText.text.toString())
    }

    /**
     * This callback and most of those below set one fixed error on one input layout and record
     * that layout's position for the later scroll.
     */
    override fun hideKeyboard() {
        binding.titleInputLayout.error = getString(R.string.register_error_title)
        binding.titleInputLayout.updateErrorScroll()
    }

    override fun showDepartureError(character: String) {
        // The offending character goes through formatCharacterForError, so a lone space is shown
        // as the register_error_space text.
        binding.lastNameInputLayout.error = getString(R.string.register_error_last_name_character, character.formatCharacterForError())
        binding.lastNameInputLayout.updateErrorScroll()
    }

    override fun showNoResults() {
        // Both email layouts get the same message, and both positions are recorded.
        binding.emailInputLayout.error = getString(R.string.register_error_emails)
        binding.confirmEmailInputLayout.error = getString(R.string.register_error_emails)
        binding.emailInputLayout.updateErrorScroll()
        binding.confirmEmailInputLayout.updateErrorScroll()
    }

    override fun hideSearchResults() {
        binding.confirmEmailInputLayout.error = getString(R.string.register_error_confirm_email)
        binding.confirmEmailInputLayout.updateErrorScroll()
    }

    override fun showWarning(character: String) {
        binding.firstNameInputLayout.error = getString(R.string.register_error_first_name_character, character.formatCharacterForError())
        binding.firstNameInputLayout.updateErrorScroll()
    }

    override fun hideProgress() {
        binding.emailInputLayout.error = getString(R.string.email_error)
        binding.emailInputLayout.updateErrorScroll()
    }

    override fun setOrigin(character: String) {
        binding.lastNameInputLayout.error = getString(R.string.register_error_last_name_invalid_character, character.formatCharacterForError())
        binding.lastNameInputLayout.updateErrorScroll()
    }

    /**
     * Only items with a non-null errorDesc are shown. If every item lacks one, the dialog opens
     * with an empty message. The context check keeps requireContext from throwing after the
     * fragment has detached.
     */
    override fun showErrors(errors: List<ErrorItem>) {
        if(context != null) {
            val messages = arrayListOf<String>()
            for (error in errors) {
                error.errorDesc?.let {
                    messages.add(it)
                }
            }

            DialogBuilders.createBuilder(requireContext())
                .setTitle(R.string.register_error_dialog_title)
                .setMessage(buildErrorMessage(messages))
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .show()
        }
    }

    override fun showStations(preferenceOption: List<String>) {
        // Shows the quaneTixLayout child of the flipper, then puts a new title sheet built from
        // the options into its container.
        binding.statusFlipper.visibility = View.VISIBLE
        binding.statusFlipper.displayedChild = binding.statusFlipper.indexOfChild(binding.quaneTixLayout)

        showTitleOptions(preferenceOption)
    }

    override fun showDatePicker() {
        binding.mobileNumberInputLayout.updateErrorScroll()
    }

    override fun hideDatePicker() {
        // Moves focus to the top anchor, then scrolls to the smallest recorded error y. The value
        // is then reset so the next validation round starts without a recorded position.
        binding.topAnchorView.requestFocus()

        binding.scrollView.smoothScrollTo(0, scrollTargetY.toInt())
        scrollTargetY = Float.MAX_VALUE
    }

    override fun setDestination(character: String) {
        binding.firstNameInputLayout.error = getString(R.string.register_error_first_name_invalid_character, character.formatCharacterForError())
        binding.firstNameInputLayout.updateErrorScroll()
    }

    override fun showTimePicker() {
        binding.statusFlipper.visibility = View.VISIBLE
        binding.retryLayout.root.visibility = View.VISIBLE
        // Shows the retry layout in the flipper; its retry button is the one wired in onStart.
        binding.statusFlipper.displayedChild = binding.statusFlipper.indexOfChild(binding.retryLayout.root)
    }

    /**
     * Clears the six field errors and hides the terms error. The nested card error is cleared
     * separately in hideRoutes, and scrollTargetY is not reset here.
     */
    override fun hideTimePicker() {
        binding.titleInputLayout.error = null
        binding.firstNameInputLayout.error = null
        binding.lastNameInputLayout.error = null
        binding.mobileNumberInputLayout.error = null
        binding.emailInputLayout.error = null
        binding.confirmEmailInputLayout.error = null
        binding.termsAndConditionsErrorTextView.visibility = View.GONE
    }

    override fun showSwapAnimation() {
        binding.statusFlipper.visibility = View.VISIBLE
        binding.statusFlipper.displayedChild = binding.statusFlipper.indexOfChild(binding.messageLayout.root)
    }

    override fun showProgress() {
        binding.nestedNectarCard.nestedNectarInputLayout.error = getString(R.string.register_error_nectar_card)
    }

    override fun setPassengerCount(passengers: Int) {
        binding.passwordValidationContainer.updateErrorScroll()
    }

    override fun closeStationPicker() {
        if(context != null) {
            // The OK button scrolls the form to the top of detailsSection.
            DialogBuilders.createBuilder(requireContext())
                .setMessage(R.string.register_form_dialog_message)
                .setPositiveButton(android.R.string.ok, { dialogInterface: DialogInterface, i: Int ->
                    binding.scrollView.smoothScrollTo(0, binding.detailsSection.y.toInt())
                })
                .setCancelable(false)
                .show()
        }
    }

    override fun showNoInternet() {
        binding.passwordValidationContainer.updateErrorScroll()
    }

    override fun setAdultCount(passengers: Int) {
        // The Int parameter is used as a string resource id. setPassengerType, setTravelClass and
        // setChildCount treat theirs the same way.
        binding.lastNameInputLayout.error = getString(passengers)
        binding.lastNameInputLayout.updateErrorScroll()
    }

    fun retryLoad() {
        // Returns without doing anything once the fragment is no longer added.
        if (!isAdded) {
            return
        }
        presenter.onTimeClicked()
    }

    private fun showTitleOptions(options: List<String>) {
        // A new sheet is built every time options arrive and replaces the previous one in the
        // container, so titleSheet always points to the latest sheet. The !! holds because the
        // field was assigned just above.
        titleSheet = QuaneTixFragment.newInstance(
            options,
            getString(R.string.register_marketing_terms_and_conditions),
            getString(R.string.register_marketing_privacy_policy)
        )

        childFragmentManager.beginTransaction().replace(R.id.marketing_preferences_container, titleSheet!!).commit()
    }

    /**
     * Reads every field at click time. Names and both emails are trimmed; the date text, the title
     * dropdown text and the mobile number are passed exactly as shown. validateAndSubmit runs on
     * registerFlow before the presenter call, and its result is passed in as isPasswordValid.
     */
    internal fun submitRegistration() {
        AnalyticsHelper.letBoth(activity, view, HideKeyboardAction)
        val dob = binding.monthYearEditText.text.toString()
        val countryCode = binding.titleDropdown.text.toString()
        val firstName = binding.firstNameEditText.text.toString().trim()
        val lastName = binding.lastNameEditText.text.toString().trim()
        val email = binding.emailEditText.text.toString().trim()
        val emailConfirmation = binding.confirmEmailEditText.text.toString().trim()
        val mobile = binding.mobileNumberEditText.text.toString()
        val newPassword = registerFlow.newPassword
        val marketingPreference = titleSheet?.getMarketingStatus()
        val isPasswordValid = registerFlow.validateAndSubmit()
        val isTitleValid = titleSheet?.isSelectionValid() ?: false
        presenter.searchJourneys(
            countryCode,
            firstName,
            lastName,
            email,
            emailConfirmation,
            mobile,
            newPassword,
            marketingPreference,
            isPasswordValid,
            isTitleValid,
            binding.nestedNectarCard.nestedNectarEditText.text.toString(),
            binding.termsAndConditionsCheckBox.isChecked,
            isMobileValid(),
            dob
        )
    }

    private fun isMobileValid(): Boolean {
        // An empty mobile number counts as valid. Any other value is judged by
        // presenter.isValidStation, the same call the mobile watcher makes.
        if(binding.mobileNumberEditText.text.toString().isEmpty()) {
            return true
        }

        return presenter.isValidStation(binding.mobileNumberEditText.text.toString())
    }

    override fun showEmptyState() {
        binding.lastNameInputLayout.error = getString(R.string.register_error_last_name)
        binding.lastNameInputLayout.updateErrorScroll()
    }

    override fun showApiErrors(errors: List<FGErrorCode>) {
        if(context != null) {
            // The title comes from the error itself only when there is exactly one error. Three
            // errors, an empty list, or a null titleResource all fall back to
            // register_error_dialog_title.
            val code = errors.firstOrNull()?.titleResource.takeIf { errors.size == 1 } ?: R.string.register_error_dialog_title

            val builder = DialogBuilders.createBuilder(requireContext()).setTitle(getString(code))

            // Every error's descriptionResource is resolved, so there is one message line per
            // error.
            val messages = errors.map { requireContext().resources.getString(it.descriptionResource) }

            builder.setMessage(buildErrorMessage(messages))
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .show()
        }
    }

    override fun showErrorDialog() {
        // Shows the month/year field. Each call sets a new click listener that replaces the
        // previous one.
        binding.monthYearInputLayout.visibility = View.VISIBLE
        binding.monthYearEditText.setOnClickListener {
            showMonthYearPicker(it)
        }
    }

    override fun enableSearch() {
        val appCompatActivity = activity
        // The terms dialog is shown only while the fragment has an activity.
        if(appCompatActivity != null) {
            ErrorDialogs.showTermsDialog(appCompatActivity)
        }
    }

    override fun disableSearch() {
        binding.termsAndConditionsErrorTextView.text = getString(R.string.register_error_terms_and_conditions)
        binding.termsAndConditionsErrorTextView.visibility = View.VISIBLE
        binding.termsAndConditionsErrorTextView.updateErrorScroll()
    }

    override fun showRetry() {
        binding.termsAndConditionsErrorTextView.visibility = View.GONE
    }

    /**
     * One message is appended as plain text. Two or more each get a BulletSpan with a 20 px gap
     * that covers the text but not its newline. For example, ["A", "BC"] becomes "A\nBC\n" and
     * then "A\nBC". An empty list takes the else branch and returns an empty builder.
     */
    private fun buildErrorMessage(errors: List<String>): SpannableStringBuilder {
        val message = SpannableStringBuilder()
        if (errors.size == 1) {
            message.append(errors.first())
        } else {
            errors.forEach {
                SpannableString(it + "\n").run {
                    setSpan(BulletSpan(20), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    message.append(this)
                }
            }
            // Drops the newline after the last bullet so the dialog ends on text. An empty list
            // leaves the builder empty and nothing is dropped.
            if (message.isNotEmpty()) {
                message.delete(message.length - 1, message.length)
            }
        }
        return message
    }

    private fun showMonthYearPicker(view: View) {
        val fragment = MonthYearPickerDialogFragment()
        fragment.setTitleResId(R.string.register_month_year_picker_title)
        fragment.setOnDateSetListener { datePicker, i, i2, i3 -> onDateSet(datePicker, i, i2, i3) }
        // The picker is shown in the parent fragment's child manager under the tag that
        // onViewCreated looks up to restore its listener.
        fragment.show(requireParentFragment().childFragmentManager, "MonthYearPickerDialog")
    }

    private fun onDateSet(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Writes the month before the year exactly as the picker supplies them, joined by "/".
        // dayOfMonth and the picker are not used.
        binding.monthYearEditText.setText(String.format("%d/%d", month, year))
    }

    override fun setPassengerType(passengerType: Int) {
        binding.firstNameInputLayout.error = getString(passengerType)
        binding.firstNameInputLayout.updateErrorScroll()
    }

    override fun showRestrictions() {
        binding.passwordValidationContainer.updateErrorScroll()
    }

    override fun reset() {
        binding.progressView.visibility = View.VISIBLE
    }

    /**
     * Colors the two rule lines from the validation flags. The field's background tint is applied
     * after a 10 ms delay on the field's message queue, so it reads the focus and text as they are
     * then, not at call time.
     */
    override fun setListener(phoneNumberValidation: PhoneNumberValidation) {
        //always show phone number requirements
        binding.phoneNumberFormatRules.visibility = View.VISIBLE

        val isEditedPhoneText = binding.mobileNumberEditText.isFocused

        setPhoneRuleColor(binding.phoneNumberFormatRule1, isEditedPhoneText, this, phoneNumberValidation.startWithPlusOrZero)

        setPhoneRuleColor(binding.phoneNumberFormatRule2, isEditedPhoneText, this, phoneNumberValidation.phoneNumberLength)

        binding.mobileNumberEditText.postDelayed({
            updatePhoneFieldColor(phoneNumberValidation, this)
        }, 10L)
    }

    /**
     * A met rule gets valid_text. An unmet rule gets default_text while the field is focused or
     * empty, and error_text otherwise. For example, an unfocused "+44" with a false length flag
     * turns error_text.
     */
    private fun setPhoneRuleColor(phoneTextView: TextView, isEditedPhoneText: Boolean, registrationFragment: RegistrationFragment, condition: Boolean) {
        val color = when {
            condition -> R.color.valid_text
            !condition && (isEditedPhoneText || registrationFragment.binding.mobileNumberEditText.text.toString().isEmpty()) -> R.color.default_text
            else -> R.color.error_text
        }
        phoneTextView.setTextColor(ContextCompat.getColor(phoneTextView.context, color))
    }

    /**
     * Clears the tint when the number is valid, the field is focused, or the text is empty.
     * Otherwise mutate() gives this background its own state before the error color filter is
     * applied. Nothing happens when there is no context.
     */
    private fun updatePhoneFieldColor(phoneNumberValidation: PhoneNumberValidation, registrationFragment: RegistrationFragment) {
        if (phoneNumberValidation.isValid || registrationFragment.binding.mobileNumberEditText.isFocused || registrationFragment.binding.mobileNumberEditText.text.toString().isEmpty()) {
            DrawableCompat.clearColorFilter(registrationFragment.binding.mobileNumberEditText.background)
        } else {
            registrationFragment.context?.let {
                registrationFragment.binding.mobileNumberEditText.background.mutate()
                    .setColorFilter(ContextCompat.getColor(it, R.color.error_text), PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    override fun showRoutes() {
        binding.nestedNectarCard.nestedNectarInputLayout.error = getString(R.string.register_error_nectar_card_format)
    }

    override fun showLoadingTickets() {
        if(context != null) {
            DialogBuilders.createBuilder(requireContext())
                .setTitle(R.string.register_dialog_title)
                .setMessage(R.string.register_dialog_completed_message)
                .setPositiveButton(
                    android.R.string.ok
                ) { _: DialogInterface, _: Int ->
                    listener?.onRegistrationFinished(true)
                }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Cancel reports success with the default error, and retry selects the first login tab.
     */
    override fun getCancelAction(): () -> Unit = {
            listener?.onRegistrationFinished(true)
        }

    override fun getRetryAction(): () -> Unit = {
            loginParent.selectFirstTab()
        }

    override fun navigateToResults() {
        binding.statusFlipper.visibility = View.VISIBLE
        binding.statusFlipper.displayedChild = binding.statusFlipper.indexOfChild(binding.retryLayout.root)
    }

    override fun showFareOptions() {
        binding.firstNameInputLayout.error = getString(R.string.register_error_first_name)
        binding.firstNameInputLayout.updateErrorScroll()
    }

    override fun hideFareOptions() {
        // Hides the whole form and the status flipper together.
        binding.detailsSection.visibility = View.GONE
        binding.statusFlipper.visibility = View.GONE
    }

    override fun setChildCount(passengers: Int) {
        if(context != null) {
            DialogBuilders.createBuilder(requireContext())
                .setTitle(R.string.register_error_dialog_title)
                .setMessage(passengers)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .show()
        }
    }

    override fun showPassengerPicker() {
        // Shows the card message and then sets up the card field.
        showNectarCardMessage()
        setupNectarCardField()
    }

    override fun finishScreen() {
        binding.progressView.visibility = View.GONE
    }

    override fun setTravelClass(travelClass: Int) {
        binding.mobileNumberInputLayout.error = getString(travelClass)
        binding.mobileNumberInputLayout.updateErrorScroll()
    }

    override fun dismissLogin() {
        binding.confirmEmailInputLayout.error = getString(R.string.register_error_confirm_email_required)
        binding.confirmEmailInputLayout.updateErrorScroll()
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun showWarningBanner() {
        binding.emailInputLayout.error = getString(R.string.register_error_email_invalid)
        binding.emailInputLayout.updateErrorScroll()
    }

    override fun showJourneyOptions(returnJourney: Boolean, error: RegisterError) {
        // The == true comparison treats a null flag like false.
        val preferences = AppPreferences.getOrCreate(requireContext())
        // When the add-card flag is set, registration is reported as successful and the
        // add-garvoria screen is opened. The returnJourney and error values are ignored on that
        // path.
        if(preferences.getAddCardFlag() == true) {
            listener?.onRegistrationFinished(true)
            // The activity is resolved by its class name at runtime. If no such activity exists,
            // startActivity throws ActivityNotFoundException after the listener has already been
            // told of success.
            startActivity(Intent().setClassName(requireContext(), "com.selridex.myaccount.addrailcardmodule.ObvaVexViewssActivity"))
        } else {
            listener?.onRegistrationFinished(returnJourney, error)
        }
    }

    override fun dismissDialog() {
        binding.emailInputLayout.error = getString(R.string.register_error_email)
        binding.emailInputLayout.updateErrorScroll()
    }

    override fun openStationPicker() {
        // Nothing happens when the config returns no URL. The same holds for showLogin.
        config.termsUrl()?.let { url ->
            BrowserLauncher().openInBrowser(context, url)
        }
    }

    override fun showLogin() {
        config.loginUrl()?.let { login ->
            BrowserLauncher().openInBrowser(context, login)
        }
    }

    override fun hideRoutes() {
        binding.nestedNectarCard.nestedNectarInputLayout.error = null
    }

    /**
     * The signature matches DialogInterface.OnClickListener, so showCalendar can pass it as
     * ::onVerifyConfirmed.
     */
    private fun onVerifyConfirmed(dialogInterface: DialogInterface, i: Int) {
        loginParent.selectFirstTab()
    }

    override fun showCalendar() {
        if(context != null) {
            DialogBuilders.createBuilder(requireContext())
                .setTitle(R.string.register_dialog_title)
                .setMessage(R.string.register_dialog_login_message)
                .setPositiveButton(
                    android.R.string.ok, ::onVerifyConfirmed
                )
                .setCancelable(false)
                .show()
        }
    }

    override fun setStationSuggestions(titleOptions: List<String>) {
        // Choosing an option clears any title error.
        binding.titleDropdown.setOptions(titleOptions) {
            binding.titleInputLayout.error = null
        }
    }

    private fun setupNectarCardField() {
        binding.nestedNectarCard.root.visibility = View.VISIBLE
        // The prefix text is the resource formatted with a fixed number and a hyphen as its
        // arguments.
        binding.nestedNectarCard.nestedNectarPrefixTextView.text = getString(
            R.string.register_nectar_card_prefix,
            98263000,
            "-"
        )
        // A watcher is added on every call, so repeated calls make each edit call presenter.onInit
        // once per watcher added.
        binding.nestedNectarCard.nestedNectarEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                s.toString()
                presenter.onInit()
            }
        })
    }

    private fun showNectarCardMessage() {
        binding.nectarCardMessageTextView.visibility = View.VISIBLE
        binding.nectarCardMessageTextView.text = getString(R.string.register_nectar_card_message)
    }

    // remembers the topmost view with an error so hideDatePicker can scroll to it
    private fun View.updateErrorScroll() {
        // For example, errors at y 640 and then 180 leave 180, and a later error at 300 keeps 180.
        scrollTargetY = min(scrollTargetY, y)
    }

    /**
     * Returns null without a context. For a prefix "Read", the text is "Read" + " " + link + "  ".
     * Color runs from index 4 to the end, so the prefix keeps its own color. The underline covers
     * only the link text, and the image replaces the last of the two trailing spaces.
     */
    private fun buildTermsLinkText(@StringRes link: Int): SpannableStringBuilder? {
        context?.run {
            val termsText = SpannableStringBuilder(getString(R.string.register_terms_prefix))
            val color = ContextCompat.getColor(this, R.color.link_text)
            val colorSpan = ForegroundColorSpan(color)
            val spanStart = termsText.length

            termsText.append(" ")

            val underlineSpan = UnderlineSpan()
            val underlineStart = termsText.length
            termsText.append(getString(link))
            termsText.setSpan(underlineSpan, underlineStart, termsText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            termsText.append("  ")
            // open link icon after the link text
            val drawable = getTintedDrawable(this, R.drawable.ic_open_link, R.color.link_text)
            termsText.setSpan(ImageSpan(drawable), termsText.length - 1, termsText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            termsText.setSpan(colorSpan, spanStart, termsText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            return termsText
        } ?: return null
    }

    /**
     * Only a string that is exactly one space is swapped for the register_error_space text; any
     * other string is returned unchanged.
     */
    private fun String.formatCharacterForError() = if(this == " ") getString(R.string.register_error_space) else this

    companion object {
        /**
         * Takes no arguments, so nothing is put into the fragment's arguments bundle.
         */
        fun newInstance() = RegistrationFragment()
    }
}
