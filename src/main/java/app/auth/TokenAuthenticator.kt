/*
 * Chooses a RetailHubSession token for retrying a request that OkHttp reports as failing
 * authentication. It compares the token the request sent with the session's stored token and with
 * a new token parsed from the response body. It then retries with one of them, or returns null,
 * and OkHttp then returns the failed response.
 */
package app.auth

import app.reporting.CrashReporter
import app.session.CustomerSession
import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val authDao: CustomerSession,
    private val analytics: ViewContract,
    private val crashReporter: CrashReporter,
) : Authenticator {

    /**
     * Never thrown; it is only passed to the crash reporter to mark a session that could not be
     * refreshed.
     */
    class HardLogoutException :
        Throwable("User has been hard-logged out. It was not possible to retain this user's login session")

    override fun authenticate(route: Route?, response: Response): Request? {
        val responseCookie = readSessionCookie(response)
        val currentCookie = authDao.getAccessToken()
        val refreshedSessionCookie = readRefreshedToken(response)

        val newToken: String? = when {
            responseCookie.isNullOrBlank() -> {
                // The request carried no session token: end the login session
                analytics.onNoSessionToken()
                null
            }
            // If the request sent "a" but the session now holds "b", the retry uses "b"; a null
            // stored token makes newToken null.
            responseCookie != currentCookie -> {
                // The stored token differs from the one sent: retry with the stored one
                analytics.onRetriedWithStoredToken()
                currentCookie
            }
            else -> {
                if (refreshedSessionCookie != null) {
                    // Refreshed token received
                    analytics.onTokenRefreshed()
                    authDao.setAccessToken(refreshedSessionCookie)
                     refreshedSessionCookie
                } else {
                    // No refreshed token in the response: log out
                    val body = response.peekBody(Long.MAX_VALUE).string()
                    // The body is only peeked, so it stays readable, and it is attached to explain
                    // the logout.
                    crashReporter.setCustomKey("ResponseBody", body)
                    crashReporter.recordException(HardLogoutException())
                    analytics.onLoggedOut()
                    authDao.clearSession()
                    null
                }
            }
        }

        // No token => remove the session header
        return when {
            // header replaces any existing RetailHubSession value instead of adding a second one.
            newToken != null ->
                response.request.newBuilder()
                    .header("RetailHubSession", newToken).build()

            else ->
                if (responseCookie.isNullOrBlank()) {
                    // No session header on the request, nothing to remove
                    null
                } else
                    response.request.newBuilder().removeHeader("RetailHubSession").build()
        }
    }

    /**
     * Yields null for a blank body or for JSON that Gson rejects with JsonSyntaxException; other
     * exceptions propagate to authenticate.
     */
    private fun parseRefreshResponse(response: Response) = response.peekBody(Long.MAX_VALUE).run {
        string()?.takeIf { string -> string.isNotBlank() }?.let { string ->
            try {
                Gson().fromJson(string, BaseRefreshResponse::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
    }

    private fun readSessionCookie(response: Response) =
            response.request.header("RetailHubSession")


    private fun readRefreshedToken(response: Response) =
            parseRefreshResponse(response)?.newToken

}
