package app.analytics.tracking

import android.content.Context
import app.analytics.event.AnalyticsEvent
import app.analytics6.AnalyticsTracker
import app.analytics.event.ScreenViewEvent
import app.feedback.ApptentiveClient
import app.home.HomeActions

/**
 * Implements HomeActions but reuses its callbacks as login tracking hooks, so each override's
 * event is set by its body, not by its name.
 */
class LoginAnalyticsTracker(
    private val mAnalytics: AnalyticsTracker,
    private val apptentive: ApptentiveClient
) : HomeActions {

    private fun trackEvent(action: String, label: String) {
        val event = AnalyticsEvent.builder()
            .category("Login")
            .action(action)
            .label(label)
            .build()
        mAnalytics.trackEvent(event)
    }

    public override fun showError(error: String?) {
        // A null error is interpolated as the text "null" in the label.
        trackEvent("Login general error occurred", "Login general error message: $error")
    }

    public override fun trackScreen() {
        mAnalytics.trackScreenView(
            ScreenViewEvent.builder().screenName("M_tickets_rail_login_modal_screen").build()
        )
    }

    public override fun initViews(context: Context?) {
        // Sends an Apptentive event rather than an analytics event.
        apptentive.engage(context ?: return, "loginErrorDismissed")
    }

    public override fun showLoading() {
        // Records a forgot-password click despite the method name.
        trackEvent("Forgot_password_in_log_in_screen", "Click to forgot password in login page)")
    }

    public override fun hideLoading() {
        // Records a navigate-to-registration click despite the method name.
        trackEvent("Register_here_in_log_in_screen", "Button to navigate to registration from login page)")
    }

    public override fun refresh() {
        // Reports the account-locked error; reload reports invalid credentials under the same
        // action.
        trackEvent("Login error occurred", "Login account locked error")
    }

    public override fun setUpNavigation(context: Context?) {
        apptentive.engage(context ?: return, "loginOpened")
    }

    public override fun setEnabled(enabled: Boolean) {
        // true marks a successful sign-in, false an invalid email or password attempt.
        val label = if (enabled) {
            "Button to sign in from login screen when users enter their e-mail and password (only successful log ins)"
        } else {
            "Button to sign in from login screen when email and password info are not valid"
        }
        trackEvent("Sign-in_in_log_in_screen", label)
    }

    public override fun reload() {
        trackEvent("Login error occurred", "Login invalid credentials error")
    }
}
