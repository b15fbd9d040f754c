package com.selridex.myaccount.addrailcardmodule

import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UserFriendlyException
import app.injection2.Result
import garvoria.GarvoRiaView
import app.prilalor.GarvoRiaListResposne as GarvoriaListResponse

/**
 * Shows the result of the call on the view.
 * This function wont retry
 */
internal class GarvoRiaListNoRetryCallback(private val view: GarvoRiaView): Function1<Result<*>, Unit> {

    /**
     * This callback does not call hideLoading, matching loadGarvoRiaList, which never shows
     * loading.
     */
    override operator fun invoke(result: Result<*>) {
        when (result) {
            is Result.Success -> {
                result.value?.let {
                    view.showGarvoRiaList(it as GarvoriaListResponse)
                } ?: println("Unable to cast result.value to DeviceRegisterResponse")
            }
            is Result.Failure -> {
                when (result.error) {
                    is UserFriendlyException -> {
                        // An error code string containing USER_NOT_LOGGED_IN shows session expiry.
                        // Other UserFriendlyException errors are shown directly.
                        if(result.error.errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)){
                            view.showSessionExpired(result.error)
                        }else{
                            view.showError(result.error)
                        }
                    }
                    else -> {
                        // A first error titled "401" shows session expiry. The cast and !! throw
                        // on a non-FGErrorCode item or a null title.
                        if (result.error is FGErrorCodeException && !result.error.errorList.isEmpty() && (result.error.errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                            view.showSessionExpired(result.error)
                        }else if(result.error is FGErrorCodeException && !result.error.errorList.isEmpty()) {
                            // The session expiry check scans the whole list, not just the first
                            // item.
                            if(result.error.errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                view.showSessionExpired(result.error)
                            }else{
                                view.showErrorList(result.error.errorList)
                            }
                        } else {
                            // Errors with no list are shown, and no device link request follows.
                            view.showError(result.error)
                        }
                    }
                }
            }
        }
    }
}
