/*
 * Reads each customer field from secure storage on every call; the only state held here is the
 * logged-in flag, which setAccessToken and clearSession keep in step with the token.
 */
package app.session

import app.auth.ClaimException
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.net.models.BaseRefreshResponse
import errors.UnauthorisedException
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The signed-in customer's session as secure storage holds it. The access token is the retail
 * session token the interceptors send; a call made through [refreshSession] keeps the new token
 * the backend hands back with its answer.
 */
class CustomerSessionImpl(
    private val secureStorage: SecureStorageManager,
    private val cookies: ClaimException
) : CustomerSession {

    /**
     * Seeded from storage once, at construction.
     */
    private val loggedIn = MutableStateFlow(isUserLoggedIn())

    override fun getCustomerId(): String? = secureStorage.customerId

    override fun getCustomerKey(): String? = secureStorage.customerKey

    override fun getCustomerLastName(): String? = secureStorage.customerLastName

    override fun getLoginEmail(): String? = secureStorage.loginEmail

    /**
     * A null, empty or whitespace-only token counts as logged out.
     */
    override fun isUserLoggedIn(): Boolean = !secureStorage.userAuthToken.isNullOrBlank()

    override fun getAccessToken(): String? = secureStorage.userAuthToken

    override fun setAccessToken(payLoad: String?) {
        secureStorage.userAuthToken = payLoad
        loggedIn.value = isUserLoggedIn()
    }

    override fun getRefreshToken(): String? = secureStorage.refreshToken

    override fun clearSession() {
        secureStorage.removeUserAuthToken()
        secureStorage.removeRefreshToken()
        cookies.clearCookies()
        // Set to false directly rather than re-read from storage.
        loggedIn.value = false
    }

    /**
     * The same value getCustomerKey returns.
     */
    override fun getSessionId(): String? = secureStorage.customerKey

    override fun <T : BaseRefreshResponse> refreshSession(
        ignoreLoggedInCheck: Boolean,
        apiRequest: Function1<in String, out Single<T>>
    ): Single<T> {
        val token = accessToken
        // With ignoreLoggedInCheck true the request still runs, and a null token is passed as an
        // empty string.
        if (token.isNullOrBlank() && !ignoreLoggedInCheck) return Single.error(UnauthorisedException())
        // A non-null newToken is stored through setAccessToken, which also updates the flag;
        // otherwise the stored token stays.
        return apiRequest(token ?: "").map { response ->
            response.newToken?.let { setAccessToken(it) }
            response
        }
    }

    /**
     * New collectors get the current value first, then only changes.
     */
    override fun observeLoggedIn(): Flow<Boolean> = loggedIn
}
