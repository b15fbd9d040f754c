/*
 * Sends login screen activity to two places: AnalyticsTracker events built by the private
 * trackEvent helper, and ApptentiveClient engagements for opening the screen and dismissing an
 * error. Both Context-taking methods return without recording anything when the context is null.
 * No state is kept beyond the two injected clients.
 */
package app.analytics.tracking

import android.content.Context
import app.analytics.event.AnalyticsEvent
import app.analytics6.AnalyticsTracker
import app.analytics.event.ScreenViewEvent
import app.feedback.ApptentiveClient
import app.home.HomeActions

/**
 * Implements HomeActions as the login screen's tracking hooks; each override records the event it
 * is named after.
 */
class LoginAnalyticsTracker(
    private val mAnalytics: AnalyticsTracker,
    private val apptentive: ApptentiveClient
) : HomeActions {

    /**
     * Every Login event passes through here, which keeps the category fixed to "Login" for all of
     * them.
     */
    private fun trackEvent(action: String, label: String) {
        val event = AnalyticsEvent.builder()
            .category("Login")
            .action(action)
            .label(label)
            .build()
        mAnalytics.trackEvent(event)
    }

    public override fun trackGeneralError(error: String?) {
        // A string template prints a null error as the text "null", so the label still gets sent.
        trackEvent("Login general error occurred", "Login general error message: $error")
    }

    public override fun trackScreen() {
        mAnalytics.trackScreenView(
            ScreenViewEvent.builder().screenName("M_tickets_rail_login_modal_screen").build()
        )
    }

    public override fun trackErrorDismissed(context: Context?) {
        // The elvis return exits before engage, so a null context records nothing.
        apptentive.engage(context ?: return, "loginErrorDismissed")
    }

    public override fun trackForgotPasswordClick() {
        trackEvent("Forgot_password_in_log_in_screen", "Click to forgot password in login page)")
    }

    public override fun trackRegisterClick() {
        trackEvent("Register_here_in_log_in_screen", "Button to navigate to registration from login page)")
    }

    public override fun trackAccountLockedError() {
        // Reports the account-locked error; trackInvalidCredentialsError reports invalid credentials
        // under the same action.
        trackEvent("Login error occurred", "Login account locked error")
    }

    public override fun trackLoginOpened(context: Context?) {
        apptentive.engage(context ?: return, "loginOpened")
    }

    public override fun trackSignInClick(successful: Boolean) {
        // Both outcomes share one action, so the label is the only field that tells success from
        // failure.
        val label = if (successful) {
            "Button to sign in from login screen when users enter their e-mail and password (only successful log ins)"
        } else {
            "Button to sign in from login screen when email and password info are not valid"
        }
        trackEvent("Sign-in_in_log_in_screen", label)
    }

    public override fun trackInvalidCredentialsError() {
        trackEvent("Login error occurred", "Login invalid credentials error")
    }
}
