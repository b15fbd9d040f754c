/*
 * Maps the outcome of a finished request onto a GarvoRiaView. It first hides loading, then hands a
 * non-null success value to onAddCardSuccess as a DeviceRegistration, or sorts a failure into
 * session expiry, an error list or a single error. Nothing is retried, and no state is kept
 * besides the view passed in.
 */
package com.selridex.myaccount.addrailcardmodule

import device.DeviceRegistration
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UserFriendlyException
import app.injection2.Result
import garvoria.GarvoRiaView

/**
 * Shows the result of the call on the view.
 * This function wont retry
 */
internal class AddCardNoRetryCallback(private val view: GarvoRiaView): Function1<Result<*>, Unit> {

    override operator fun invoke(result: Result<*>) {
        view.hideLoading()
        when (result) {
            is Result.Success -> {
                result.value?.let {
                    // The cast throws ClassCastException if a success carries any other type. A
                    // null value only prints a message and leaves the view with nothing shown
                    // after hideLoading.
                    view.onAddCardSuccess(it as DeviceRegistration)
                } ?: println("Unable to cast result.value to DeviceRegisterResponse")
            }
            is Result.Failure -> {
                when (result.error) {
                    is UserFriendlyException -> {
                        // A user-friendly error counts as an expired session when its joined code
                        // string contains the not-logged-in code anywhere. Any other user-friendly
                        // error goes to showError unchanged.
                        if(result.error.errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)){
                            view.showSessionExpired(result.error)
                        }else{
                            view.showError(result.error)
                        }
                    }
                    else -> {
                        // A first error titled "401" shows session expiry. The cast and !! throw
                        // on an unexpected item or a null title.
                        if (result.error is FGErrorCodeException && !result.error.errorList.isEmpty() && (result.error.errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                            view.showSessionExpired(result.error)
                        }else if(result.error is FGErrorCodeException && !result.error.errorList.isEmpty()) {
                            if(result.error.errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                view.showSessionExpired(result.error)
                            }else{
                                view.showErrorList(result.error.errorList)
                            }
                        } else {
                            view.showError(result.error)
                        }
                    }
                }
            }
        }
    }
}
