package app.dialog

import com.selridex.net.models.UserFriendlyException

/** A screen that shows an error the user can act on (a neutral and a negative button). */
interface ErrorView {
    fun showError(userFriendlyException: UserFriendlyException,
                  title: String?,
                  message: String?,
                  okAction: (() -> Unit)?,
                  cancelAction: (() -> Unit)?)
}
