/*
 * Actions the preferences screen forwards, plus attachment to its CommunicationPreferencesView.
 */
package app.communication

import app.styleable.MvpView

interface CommunicationPreferencesPresenter: MvpView<CommunicationPreferencesView> {
    fun submit()
    fun navigateBack()
    fun shouldOverrideUrl(url: String): Boolean
    fun onBackRequested()
    fun onRetry()
}
