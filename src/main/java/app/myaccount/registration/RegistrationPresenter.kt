/*
 * Validates a registration form, reports each bad field through view calls and analytics, then
 * sends the registration through the dao and routes the result. Marketing options load through
 * onSwapStations when the view attaches, unless the remote-config flag is on. searchJourneys runs
 * every field check, then either stops, stops for missing options, or builds the option pairs and
 * submits them. A successful response goes through handleRegisterResponse, observeRegistration and
 * handleRegistrationSuccess; failures go through handleError, which dispatches on the exception
 * type. registrationInProgress is shared state: searchJourneys sets it, the success path and the
 * marketing-prefs error clear it, and setReturnJourney ignores calls while it is false.
 */
package app.myaccount.registration

import android.content.Context
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UncategorisedErrorException
import com.selridex.net.models.UnsupportedLocationError
import com.selridex.net.models.UserFriendlyException
import credentials.RegisterError
import credentials.RegisterResponse
import injection.ErrorMessages
import app.injection2.FeatureFlags
import app.injection2.Result
import app.injection2.SignInStatus
import quanetix.QuaneTixStatus
import app.account.models.TitleListResponse
import myaccount.dao.CustomerSessionApi
import app.config2.RemoteConfigProvider
import app.config2.ResourceProvider
import config.ConfigManager
import app.registration.RegistrationAnalytics
import app.util2.DateUtils
import app.myaccount.registration.NectarCardValidator
import app.util2.PasswordRules
import app.validation.matchesPattern

/**
 * The JourneySearchValidator methods here all delegate to phoneNumberValidate; this presenter adds
 * no checks of its own to them.
 */
