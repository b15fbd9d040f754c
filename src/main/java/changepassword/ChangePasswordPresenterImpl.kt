/*
 * Sends the password change through CustomerSessionApi.updatePassword and maps its result onto
 * ChangePasswordView calls. The view sits in a nullable field that the fragment sets while it is
 * started; submit, cancel and close do nothing while it is null. Each request's callback keeps the
 * view that was attached when the request was sent, hides progress first, then routes success or
 * the kind of failure to the matching view method.
 */
package changepassword

import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UserFriendlyException
import app.styleable.BasePresenter
import app.injection2.Result
import myaccount.dao.CustomerSessionApi

class ChangePasswordPresenterImpl(
    private val dao: CustomerSessionApi,
) : BasePresenter<ChangePasswordView>(), ChangePasswordPresenter {

    private var view: ChangePasswordView? = null

    fun getAttachedView() = view

    override fun setAttachedView(view: ChangePasswordView?) {
        this.view = view
    }

    override fun submitPasswordChange(
        currentPassword: String,
        newPassword: String,
        confirmNewPassword: String,
    ) {
        // The view captured here, not the current field, receives the result, so a callback that
        // arrives after detach still reports to it.
        view?.also { v ->
            v.showProgress()
            dao.updatePassword(currentPassword, newPassword, confirmNewPassword, ResultCallback(v))
        }
    }

    override fun cancel() {
        getAttachedView()?.navigateBack()
    }

    override fun close() {
        getAttachedView()?.closeScreen()
    }

    private class ResultCallback(private val view: ChangePasswordView) :
        (Result<Unit>) -> Unit {
        override fun invoke(result: Result<Unit>) {
            view.hideProgress()
            if (result is Result.Success) {
                view.showSuccess()
            } else if (result is Result.Failure) {
                val exception = result.error
                when (exception) {
                    is UserFriendlyException -> {
                        // A case-sensitive substring match of the not-logged-in code inside the
                        // exception's error code string.
                        if (exception.errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode, false)) {
                            view.showNotLoggedIn(exception)
                        } else {
                            view.showError(exception)
                        }
                    }
                    is FGErrorCodeException -> {
                        // A non-empty list leads either to the not-logged-in path or to a per-code
                        // list, and the return skips the generic showError, which is reached here
                        // only for an empty list.
                        with(exception.errorList) {
                            if (!isEmpty()) {
                                if (contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                    view.showNotLoggedIn(exception)
                                } else {
                                    view.showErrors(this)
                                }
                                return
                            }
                        }
                        view.showError(exception)
                    }
                    else -> view.showError(exception)
                }
            }
        }
    }
}
