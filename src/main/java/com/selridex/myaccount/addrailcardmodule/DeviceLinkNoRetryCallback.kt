/*
 * Routes the outcome of a device link request to a GarvoRiaView. It hides loading first, then
 * passes a non-null success value to onDeviceLinkSuccess as an OauthLinkResult, or sorts a failure
 * into session expiry, an error list or a single error. It keeps no state besides the view and
 * never sends the request again.
 */
package com.selridex.myaccount.addrailcardmodule

import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UserFriendlyException
import oauth.OauthLinkResult
import app.injection2.Result
import garvoria.GarvoRiaView

/**
 * Shows the result of the call on the view.
 * This function wont retry
 */
internal class DeviceLinkNoRetryCallback(private val view: GarvoRiaView): Function1<Result<*>, Unit> {

    override operator fun invoke(result: Result<*>) {
        view.hideLoading()
        when (result) {
            is Result.Success -> {
                result.value?.let {
                    println("datavalue"+it)
                    // A success value of another type makes this cast throw. A null value only
                    // prints, so the view gets no success call.
                    view.onDeviceLinkSuccess(it as OauthLinkResult)
                } ?: println("Unable to cast result.value to DeviceRegisterResponse")
            }
            is Result.Failure -> {
                when (result.error) {
                    is UserFriendlyException -> {
                        if(result.error.errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)){
                            view.showSessionExpired(result.error)
                        }else{
                            view.showError(result.error)
                        }
                    }
                    else -> {
                        // A first error titled "401" shows session expiry. The !! throws if the
                        // title is null.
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