class RegistrationPresenter(
    private val dao: CustomerSessionApi,
    private val analytics: RegistrationAnalytics,
    private val featureToggle: FeatureFlags,
    private val phoneNumberValidate: JourneySearchValidator,
    private val noMarketingOptionId: Int,
    private val yesMarketingOptionId: Int,
    private val myAccountViews: SignInStatus,
    private val rulesProvider: PasswordRules,
    private val context: Context?,
    private val resources: ResourceProvider,
    private val config: ConfigManager,
    private val remoteConfigProvider: RemoteConfigProvider
) : JourneySearchBasePresenter(),
    JourneySearchValidator {
    /**
     * Set at the start of every searchJourneys call, even when validation then fails. Only
     * handleRegisterResponse and the REGISTERED_WITHOUT_MARKETING_PREFS branches clear it.
     */
    private var registrationInProgress = false
    /**
     * Read once at construction, so the presenter keeps the same mode for its whole life.
     * Comparing with true means only a true result turns it on.
     */
    private val remoteConfigEnabled = remoteConfigProvider.isNectarRegistrationEnabled() == true
    /**
     * Chooses how isNameValid works: the full name pattern when true, a plain non-empty check when
     * false.
     */
    private val useNameRules = rulesProvider.requiresUppercase()

    /**
     * Each triple holds an option id, a value sent with it, and a name matched against the
     * selected preferences. A null value means the options were never loaded or the last load
     * failed.
     */
    var marketingOptions: List<Triple<Int, String, String>>? by ListChangeObserver(null, this)

    /**
     * With remote config off, options are fetched only when none are held, so reattaching after a
     * good load does not fetch again. The signed-in check runs in both modes.
     */
    override fun attachView(view: JourneySearchView) {
        super.attachView(view)
        if (remoteConfigEnabled) {
            view.hideFareOptions()
            if (config.isNectarEnabled()) {
                view.showPassengerPicker()
            }
        } else if (marketingOptions.isNullOrEmpty()) {
            onSwapStations()
        }

        if (myAccountViews.isSignedIn()) {
            view.showErrorDialog()
        }
    }

    override fun clearSearch() {
        analytics.onTermsClicked()
        view?.openStationPicker()
    }

    override fun searchJourneys(
        title: String,
        firstName: String,
        lastName: String,
        email: String,
        confirmEmail: String,
        mobile: String,
        password: String,
        quaneTix: QuaneTixStatus?,
        isConnected: Boolean,
        isDateValid: Boolean,
        nectarCardNumber: String,
        termsAccepted: Boolean,
        hasNoRestrictions: Boolean,
        dateOfBirth: String
    ) {
        // Set before the view check, so the flag becomes true even when no view is attached and
        // nothing else happens.
        registrationInProgress = true
        view?.let { registrationView ->
            registrationView.hideTimePicker()
            // Every check runs so that all invalid fields are reported at once
            val validations = listOf(
                validateTitle(title),
                isNameValid(firstName).also { isValid ->
                    if (firstName.isNotEmpty() && !isValid && useNameRules) {
                        val invalidName = extractValidName(firstName)
                        if (invalidName.isNotEmpty()) {
                            view?.showWarning(invalidName)
                            analytics.onInvalidFirstNameCharacter()
                        } else {
                            view?.setDestination(
                                firstName.substring(1)
                            )
                            analytics.onInvalidFirstFirstNameCharacter()
                        }
                    } else if (!isValid) {
                        view?.showFareOptions()
                        analytics.onEmptyFirstName()
                    }
                },
                isNameValid(lastName).also { isValid ->
                    if (lastName.isNotEmpty() && !isValid && useNameRules) {
                        val invalidName = extractValidName(lastName)
                        if (invalidName.isNotEmpty()) {
                            view?.showDepartureError(invalidName)
                            analytics.onInvalidLastNameCharacter()
                        } else {
                            view?.setOrigin(lastName.substring(1))
                            analytics.onInvalidFirstLastNameCharacter()
                        }
                    } else if (!isValid) {
                        view?.showEmptyState()
                        analytics.onEmptyLastName()
                    }
                },
                validateEmails(email, confirmEmail).also { if (!it) analytics.onInvalidEmail() },
                isConnected.also {
                    if (!it) {
                        analytics.onInvalidPassword()
                        view?.showNoInternet()
                    }
                },
                hasNoRestrictions.also { if (!it) view?.showRestrictions() },
                (remoteConfigEnabled || isDateValid).also {
                    if (!remoteConfigEnabled && !it) {
                        view?.showDatePicker()
                    }
                },
                !remoteConfigEnabled || validateNectarCard(nectarCardNumber),
                termsAccepted.also { if (!it) registrationView.disableSearch() }
            )
            // There are three outcomes. If any check fails, nothing is sent. If every check passes
            // but no options are loaded in the non-remote mode, the flow stops without sending.
            // Otherwise the request is sent. In remote-config mode, options may be null; the
            // mapping then matches nothing but the flag pairs are still added.
            if (!validations.all { it }) {
                registrationView.hideDatePicker()
            } else if (marketingOptions == null && !remoteConfigEnabled) {
                registrationView.closeStationPicker()
            } else {
                registrationView.reset()
                val options = buildMarketingOptions(quaneTix)
                // Marketing analytics fire here, before the request, so they are recorded even if
                // registration fails.
                trackQuaneTix(options)
                submitRegisterRequest(
                    title,
                    firstName,
                    lastName,
                    email,
                    mobile,
                    password,
                    nectarCardNumber,
                    options,
                    DateUtils.addLastDayOfMonth(dateOfBirth)
                )
            }
        }
    }

    override fun onSwapStations() {
        view?.showSwapAnimation()
        // A failure sets the options to null, which later stops searchJourneys in the non-remote
        // mode. Only an UnsupportedLocationError triggers the extra enableSearch call.
        dao.fetchPassengerList {
            view?.navigateToResults()
            marketingOptions = when (it) {
                is Result.Success -> it.value
                is Result.Failure -> {
                    if (it.error is UnsupportedLocationError) {
                        view?.enableSearch()
                    }
                    null
                }
            }
        }
    }

    override fun setReturnJourney(isReturnJourney: Boolean) {
        // Results that arrive while no registration is in progress are ignored.
        if (!registrationInProgress) return
        if (isReturnJourney) {
            view?.showRetry()
        } else {
            view?.disableSearch()
        }
    }

    override fun onDateClicked() {
        analytics.onPrivacyPolicyClicked()
        view?.showLogin()
    }

    override fun onTimeClicked() = loadTitles()

    private fun loadTitles() {
        dao.refreshSession {
            view?.finishScreen()
            when (it) {
                is Result.Failure -> handleError(it.error)
                is Result.Success -> {
                    // The cast assumes refreshSession succeeds with a TitleListResponse; any other
                    // type throws. A null titlesData or titles list becomes an empty list.
                    val titles = (it.value as TitleListResponse).titlesData?.titles.orEmpty()
                    val titleNames = mutableListOf<String>()
                    // An empty entry lets the user leave the optional title unset
                    if (!config.isCustomerTitleRequired()) {
                        titleNames.add("")
                    }
                    titles.forEach { title ->
                        title.title?.let { name -> titleNames.add(name) }
                    }
                    view?.setStationSuggestions(titleNames)
                }
            }
        }
    }

    private fun submitRegisterRequest(
        title: String,
        firstName: String,
        lastName: String,
        email: String,
        mobile: String,
        password: String,
        nectarCardNumber: String,
        options: List<Pair<Int, String>>,
        dateOfBirth: String
    ) {
        dao.submitBooking(
            title,
            firstName,
            lastName,
            email,
            mobile,
            password,
            nectarCardNumber,
            options,
            dateOfBirth
        ) {
            // finishScreen runs before the branch, so it is called for both failure and success.
            view?.finishScreen()
            when (it) {
                is Result.Failure -> handleError(it.error)
                is Result.Success -> handleRegisterResponse(
                    it.value as RegisterResponse,
                    !mobile.isNullOrBlank(),
                    !nectarCardNumber.isNullOrBlank(),
                    !dateOfBirth.isNullOrBlank()
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        analytics.trackScreen()
        analytics.onRegistrationOpened(context)
    }

    override fun onInit() {
        view?.hideRoutes()
    }

    override fun isValidInput(holder: JourneySearchListenerHolder?, phoneNumber: String): Boolean =
        phoneNumberValidate.isValidInput(holder, phoneNumber)

    override fun isValidStation(phoneNumber: String): Boolean = phoneNumberValidate.isValidInput(view, phoneNumber)

    override fun onStationSelected(phoneNumber: String) {
        // The validation result is discarded; only the delegate's side effects remain.
        phoneNumberValidate.isValidInput(view, phoneNumber)
    }

    /**
     * The field-level codes each pass their descriptionResource to a different view setter and
     * call hideDatePicker, the same as forwardErrorCode does. REGISTERED_WITHOUT_MARKETING_PREFS
     * also clears registrationInProgress.
     */
    fun showUserFriendlyError(error: UserFriendlyException) {
        // Only the first error decides the branch; a null or empty list goes to the generic
        // dialog.
        when (error.errors?.firstOrNull()?.errorCode) {
            FGErrorCode.REGISTERED_WITHOUT_LOGIN -> {
                analytics.onLoginFailedAfterRegistration()
                view?.showUserFriendlyError(error, resources.getString(android.R.string.ok), null, view?.retryAction, null)
            }
            FGErrorCode.REGISTERED_WITHOUT_MARKETING_PREFS -> {
                analytics.onMarketingNotSaved()
                view?.showUserFriendlyError(error, resources.getString(android.R.string.ok), null, view?.cancelAction, null)
                registrationInProgress = false
            }
            FGErrorCode.EMAIL_TAKEN -> {
                view?.hideProgress()
                view?.hideDatePicker()
                analytics.onRegistrationAppError()
            }
            FGErrorCode.SURNAME_NOT_VALID -> {
                view?.setAdultCount(FGErrorCode.SURNAME_NOT_VALID.descriptionResource)
                view?.hideDatePicker()
                analytics.onRegistrationAppError()
            }
            FGErrorCode.MOBILE_NOT_VALID -> {
                view?.setTravelClass(FGErrorCode.MOBILE_NOT_VALID.descriptionResource)
                view?.hideDatePicker()
                analytics.onRegistrationAppError()
            }
            FGErrorCode.FIRST_NAME_NOT_VALID -> {
                view?.setPassengerType(FGErrorCode.FIRST_NAME_NOT_VALID.descriptionResource)
                view?.hideDatePicker()
                analytics.onRegistrationAppError()
            }
            FGErrorCode.SAME_AS_EMAIL -> {
                view?.setPassengerCount(FGErrorCode.SAME_AS_EMAIL.descriptionResource)
                view?.hideDatePicker()
                analytics.onRegistrationAppError()
            }
            else -> {
                analytics.onRegistrationAppError()
                view?.showUserFriendlyError(error)
            }
        }
    }

    // Maps the selected preference names to option ids and appends the age and opt-in flags
    private fun buildMarketingOptions(
        quaneTix: QuaneTixStatus?
    ): List<Pair<Int, String>> = if (quaneTix == null) emptyList() else quaneTix
        .selectedPreferences
        .mapNotNull { generalPrefsName: String ->
            marketingOptions?.firstOrNull { mktngOpt: Triple<Int, String, String> ->
                mktngOpt.third == generalPrefsName
            }?.run {
                // Keeps the option id and its stored value; preference names with no matching
                // option are dropped by mapNotNull.
                first to second
            }
        }.toMutableList().apply {
            // For example, with options [(5, "a", "News")], selections ["News", "Other"], the user
            // over age, a yes id of 7 and a no id of 8, the result is [(5, "a"), (7, "TRUE"), (8,
            // "TRUE")]. With no selections and the user not over age, the result is [(8,
            // "FALSE")]. A null quaneTix gives an empty list with neither flag.
            if (quaneTix.isUserOverAge) {
                add(yesMarketingOptionId to "TRUE")
            }
            val noOptionSelected = quaneTix.selectedPreferences.isEmpty()
            add(noMarketingOptionId to if (noOptionSelected) "FALSE" else "TRUE")
        }.toList()

    /**
     * matches() requires the whole name to fit the pattern, while extractValidName uses find() to
     * search for a matching part.
     */
    private fun isNameValid(name: String) = if (useNameRules) rulesProvider.getNamePattern().matcher(
        name
    ).matches() else name.isNotEmpty()

    private fun trackQuaneTix(options: List<Pair<Int, String>>) {
        // No marketing analytics are sent in remote-config mode.
        if (remoteConfigEnabled) return

        // Using the example above, the no-id pair holds "TRUE", so there is no opt-out event;
        // onMarketingOptedIn fires once, with "a".
        if (options.any { it.first == noMarketingOptionId && it.second == "FALSE" }) {
            analytics.onMarketingOptedOut()
        }
        options.filter { option ->
            option.first != noMarketingOptionId &&
                option.first != yesMarketingOptionId
        }.forEach { analytics.onMarketingOptedIn(it.second) }
    }

    /**
     * observeRegistration uses this default message, while handleError passes
     * ErrorMessages.genericError instead.
     */
    private fun showGenericError(errorMessage: Int = ErrorMessages.customerDetailsError) {
        analytics.onRegistrationNetworkError()
        view?.setChildCount(errorMessage)
    }

    private fun validateTitle(title: String): Boolean {
        // When a title is not required, the check always passes, including for the empty entry
        // added in loadTitles.
        if (!config.isCustomerTitleRequired()) return true
        val isValid = title.isNotEmpty()
        if (!isValid) {
            analytics.onEmptyTitle()
            view?.hideKeyboard()
        }
        return isValid
    }

    private fun validateNectarCard(nectarCardNumber: String): Boolean {
        when {
            // The card is optional, so an empty value passes. A value of the wrong length never
            // reaches NectarCardValidator, and the two failures make different view calls.
            nectarCardNumber.isNullOrEmpty() -> return true
            nectarCardNumber.length != 11 -> {
                analytics.onInvalidNectarCard()
                view?.showProgress()
            }
            else -> if (!NectarCardValidator.isValid(nectarCardNumber)) {
                analytics.onInvalidNectarCard()
                view?.showRoutes()
            } else {
                return true
            }
        }
        return false
    }

    private fun forwardErrorCode(e: FGErrorCodeException) {
        // Unlike showUserFriendlyError, this checks the whole list in a fixed order, so the first
        // matching branch wins. For example, [EMAIL_TAKEN, REGISTERED_WITHOUT_LOGIN] takes the
        // login branch. Lists with no known code are shown in full through showApiErrors.
        when {
            e.errorList.contains(FGErrorCode.REGISTERED_WITHOUT_LOGIN) -> {
                analytics.onLoginFailedAfterRegistration()
                view?.showCalendar()
            }
            e.errorList.contains(FGErrorCode.REGISTERED_WITHOUT_MARKETING_PREFS) -> {
                analytics.onMarketingNotSaved()
                view?.showLoadingTickets()
                registrationInProgress = false
            }
            e.errorList.contains(FGErrorCode.EMAIL_TAKEN) -> {
                view?.hideProgress()
                view?.hideDatePicker()
                analytics.onRegistrationAppError()
            }
            e.errorList.contains(FGErrorCode.SURNAME_NOT_VALID) -> {
                view?.setAdultCount(FGErrorCode.SURNAME_NOT_VALID.descriptionResource)
                view?.hideDatePicker()
                analytics.onRegistrationAppError()
            }
            e.errorList.contains(FGErrorCode.MOBILE_NOT_VALID) -> {
                view?.setTravelClass(FGErrorCode.MOBILE_NOT_VALID.descriptionResource)
                view?.hideDatePicker()
                analytics.onRegistrationAppError()
            }
            e.errorList.contains(FGErrorCode.FIRST_NAME_NOT_VALID) -> {
                view?.setPassengerType(FGErrorCode.FIRST_NAME_NOT_VALID.descriptionResource)
                view?.hideDatePicker()
                analytics.onRegistrationAppError()
            }
            e.errorList.contains(FGErrorCode.SAME_AS_EMAIL) -> {
                view?.setPassengerCount(FGErrorCode.SAME_AS_EMAIL.descriptionResource)
                view?.hideDatePicker()
                analytics.onRegistrationAppError()
            }
            else -> {
                view?.showApiErrors(e.errorList)
                analytics.onRegistrationAppError()
            }
        }
    }

    private fun validateEmails(email: String, confirmEmail: String): Boolean {
        val validationsResult = rulesProvider.getRelaxedEmailPattern()
        // All five checks run so every problem is reported at once. The mismatch is reported only
        // when both addresses fit the pattern, so it never appears alongside a format error.
        // Format problems are reported only for non-empty fields, because empty fields have their
        // own calls.
        return listOf(
            (email == confirmEmail).also {
                if (!it && matchesPattern(email, validationsResult) && matchesPattern(confirmEmail, validationsResult)) {
                    view?.showNoResults()
                }
            },
            email.isNotEmpty().also { if (!it) view?.dismissDialog() },
            confirmEmail.isNotEmpty().also { if (!it) view?.hideSearchResults() },
            matchesPattern(email, validationsResult).also {
                if (!it && email.isNotEmpty()) {
                    view?.showWarningBanner()
                }
            },
            matchesPattern(confirmEmail, validationsResult).also {
                if (!it && confirmEmail.isNotEmpty()) {
                    view?.dismissLogin()
                }
            }
        ).all { it }
    }

    private fun observeRegistration(response: RegisterResponse) {
        // With the GarvoRia toggle on, success is shown only after fetchCustomerDetails succeeds.
        // Its failures are routed like handleError, but unknown errors get showGenericError's
        // default message.
        if (!featureToggle.isGarvoRiaEnabled()) {
            handleRegistrationSuccess(response)
        } else {
            dao.fetchCustomerDetails {
                when (it) {
                    is Result.Failure -> {
                        val error = it.error
                        view?.finishScreen()
                        when (error) {
                            is UserFriendlyException -> showUserFriendlyError(error)
                            is FGErrorCodeException -> forwardErrorCode(error)
                            is UncategorisedErrorException -> view?.showErrors(error.errors)
                            else -> showGenericError()
                        }
                    }
                    is Result.Success -> {
                        handleRegistrationSuccess(response)
                    }
                }
            }
        }
    }

    private fun extractValidName(name: String): String {
        val regex = rulesProvider.getNamePattern().matcher(name)
        // Returns the first part of the name that matches the pattern, or an empty string when
        // there is none.
        return if (regex.find()) regex.group() else ""
    }

    private fun handleRegistrationSuccess(response: RegisterResponse) {
        view?.finishScreen()
        val hasErrors = response.errorList.isNotEmpty()
        // Only the first error is passed on. With an empty list, a default RegisterError is sent
        // with hasErrors false.
        val error = response.errorList.getOrElse(0) { RegisterError() }
        view?.showJourneyOptions(hasErrors, error)
    }

    private fun handleError(e: Throwable) {
        when (e) {
            is UserFriendlyException -> showUserFriendlyError(e)
            is FGErrorCodeException -> forwardErrorCode(e)
            is UncategorisedErrorException -> view?.showErrors(e.errors)
            else -> showGenericError(ErrorMessages.genericError)
        }
    }

    private fun handleRegisterResponse(
        response: RegisterResponse,
        hasMobileNumber: Boolean,
        hasNectarCard: Boolean,
        hasDateOfBirth: Boolean
    ) {
        // Cleared before observeRegistration, so later setReturnJourney calls are ignored even
        // while customer details are still being fetched.
        registrationInProgress = false
        val error = response.errorList.getOrElse(0) { RegisterError() }
        observeRegistration(response)
        // Runs whether or not the customer-details step succeeds, so success analytics do not
        // depend on it.
        trackRegistrationEvents(
            hasNectarCard,
            hasMobileNumber,
            error.title == FGErrorCode.NECTAR_0001.errorCode,
            hasDateOfBirth
        )
    }

    private fun trackRegistrationEvents(
        hasNectarCard: Boolean,
        hasMobileNumber: Boolean,
        registeredNectarCard: Boolean,
        hasDateOfBirth: Boolean
    ) {
        analytics.onRegistrationSuccess()
        if (hasMobileNumber) analytics.onMobileNumberAdded()
        else analytics.onMobileNumberNotAdded()
        if (hasDateOfBirth) analytics.onDateOfBirthAdded()
        else analytics.onDateOfBirthNotAdded()
        // Card events are sent only in remote-config mode. A card that was supplied but returned
        // that error counts as failed, not added.
        if (remoteConfigEnabled) {
            if (hasNectarCard) {
                if (registeredNectarCard) {
                    analytics.onNectarCardFailed()
                } else {
                    analytics.onNectarCardAdded()
                }
            } else {
                analytics.onNectarCardNotAdded()
            }
        }
    }
}
