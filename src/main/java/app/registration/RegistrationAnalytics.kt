/*
 * Declares the events the registration flow reports: screen views, validation failures, opt-in
 * choices and outcomes. All take no arguments except onMarketingOptedIn, which takes an
 * identifier, and onRegistrationOpened.
 */
package app.registration

import android.content.Context

/** The registration form's analytics events. */
interface RegistrationAnalytics {
    fun trackScreen()
    fun onNectarCardNotAdded()
    fun onNectarCardAdded()
    fun onMarketingOptedIn(marketingIdentifier: String)
    fun onEmptyTitle()
    fun onTermsClicked()
    fun onPrivacyPolicyClicked()
    fun onRegistrationSuccess()
    fun onInvalidPassword()
    fun onInvalidEmail()
    fun onMobileNumberAdded()
    fun onEmptyFirstName()
    fun onInvalidLastNameCharacter()
    fun onDateOfBirthNotAdded()
    fun onInvalidNectarCard()
    fun onRegistrationNetworkError()
    /**
     * The Context may be null, so implementations must cope with the opening being reported
     * without one.
     */
    fun onRegistrationOpened(context: Context?)
    fun onMarketingNotSaved()
    fun onNectarCardFailed()
    fun onMarketingOptedOut()
    fun onEmptyLastName()
    fun onMobileNumberNotAdded()
    fun onDateOfBirthAdded()
    fun onInvalidFirstNameCharacter()
    fun onInvalidFirstLastNameCharacter()
    fun onRegistrationAppError()
    fun onInvalidFirstFirstNameCharacter()
    fun onLoginFailedAfterRegistration()
}
