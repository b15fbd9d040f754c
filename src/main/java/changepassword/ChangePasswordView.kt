package changepassword

import com.selridex.net.models.FGErrorCode

/** The change password screen, as its presenter drives it. */
interface ChangePasswordView {
    fun showProgress()
    fun hideProgress()
    fun navigateBack()
    fun closeScreen()
    fun showNotLoggedIn(exception: Exception)
    fun showError(exception: Throwable)
    fun showErrors(errors: List<FGErrorCode>)
    fun showSuccess()
}
