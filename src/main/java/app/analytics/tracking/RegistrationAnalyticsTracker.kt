/*
 * Turns registration flow outcomes into analytics: most overrides call trackEvent, which builds an
 * event in the "Registration" category. Validation problems all share the action "Validation
 * error" and differ only by label, and the two registration failures share "Registration Failed"
 * in the same way. trackScreen sends two screen views per call, and onRegistrationOpened engages
 * Apptentive only when it has a context. No state is kept beyond the two clients.
 */
package app.analytics.tracking

import android.content.Context
import app.analytics.event.AnalyticsEvent
import app.analytics6.AnalyticsTracker
import app.analytics.event.ScreenViewEvent
import app.feedback.ApptentiveClient
import app.registration.RegistrationAnalytics

class RegistrationAnalyticsTracker(
    private val mAnalytics: AnalyticsTracker,
    private val apptentive: ApptentiveClient
) : RegistrationAnalytics {

    /**
     * Fixes the category so every event from this class reports under "Registration".
     */
    private fun trackEvent(action: String, label: String) {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Registration")
                .action(action)
                .label(label)
                .build()
        )
    }

    override fun trackScreen() {
        // Each call records two screen views, first under this name and then under "Registration";
        // removing either drops that name from the reports.
        mAnalytics.trackScreenView(ScreenViewEvent.builder().screenName("registration_screenview").build())
        mAnalytics.trackScreenView(ScreenViewEvent.builder().screenName("Registration").build())
    }

    override fun onNectarCardNotAdded() {
        trackEvent("Nectar card not added", "Nectar card not added during registration")
    }

    override fun onNectarCardAdded() {
        trackEvent("Nectar card added", "Nectar card added during registration")
    }

    override fun onMarketingOptedIn(marketingIdentifier: String) {
        // The label is the caller's marketingIdentifier unchanged, so unlike the fixed labels here
        // it can differ from call to call.
        trackEvent("Marketing preferences opted in", marketingIdentifier)
    }

    override fun onEmptyTitle() {
        // One of several "Validation error" events; reports must split them by label, for example
        // "Empty title" versus "Invalid password".
        trackEvent("Validation error", "Empty title")
    }

    override fun onTermsClicked() {
        trackEvent("Terms and conditions clicked", "Terms and conditions link clicked")
    }

    override fun onPrivacyPolicyClicked() {
        trackEvent("Privacy policy clicked", "Privacy policy link clicked")
    }

    override fun onRegistrationSuccess() {
        trackEvent("Registration success", "Registration successfully completed")
    }

    override fun onInvalidPassword() {
        trackEvent("Validation error", "Invalid password")
    }

    override fun onInvalidEmail() {
        trackEvent("Validation error", "Invalid email address")
    }

    override fun onMobileNumberAdded() {
        trackEvent("Mobile number added", "Mobile number added during registration")
    }

    override fun onEmptyFirstName() {
        trackEvent("Validation error", "Empty First Name")
    }

    override fun onInvalidLastNameCharacter() {
        trackEvent("Validation error", "Invalid character Last Name")
    }

    override fun onDateOfBirthNotAdded() {
        trackEvent("Date Of Birth not added", "Date of birth not added during registration")
    }

    override fun onInvalidNectarCard() {
        trackEvent("Validation error", "Invalid nectar card")
    }

    override fun onRegistrationNetworkError() {
        // Shares its action with onRegistrationAppError; the label tells a network error from an
        // application error.
        trackEvent("Registration Failed", "Registration failed due to a network error")
    }

    override fun onRegistrationOpened(context: Context?) {
        // let skips engage when context is null, so nothing is recorded then.
        context?.let { apptentive.engage(it, "registrationOpened") }
    }

    override fun onMarketingNotSaved() {
        trackEvent("Marketing preferences not saved", "Marketing preferences could not be saved due to a network error")
    }

    override fun onNectarCardFailed() {
        trackEvent("Nectar card failed", "Nectar card failed to add during registration")
    }

    override fun onMarketingOptedOut() {
        trackEvent("Marketing preferences opted out", "Marketing preferences opted out")
    }

    override fun onEmptyLastName() {
        trackEvent("Validation error", "Empty Last Name")
    }

    override fun onMobileNumberNotAdded() {
        trackEvent("Mobile number not added", "Mobile number not added during registration")
    }

    override fun onDateOfBirthAdded() {
        trackEvent("Date Of Birth added", "Date of birth added during registration")
    }

    override fun onInvalidFirstNameCharacter() {
        trackEvent("Validation error", "Invalid character First Name")
    }

    override fun onInvalidFirstLastNameCharacter() {
        // Reports a bad first character of the last name, while onInvalidLastNameCharacter reports
        // a bad character anywhere in it; only the label tells them apart.
        trackEvent("Validation error", "Invalid first character Last Name")
    }

    override fun onRegistrationAppError() {
        trackEvent("Registration Failed", "Registration failed due to an application error")
    }

    override fun onInvalidFirstFirstNameCharacter() {
        trackEvent("Validation error", "Invalid first character First Name")
    }

    override fun onLoginFailedAfterRegistration() {
        // The action reads "Login Failed", but the event is still filed under the Registration
        // category.
        trackEvent("Login Failed", "Registration succeeded but user needs to manually log in due to a network error")
    }
}
