package app.di11

import app.ui.BaseActivity
import com.selridex.app.App
import app.dialog.ErrorDialogs
import app.styleable.BaseView
import com.selridex.net.models.UserFriendlyException

/**
 * Overrides to give specialized implementation of BaseView
 */
open class ErrorHandlingBase : BaseActivity(), BaseView {

    /** The base screen's crash reporter, browser launcher and feedback tracking, before onCreate uses them. */
    override fun setupActivityViews() {
        App.getInstance().appComponent.injectGarvoRiaScreen(this)
    }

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
