/*
 * Account and session data layer that forwards account requests to TicketApi calls and keeps login
 * state in SecureStorageManager. After a successful login or registration, storeLoginSession
 * writes the tokens and email and then hands the access token to CustomerSession. The logout path,
 * which runs inside fetchSavedCards, wipes storage, the session, analytics and customer details,
 * then runs the post-logout callbacks. The isPicoEnabled flag decides whether the last login email
 * is kept and whether the wallet database is cleared. isLoggedIn and observeSessionState both read
 * their state from secure storage.
 */
package myaccount.dao

import analytics.AnalyticsManager
import app.account.models.CustomerDetails
import app.account.models.EnhancedRegistrationResponse
import app.auth.ClaimException
import app.injection2.FeatureFlags
import app.injection2.Result
import app.reporting.ReportListener
import app.session.CustomerSession
import com.selridex.app.persistence.SecureStorageManager
import credentials.CommunicationPreferencesWidget
import credentials.Credentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import wallet.usecase.ClearDatabaseUseCase

/**
 *To store the customer details
 */
class MyAccountDao(
    private val network: TicketApi,
    private val secureStorage: SecureStorageManager,
    private val analyticsManager: AnalyticsManager,
    private val cookieHelper: ClaimException,
    private val postLoginActions: Set<RefreshCallback>,
    private val postLogoutActions: Set<LogoutCallback>,
    private val featureToggleProvider: FeatureFlags,
    private val authDao: CustomerSession,
    private val tealiumAnalytics: ReportListener
) : CustomerSessionApi, KoinComponent {

    /**
     * Injected lazily through Koin and used only by clearWalletDb.
     */
    private val authService: ClearDatabaseUseCase by inject()

    override val customerId: String?
        get() = secureStorage.customerId

    override val loginEmail: String?
        get() = secureStorage.loginEmail

    /**
     * Reads and writes the flag directly in secure storage with no local copy, so every access
     * reflects the stored value.
     */
    override var isEnhancedTokenMigrated: Boolean
        get() = secureStorage.isEnhancedTokenMigrated
        set(migrated) {
            secureStorage.isEnhancedTokenMigrated = migrated
        }

    /**
     * True only when an auth token exists and the login email is neither null nor blank; a stored
     * token with email "  " still counts as logged out.
     */
    override fun isLoggedIn() = !(
        secureStorage.userAuthToken == null || secureStorage.loginEmail.isNullOrBlank()
        )

    /**
     * Runs only from the completion of the network call in fetchSavedCards, and it covers every
     * stored session item, customer details included.
     */
    private fun clearSession() {
        secureStorage.removeUserAuthToken()
        secureStorage.removeRefreshToken()
        secureStorage.removeCustomerKey()
        secureStorage.removeLoginEmail()
        secureStorage.removeWallet()

        // With Pico enabled, the last login email and the wallet database survive logout, so the
        // different-user check in fetchTicketDetails has nothing to compare against.
        if (!featureToggleProvider.isPicoEnabled) {
            secureStorage.removeLastLoginEmail()
            clearWalletDb()
        }

        authDao.clearSession()
        analyticsManager.reset()

        clearCustomerDetails()
    }

    /**
     * Called on successful login and registration; it overwrites any tokens and email already
     * stored.
     */
    private fun storeLoginSession(credentials: Credentials, email: String) {
        secureStorage.userAuthToken = credentials.token
        secureStorage.refreshToken = credentials.refreshToken
        secureStorage.customerKey = credentials.customerKey
        secureStorage.loginEmail = email

        // lastLoginEmail is written only here and only with Pico disabled; fetchTicketDetails
        // compares against it on the next login.
        if (!featureToggleProvider.isPicoEnabled) secureStorage.lastLoginEmail = email

        cookieHelper.clearCookies()
        analyticsManager.reset()

        // The token goes to CustomerSession only after every storage write is done.
        authDao.setAccessToken(credentials.token)
    }

    override fun fetchTicketDetails(
        email: String,
        password: String,
        onCompletion: (Result<*>) -> Unit
    ) {
        // Login flow where failures are passed on untouched and nothing is stored.
        network.fetchBookingDetails(email, password) { result ->
            when (result) {
                is Result.Success -> {
                    // Clear the wallet database when a different user logs in
                    if (!featureToggleProvider.isPicoEnabled && secureStorage.lastLoginEmail != email) clearWalletDb()

                    // This must run after the email comparison above, because it overwrites
                    // lastLoginEmail. For example, last "a@x" and new "b@x" clears the wallet;
                    // with no previous email, null differs from any email and also clears it.
                    storeLoginSession(result.value, email)
                    tealiumAnalytics.onDetail(email, "user_login")
                    onCompletion(result)
                }
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun updateSavedCard(id: String, token: String, onCompletion: (Result<*>) -> Unit) {
        network.fetchReservation(token, id) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    /**
     * Always sends the fixed first argument "FAN" and the token turned into a string.
     */
    override fun deleteSavedCard(outhken: String, onCompletion: (Result<*>) -> Unit) {
        network.fetchPassengerInfo("FAN", "$outhken") { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun fetchTicketStatus(
        token: String?,
        deviceToken: String,
        onCompletion: (Result<EnhancedRegistrationResponse>) -> Unit
    ) {
        // A signed string is stored only when the response reports success and carries a non-null
        // token. A failure, or success=false, stores nothing, but the original result is still
        // passed to onCompletion.
        network.fetchSeatMap(token, deviceToken) { result ->
            when (result) {
                is Result.Success -> {
                    if (result.value.success) {
                        result.value.token?.let {
                            secureStorage.setSignedString(it)
                        }
                    }
                }
                is Result.Failure -> Unit
            }

            onCompletion(result)
        }
    }

    /**
     * On success the customer id is stored and returned. On failure onCompletion gets null and the
     * stored id is left as it was.
     */
    override fun fetchStoredToken(onCompletion: (String?) -> Unit) {
        network.fetchTicketList { result ->
            if (result is Result.Success) {
                secureStorage.customerId = result.value.settings.customerId
                onCompletion(result.value.settings.customerId)
            } else {
                onCompletion(null)
            }
        }
    }

    override fun fetchSavedCards(onCompletion: (Result<*>) -> Unit) {
        // Under Pico the refresh token is sent; otherwise a logout analytics event fires and the
        // auth token is sent.
        val authToken = if (featureToggleProvider.isPicoEnabled) {
            secureStorage.refreshToken
        } else {
            tealiumAnalytics.onWarning("user_logout")
            secureStorage.userAuthToken
        }

        // If the chosen token is null, no request is made and onCompletion is never called.
        authToken?.let { token ->
            network.fetchPromotion(token) {
                // The network result is ignored, so the session is cleared and Success(true) is
                // reported even if the call failed.
                clearSession()
                onCompletion(Result.Success(true))

                // Post-logout callbacks run after onCompletion, so the caller is notified before
                // they execute.
                postLogoutActions.forEach {
                    it.execute()
                }
            }
        }
    }

    override fun fetchCustomerDetails(onCompletion: (Result<CustomerDetails>) -> Unit) {
        // The customer id and names are stored only on success, but onCompletion and the
        // post-login callbacks run on failure too.
        network.fetchTicketList { result ->
            if (result is Result.Success) {
                secureStorage.customerId = result.value.settings.customerId
                secureStorage.customerFirstName = result.value.settings.firstName
                secureStorage.customerLastName = result.value.settings.lastName
            }

            onCompletion(result)

            postLoginActions.forEach {
                it.execute()
            }
        }
    }

    /**
     *To clear the customer details
     */
    override fun clearCustomerDetails() {
        // This also removes the signed string that fetchTicketStatus stores.
        secureStorage.removeCustomerId()
        secureStorage.removeCustomerFirstName()
        secureStorage.removeCustomerLastName()
        secureStorage.removeSignedString()
    }

    private fun clearWalletDb() {
        // runBlocking blocks the calling thread, including the network callback thread when called
        // from fetchTicketDetails, until the database is cleared on Dispatchers.Default.
        runBlocking(Dispatchers.Default) { authService.clearDatabase() }
    }

    override fun cancelBooking(token: String, onCompletion: (Result<*>) -> Unit) {
        network.fetchFareDetails(token) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun refreshSession(onCompletion: (Result<*>) -> Unit) {
        network.fetchStations() { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun observeSessionState(): Flow<Boolean> {
        // Each emission from authDao is replaced by a fresh isLoggedIn() check against secure
        // storage, so the emitted value itself is ignored.
        return authDao.observeLoggedIn().map { isLoggedIn() }
    }

    override fun fetchReceipt(from: String, onCompletion: (Result<*>) -> Unit) {
        network.fetchRefundOptions(from) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun fetchPassengerList(onCompletion: (Result<List<Triple<Int, String, String>>>) -> Unit) {
        // The callback is handed straight to the network call with no storage side effects.
        network.fetchJourneyList(onCompletion)
    }

    override fun fetchLoyaltyDetails(onCompletion: (Result<CommunicationPreferencesWidget>) -> Unit) {
        network.fetchOffers(onCompletion)
    }

    override fun updateMarketingConsent(preference: Boolean, cardNumber: String, onCompletion: (Result<Unit>) -> Unit) {
        network.updateNotifications(preference, cardNumber, onCompletion)
    }

    override fun linkAccount(
        token: String,
        outhken: String,
        onCompletion: (Result<*>) -> Unit
    ) {
        println("methodcalledere")
        network.fetchTicketPdf(token, outhken) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun submitBooking(title: String, firstName: String, lastName: String, email: String, mobile: String, password: String, nectarCardNumber: String, selectedPreferences: List<Pair<Int, String>>, dateOfBirth: String, onCompletion: (Result<*>) -> Unit) {
        // Registration stores the session from result.value.credentials. Unlike login, it never
        // compares against the last email or clears the wallet database.
        network.submitTicketRequest(title, firstName, lastName, email, mobile, password, nectarCardNumber, selectedPreferences, dateOfBirth) { result ->
            when (result) {
                is Result.Success -> {
                    storeLoginSession(result.value.credentials, email)
                    tealiumAnalytics.onDetail(email, "user_register")
                    onCompletion(result)
                }
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun updatePassword(existingPassword: String, newPassword: String, confirmNewPassword: String, onCompletion: (Result<Unit>) -> Unit) {
            // The result is forwarded as is, and no stored token is touched.
            network.changePassword(existingPassword, newPassword, confirmNewPassword) { result ->
            onCompletion(result)
        }
    }
}
