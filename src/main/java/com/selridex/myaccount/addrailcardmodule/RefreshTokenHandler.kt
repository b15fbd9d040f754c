/*
 * Handles the result of a token refresh, then replays one pending card operation with the new
 * token. On success it casts the value to RailcardLookupResult and saves the access token in
 * AppPreferences. It then picks a dao call from the type string: "1" links the account, "2"
 * fetches a receipt, "3" deletes a saved card and "4" updates a saved card. Types 1 to 3 hand
 * their results to no-retry callbacks, while type 4 handles its own result inline with the same
 * error mapping used for a failed refresh.
 */
package com.selridex.myaccount.addrailcardmodule

import lookup.RailcardLookupResult
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UserFriendlyException
import app.di7.AppContextHolder
import app.injection2.Result
import garvoria.model.GarvoRiaDetailResponse
import garvoria.GarvoRiaView

/**
 * Two views are involved. Refresh failures go to view, while success paths use presenter.view,
 * which is read when the result arrives.
 */
class RefreshTokenHandler(private val type: String, private val presenter: GarvoRiaPresenter, private val view: GarvoRiaView) :
    (Result<Any?>) -> Unit {


    override fun invoke(result: Result<Any?>) {
        when (result) {
            is Result.Success ->
            {
                val resultData = result.value

            // A success with a null value stores no token and starts no follow-up; it only prints.
            if (resultData != null) {
                // Unchecked cast: a non-null value of any other type throws ClassCastException
                // here.
                val tokenResponse = resultData as RailcardLookupResult
                // The token is saved before the follow-up runs, so it is stored even when
                // presenter.view is null and the follow-up is dropped.
                AppPreferences.getOrCreate(AppContextHolder.appContext).setAccessToken(tokenResponse.data.accessToken.toString())
                // Any type other than "1" to "4" stores the token and does nothing more.
                if (type == "1") {
                    // presenter.view is null when no view is attached, and in that case the
                    // follow-up call is skipped.
                    val garvoRiaView = presenter.view
                    if (garvoRiaView != null) {
                        garvoRiaView.showLoading()
                        presenter.dao.linkAccount(AppPreferences.getOrCreate(AppContextHolder.appContext).getCallIds().toString(), tokenResponse.data.accessToken,
                                DeviceLinkNoRetryCallback(garvoRiaView))
                    }
                } else if (type == "2") {
                    val garvoRiaView = presenter.view
                    if (garvoRiaView != null) {
                        garvoRiaView.showLoading()
                        presenter.dao.fetchReceipt(tokenResponse.data.accessToken, AddCardNoRetryCallback(garvoRiaView))
                    }

                } else if (type == "3") {
                    // Unlike types 1 and 2, types 3 and 4 do not call showLoading first.
                    val garvoRiaView = presenter.view
                    if (garvoRiaView != null) {
                        presenter.dao.deleteSavedCard(tokenResponse.data.accessToken,
                                GarvoRiaListNoRetryCallback(garvoRiaView))
                    }
                } else if (type == "4") {
                    val garvoRiaView = presenter.view
                    if (garvoRiaView != null) {
                        // The update result is handled inline here instead of by a no-retry
                        // callback.
                        presenter.dao.updateSavedCard(AppPreferences.getOrCreate(AppContextHolder.appContext).getCallIds().toString(), tokenResponse.data.accessToken) { result ->
                            when (result) {
                                is Result.Success -> {
                                    val deviceData = result.value
                                    // A null success value shows nothing to the user.
                                    if (deviceData != null) {

                                        println("Unable to cast result.value to DeviceData$deviceData")
                                        // Unchecked cast: a success value that is not a
                                        // GarvoRiaDetailResponse throws here.
                                        garvoRiaView.showGarvoRiaDetail(result.value as GarvoRiaDetailResponse)


                                    } else {
                                        println("Unable to cast result.value to DeviceRegisterResponse")
                                    }
                                }
                                is Result.Failure -> run {

                                    // Uses the same mapping as the refresh failure below, but
                                    // shows results on presenter.view instead of view.
                                    when (result.error) {
                                        is UserFriendlyException ->
                                            if ((result.error as UserFriendlyException).errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode) == true) {
                                                garvoRiaView.showSessionExpired(result.error as Exception)
                                            } else {
                                                garvoRiaView.showError(result.error)
                                            }

                                        else -> {
                                            // If the first error's title is "401", handling stops
                                            // here and nothing is shown, before the
                                            // session-expired check below is reached.
                                            if ((result.error is FGErrorCodeException) && (result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                                                if ((result.error as FGErrorCodeException).errorList[0].titleResource!!.equals("401")) {
                                                    "" + (result.error as FGErrorCodeException).errorList[0].titleResource!!

                                                    // return@run leaves only this run block, which ends
                                                    // this failure branch.
                                                    return@run
                                                }
                                            }

                                            // USER_NOT_LOGGED_IN anywhere in the list means the
                                            // session has expired; otherwise the whole list is
                                            // shown.
                                            if ((result.error is FGErrorCodeException) && (result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                                                if ((result.error as FGErrorCodeException).errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN) == true) {
                                                    garvoRiaView.showSessionExpired(result.error as Exception)
                                                } else {
                                                    garvoRiaView.showErrorList((result.error as FGErrorCodeException).errorList)
                                                }
                                            } else {
                                                // Any other error, including an FGErrorCodeException
                                                // with an empty list, is shown as a single error.
                                                garvoRiaView.showError(result.error)
                                            }
                                        }
                                    }

                                }
                            }

                        }
                    }
                }
            }
            else {
                println("Unable to cast result.value to DeviceRegisterResponse")
            }
            }
            is Result.Failure->
                when (result.error) {
                    is UserFriendlyException ->
                        if ((result.error as UserFriendlyException).errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode) == true) {
                            (view).showSessionExpired(result.error as Exception)
                        } else {
                            (view).showError(result.error)
                        }

                    else -> {
                        // Same "401" check as the update path, but this plain return exits invoke
                        // entirely.
                        if ((result.error is FGErrorCodeException) && (result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                            if ((result.error as FGErrorCodeException).errorList[0].titleResource!!.equals("401")) {
                                "" + (result.error as FGErrorCodeException).errorList[0].titleResource!!

                                return
                            }
                        }

                        if ((result.error is FGErrorCodeException) && (result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                            if ((result.error as FGErrorCodeException).errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN) == true) {
                                (view).showSessionExpired(result.error as Exception)
                            } else {
                                (view).showErrorList((result.error as FGErrorCodeException).errorList)
                            }
                        } else {
                            (view).showError(result.error)
                        }
                    }
                }


        }
    }

}
