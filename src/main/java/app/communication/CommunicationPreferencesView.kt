/*
 * Commands a presenter sends to the communication preferences screen: loading state, dialogs,
 * opening URLs, loading page content, running the page's submit and reporting saved or cancelled
 * outcomes.
 */
package app.communication

import app.styleable.BaseView
import com.selridex.net.models.UserFriendlyException

interface CommunicationPreferencesView: BaseView {
    fun hideLoading()
    /**
     * With the defaults, the dialog has only an OK button and both actions do nothing.
     */
    fun showDialog(titleRes: Int,
                   messageRes: Int,
                   positiveButtonRes: Int,
                   tryAgainListener: () -> Unit = {},
                   showCancelButton: Boolean = false,
                   cancelListener: () -> Unit = {})

    fun openUrl(url: String)
    fun showInfoDialog(action: () -> Unit)
    fun notifySaved()
    fun notifyCancelled()
    fun loadScript(jsScript: String)
    fun submitForm()
    fun showSubmitButton()
    fun showLoading()
    /** The error's own text with a try-again button (titled tryAgainText) and a cancel button. */
    fun showFriendlyErrorDialog(e: UserFriendlyException, tryAgainText: String, tryAgainListener: () -> Unit, cancelListener: () -> Unit)
}
