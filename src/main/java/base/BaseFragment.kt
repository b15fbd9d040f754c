package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.dialog.ErrorDialogs
import app.styleable.BaseView
import com.selridex.net.models.UserFriendlyException

/**
 * Base of the My Account screens (sign in, register, the tabs holding them, change password,
 * messages). The host asks [isBackEnabled] before it lets the back key leave the screen.
 */
abstract class BaseFragment : Fragment(), BaseView {

    open fun isBackEnabled(): Boolean = false

    override fun showUserFriendlyError(
        userFriendlyException: UserFriendlyException,
        title: String?,
        message: String?,
        positiveOnClick: (() -> Unit)?,
        negativeOnClick: (() -> Unit)?
    ) {
        ErrorDialogs.showFragmentErrorWithActions(this, userFriendlyException, title, message, positiveOnClick, negativeOnClick)
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope
}
