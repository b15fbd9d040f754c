package app.auth

import app.reporting.CrashReporter
import javax.inject.Inject

/**
 * Records what became of a refused (401) request in the crash reporter's log: TokenAuthenticator
 * reports through the ViewContract calls.
 */
class AuthAnalyticsTracker @Inject constructor(private val crashReporter: CrashReporter) : ViewContract {

    /** The session could not be kept: the customer is logged out. */
    override fun onLoggedOut() = crashReporter.log("auth: session ended, logged out")

    /** The request was sent again with the token another call had stored. */
    override fun onRetriedWithStoredToken() = crashReporter.log("auth: retried with the stored token")

    /** The backend sent a new token and the request was sent again with it. */
    override fun onTokenRefreshed() = crashReporter.log("auth: token refreshed")

    /** The refused request carried no session token. */
    override fun onNoSessionToken() = crashReporter.log("auth: no session token on the request")
}
