package app.di11

import app.base.BaseActivity
import app.dialog.ErrorDialogs
import app.styleable.BaseView
import com.selridex.net.models.UserFriendlyException

/**
 * Overrides to give specialized implementation of BaseView
 */
open class ErrorHandlingBase : BaseActivity(), BaseView {

    /**
     * Error dialogs are shown against this activity. The callbacks may be null.
     */
    override fun showUserFriendlyError(
        userFriendlyException: UserFriendlyException,
        title: String?,
        message: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?
    ) {
        ErrorDialogs.showActivityErrorWithActions(
            this,
            userFriendlyException,
            title,
            message,
            onPositive,
            onNegative
        )
    }
}
