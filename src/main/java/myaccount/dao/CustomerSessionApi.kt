package myaccount.dao

import app.account.models.CustomerDetails
import app.account.models.EnhancedRegistrationResponse
import app.injection2.Result
import credentials.CommunicationPreferencesWidget
import kotlinx.coroutines.flow.Flow

/**
 * Callback-based session API (MyAccountDao); each result arrives through the given callback.
 */
interface CustomerSessionApi {
    val customerId: String?
    val loginEmail: String?
    var isEnhancedTokenMigrated: Boolean

    fun isLoggedIn(): Boolean

    /** Signs in with email and password, and keeps the session the account service returns. */
    fun fetchTicketDetails(email: String, password: String, onCompletion: (Result<*>) -> Unit)
    fun fetchCustomerDetails(onCompletion: (Result<CustomerDetails>) -> Unit)
    fun fetchPassengerList(onCompletion: (Result<List<Triple<Int, String, String>>>) -> Unit)

    /**
     * Registers an account and signs it in; the preferences pair a custom field id with its value.
     */
    fun submitBooking(title: String, firstName: String, lastName: String, email: String, mobile: String, password: String, nectarCardNumber: String, selectedPreferences: List<Pair<Int, String>>, dateOfBirth: String, onCompletion: (Result<*>) -> Unit)
    fun fetchTicketStatus(token: String?, deviceToken: String, onCompletion: (Result<EnhancedRegistrationResponse>) -> Unit)
    fun cancelBooking(token: String, onCompletion: (Result<*>) -> Unit)
    fun refreshSession(onCompletion: (Result<*>) -> Unit)
    fun fetchLoyaltyDetails(onCompletion: (Result<CommunicationPreferencesWidget>) -> Unit)
    fun updatePassword(existingPassword: String, newPassword: String, confirmNewPassword: String, onCompletion: (Result<Unit>) -> Unit)
    fun updateMarketingConsent(preference: Boolean, cardNumber: String, onCompletion: (Result<Unit>) -> Unit)
    fun fetchReceipt(from: String, onCompletion: (Result<*>) -> Unit)
    fun updateSavedCard(id: String, token: String, onCompletion: (Result<*>) -> Unit)
    fun deleteSavedCard(outhken: String, onCompletion: (Result<*>) -> Unit)

    /** Signs out: ends the session at the account service and clears it on the device. */
    fun fetchSavedCards(onCompletion: (Result<*>) -> Unit)
    fun clearCustomerDetails()
    fun fetchStoredToken(onCompletion: (String?) -> Unit)

    /**
     * Emits session state changes as a Flow of booleans.
     */
    fun observeSessionState(): Flow<Boolean>
    fun linkAccount(token: String, outhken: String, onCompletion: (Result<*>) -> Unit)
}
