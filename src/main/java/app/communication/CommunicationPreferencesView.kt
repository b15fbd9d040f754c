package app.communication

import app.styleable.BaseView

interface CommunicationPreferencesView: BaseView {
    fun hideLoading()
    /**
     * Defaults let callers leave out actions and cancellation; the dialog is then not cancelable
     * and OK does nothing extra.
     */
    fun showDialog(titleRes: Int,
                   messageRes: Int,
                   positiveButtonRes: Int,
                   okAction: () -> Unit = {},
                   cancelable: Boolean = false,
                   cancelAction: () -> Unit = {})

    fun openUrl(url: String)
    fun showInfoDialog(action: () -> Unit)
    fun notifySaved()
    fun notifyCancelled()
    fun loadScript(jsScript: String)
    /**
     * Runs the submit script inside the embedded page.
     */
    fun submitForm2()
    fun showSubmitButton()
    fun showLoading()
}
