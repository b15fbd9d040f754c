/*
 * Drives the GarvoRia screen. Each request method checks for an attached view, sends one call
 * through the CustomerSessionApi dao, and turns the callback's Result into view calls using the
 * same failure ladder as the NoRetry callbacks. Unlike those callbacks, a failure matching no
 * known error shape also calls requestDeviceLink with a source number when a client id is stored,
 * handing the dao a RefreshTokenHandler that holds this presenter. obvaVex records its token in
 * tokenNo so that onRetry, reached through RetryDialog.RetryListener, can repeat it. linkDevice
 * and removeGarvoRia also write call ids to AppPreferences before the call.
 */
package com.selridex.myaccount.addrailcardmodule

import device.DeviceRegistration
import myaccount.dao.CustomerSessionApi
import app.di7.AppContextHolder
import app.styleable.BasePresenter
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UserFriendlyException
import oauth.OauthLinkResult
import app.injection2.Result
import garvoria.GarvoRiaContract
import garvoria.GarvoRiaView
import garvoria.model.GarvoRiaDetailResponse
import app.prilalor.GarvoRiaListResposne as GarvoriaListResponse

/**
 * The dao is the only dependency. The view starts null, and while it is null the request methods
 * and requestDeviceLink send nothing.
 */
class GarvoRiaPresenter(val dao : CustomerSessionApi
): BasePresenter<GarvoRiaView>(), GarvoRiaContract, RetryDialog.RetryListener {

    /**
     * Set by obvaVex so that onRetry can repeat the same request. Reading it before any
     * obvaVex call throws UninitializedPropertyAccessException.
     */
    lateinit var tokenNo : String

    override var view: GarvoRiaView? = null

    /**
     * Stores the code as the call ids before checking the view, so the preference is written even
     * when no view is attached and no request is sent.
     */
    override fun linkDevice(token: String, oauth: String) {
        AppPreferences.getOrCreate(AppContextHolder.appContext)
            .setCallIds(token)
        // The view is read once into a local, so the lambda below reports to the view attached
        // when the request started, even if view is replaced or cleared before the reply.
        val currentView = view
        if (currentView == null) {
            return
        } else {
            // This showLoading is matched by hideLoading as the first step of the callback, so the
            // indicator is cleared on success and on every failure path.
            currentView.showLoading()
            dao.linkAccount(token,oauth, { result ->
                currentView.hideLoading()
                when (result) {
                    is Result.Success -> {
                        // A non-null success is cast to OauthLinkResult and throws if another type
                        // arrives. A null value only prints and shows nothing.
                        result.value?.let {
                            println("datavalue" + it)
                            currentView.onDeviceLinkSuccess(it as OauthLinkResult)
                        } ?: println("Unable to cast result.value to DeviceRegisterResponse")
                    }
                    is Result.Failure -> {
                        when (result.error) {
                            is UserFriendlyException -> {
                                // Session expiry is chosen when the joined code string contains
                                // the not-logged-in code. A string holding that code among other
                                // codes still counts.
                                if(result.error.errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)){
                                    currentView.showSessionExpired(result.error)
                                }else{
                                    currentView.showError(result.error)
                                }
                            }
                            else -> {
                                if (result.error is FGErrorCodeException && !result.error.errorList.isEmpty() && (result.error.errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                    "" + (result.error.errorList[0] as FGErrorCode).titleResource!!
                                }else if(result.error is FGErrorCodeException && !result.error.errorList.isEmpty()) {
                                    // Session expiry wins if the list holds the not-logged-in code
                                    // at any position. Otherwise every item goes to showErrorList,
                                    // so a list of three codes is shown as three entries.
                                    if(result.error.errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                        currentView.showSessionExpired(result.error)
                                    }else{
                                        currentView.showErrorList(result.error.errorList)
                                    }
                                } else {
                                    // Only an error that is neither user-friendly nor an
                                    // FGErrorCodeException with items reaches here. After it is
                                    // shown, a stored client id triggers requestDeviceLink("1"),
                                    // the value this method sends, and a null id skips that step.
                                    currentView.showError(result.error)
                                    AppPreferences.getOrCreate(AppContextHolder.appContext).getClientId()?.let {
                                        requestDeviceLink("1")
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    override fun removeGarvoRia(token: String, id: String) {
        // Unlike in linkDevice, the view check comes first here, so with no view neither the call
        // id nor the request is written or sent.
        val currentView = view
                ?: return
                    // The card id, not the token, is stored as the call ids here.
                    AppPreferences.getOrCreate(AppContextHolder.appContext)
                        .setCallIds(id)
                        // The dao receives id first and token second. No loading indicator is
                        // shown or hidden for this request.
                        dao.updateSavedCard(id,token, { result ->
                            when (result) {
                                is Result.Success -> {
                                    result.value?.let {
                                        println("Unable to cast result.value to DeviceData" + it)
                                        // A non-null success must be a GarvoRiaDetailResponse, or
                                        // the cast throws.
                                        currentView.showGarvoRiaDetail(it as GarvoRiaDetailResponse)
                                    } ?: println("Unable to cast result.value to DeviceRegisterResponse")
                                }
                                is Result.Failure -> {
                                    when (result.error) {
                                        is UserFriendlyException -> {
                                            if(result.error.errorCodesString().contains(
                                                    FGErrorCode.USER_NOT_LOGGED_IN.errorCode)){
                                                currentView.showSessionExpired(result.error)
                                            }else{
                                                currentView.showError(result.error)
                                            }
                                        }
                                        else -> {
                                            if (result.error is FGErrorCodeException && !result.error.errorList.isEmpty() && (result.error.errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                                "" + (result.error.errorList[0] as FGErrorCode).titleResource!!
                                            }else if(result.error is FGErrorCodeException && !result.error.errorList.isEmpty()) {
                                                if(result.error.errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                                    currentView.showSessionExpired(result.error)
                                                }else{
                                                    currentView.showErrorList(result.error.errorList)
                                                }
                                            } else {
                                                // After showError, the follow-up link request only
                                                // goes out when getClientId returns non-null.
                                                currentView.showError(result.error)
                                                AppPreferences.getOrCreate(AppContextHolder.appContext).getClientId()?.let {
                                                    // "4" marks removeGarvoRia as the source.
                                                    requestDeviceLink("4")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        })
    }

    /**
     * Any non-empty input repeats obvaVex with the last token. An empty input does nothing.
     */
    override fun onRetry(input: String) {
        if(input.isNotEmpty()){
            obvaVex(tokenNo)
        }
    }

    /**
     * No loading indicator here either. A successful response must be a GarvoriaListResponse,
     * otherwise the cast throws.
     */
    override fun loadGarvoRiaList(token: String) {
        val currentView = view
                ?: return
                    // The token goes to dao.deleteSavedCard, and the reply is treated as the list
                    // to display.
                    dao.deleteSavedCard(token, { result ->
                        when (result) {
                            is Result.Success -> {
                                result.value?.let {
                                    it.let {
                                        currentView.showGarvoRiaList(it as GarvoriaListResponse)
                                    }
                                } ?: println("Unable to cast result.value to DeviceRegisterResponse")
                            }
                            is Result.Failure -> {
                                when (result.error) {
                                    is UserFriendlyException -> {
                                        if(result.error.errorCodesString().contains(
                                                FGErrorCode.USER_NOT_LOGGED_IN.errorCode)){
                                            currentView.showSessionExpired(result.error)
                                        }else{
                                            currentView.showError(result.error)
                                        }
                                    }
                                    else -> {
                                        if (result.error is FGErrorCodeException && !result.error.errorList.isEmpty() && (result.error.errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                            "" + (result.error.errorList[0] as FGErrorCode).titleResource!!
                                        }else if(result.error is FGErrorCodeException && !result.error.errorList.isEmpty()) {
                                            if(result.error.errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                                currentView.showSessionExpired(result.error)
                                            }else{
                                                currentView.showErrorList(result.error.errorList)
                                            }
                                        } else {
                                            // This is the same fallback as in the other requests.
                                            // The error is shown before any link request, so the
                                            // user sees it even when no client id is stored.
                                            currentView.showError(result.error)
                                            AppPreferences.getOrCreate(AppContextHolder.appContext).getClientId()?.let {
                                                // "3" marks loadGarvoRiaList as the source.
                                                requestDeviceLink("3")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
    }

    override fun obvaVex(token: String) {
        // The token is stored before the view check, so onRetry repeats this token even if no
        // request went out because the view was null.
        tokenNo = token
        view?.let {
            view->
            view.showLoading()
            // Loading is hidden at the top of the callback, so it ends on every outcome. A success
            // value is cast to DeviceRegistration for onAddCardSuccess and throws on any other
            // type.
            dao.fetchReceipt(token,{ result ->
                view.hideLoading()
                when (result) {
                    is Result.Success -> {
                        result.value?.let {
                            view.onAddCardSuccess(it as DeviceRegistration)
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
                                if (result.error is FGErrorCodeException && !result.error.errorList.isEmpty() && (result.error.errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                    "" + (result.error.errorList[0] as FGErrorCode).titleResource!!
                                }else if(result.error is FGErrorCodeException && !result.error.errorList.isEmpty()) {
                                    // Failure handling follows linkDevice step for step:
                                    // not-logged-in codes show session expiry, other lists go to
                                    // showErrorList, and the last branch ends in
                                    // requestDeviceLink("2") when a client id is stored.
                                    if(result.error.errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                        view.showSessionExpired(result.error)
                                    }else{
                                        view.showErrorList(result.error.errorList)
                                    }
                                }else{
                                    // Reached for errors that are not user-friendly and are not an
                                    // FGErrorCodeException with at least one item.
                                    view.showError(result.error)
                                    AppPreferences.getOrCreate(AppContextHolder.appContext).getClientId()?.let {
                                        // "2" marks obvaVex as the source.
                                        requestDeviceLink("2")
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Does nothing when no view is attached. Otherwise it calls dao.cancelBooking with the source
     * code and a RefreshTokenHandler built from the same code, this presenter and the current
     * view. The values "1" to "4" come from linkDevice, obvaVex, loadGarvoRiaList and
     * removeGarvoRia, in that order.
     */
    fun requestDeviceLink(from: String) {
        view?.let {
            view -> dao.cancelBooking(from, RefreshTokenHandler(from,this,view))
        }
    }
}
