package app.styleable

import androidx.lifecycle.LifecycleCoroutineScope
import com.selridex.net.models.UserFriendlyException

/**
 * What every screen (activity or fragment) offers its presenter: showing an error the user can
 * act on, and the scope that lives as long as the screen.
 */
interface BaseView {

    fun showUserFriendlyError(
        userFriendlyException: UserFriendlyException,
        title: String?,
        message: String?,
        positiveOnClick: (() -> Unit)?,
        negativeOnClick: (() -> Unit)?
    )

    fun getCoroutineScope(): LifecycleCoroutineScope

    /** The error with its own title and message and a plain dismiss. */
    fun showUserFriendlyError(userFriendlyException: UserFriendlyException) =
        showUserFriendlyError(userFriendlyException, null, null, null, null)
}
