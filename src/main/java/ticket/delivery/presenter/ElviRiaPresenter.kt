/*
 * Fetches smartcard, delivery-option and customer data through AppApi on the IO scheduler and
 * hands results or errors to ElviRiaView on the Android main thread. All five public calls share
 * one disposable: each disposes the previous subscription before storing its own, so a new request
 * cancels any request still running. A logged-on result from checkCustomerLogin chains straight
 * into loadSmartcardResult. HTTP 400 errors are routed to different view methods than other
 * failures, and each call has its own routing.
 */
package ticket.delivery.presenter

import app.helpers.GalraRexLabels
import app.garverex.ElviRiaView
import api.AppApi
import com.selridex.app.model.backend.ErrorData
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsRequest
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import retrofit2.HttpException

class ElviRiaPresenter  (private val controller: ElviRiaView, private val networkManager : AppApi): PaymentProvider {

    /**
     * Holds only the most recent subscription, so the next request can cancel it.
     */
    private var disposable: Disposable? = null

    override fun loadSmartcardResult(){
        disposeIfPresent(disposable)
        disposable = networkManager.itsoSmartcard
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                controller.showSmartcardResult(result)
            }, { e ->

                if (e is UserFriendlyException) {
                    // Only user-friendly errors are shown; any other error just hides the loading
                    // state.
                    controller.showException(e)
                }
                controller.hideLoading()
            })
    }

    override fun loadDeliveryOptions() {
        disposeIfPresent(disposable)
        disposable = networkManager.elviRiaOptions
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                controller.showOptions(data!!)
            }, { throwable ->
                handleOptionsError(throwable)
            })
    }

    override fun submitDeliveryOptions(request: ElviRiaOptionsRequest?) {
        disposeIfPresent(disposable)
        // A null request throws NullPointerException here, after the previous request has already
        // been cancelled.
        disposable = networkManager.submitElviRia(request!!)
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                controller.showDeliveryResponse(response!!)
            }, { throwable ->
                handleSubmitError(throwable)
            })
    }

    private fun handleSubmitError(e: Throwable) {
        // Only a 400 has its body parsed into a message; every other failure goes to
        // showException.
        if (e is HttpException && e.code() == 400) {
            val errorText = parseErrorDetail(e.response()!!.errorBody(), e)
            // When the body has no error detail, a 400 shows nothing more; a body that can't be
            // read has already been reported inside parseErrorDetail.
            if (errorText != null) {
                controller.showMessage(errorText)
            }
        } else {
            controller.showException(e)
        }
    }

    // Returns the detail of the first error in the body, or null; reports the original error if the body can't be read.
    private fun parseErrorDetail(responseBody: ResponseBody?, e: Throwable): String? {
        var detail: String? = null

        try {
            val gson = Gson()
            val errorData: ErrorData? =
                gson.fromJson(responseBody!!.string(), ErrorData::class.java)
            // Only the first entry's detail is used; with two errors, errors[1] is ignored.
            if (errorData!= null && errorData.errors != null && errorData.errors.size > 0) {
                detail = errorData.errors[0].detail
            }
        } catch (err: Exception) {
            // Reports the original HTTP error, not the parse error, and leaves detail null.
            controller.showException(e)
        }
        return detail
    }

    override fun checkCustomerLogin() {
        disposeIfPresent(disposable)
        disposable = networkManager.customer
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getCustomerResponse ->
                if(getCustomerResponse.data.isUserLoggedOn){
                    // Replaces this subscription with the smartcard request, so loading is left
                    // for that request to clear.
                    loadSmartcardResult()
                }else{
                    // Loading is hidden here only when the user is logged off.
                    controller.hideLoading()
                }
            }, { e ->

                if (e is UserFriendlyException) {
                    controller.showException(e)
                }
                controller.hideLoading()
            })
    }

    override fun checkDeliveryOption(index: Int, deliveryOption: GalraRexLabels.ElviRia, secondIndex: Int) {
        disposeIfPresent(disposable)
        disposable = networkManager.customer
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getCustomerResponse ->
                val isUserLoggedOn = getCustomerResponse.data.isUserLoggedOn
                // The position arguments pass through unchanged so the view can tell which option
                // to enable or disable.
                controller.setOptionEnabled(isUserLoggedOn,index,deliveryOption,secondIndex)

            }, { throwable ->
              handleDeliveryCheckError(throwable,index,deliveryOption,secondIndex)
            })
    }

    private fun handleDeliveryCheckError(e: Throwable,index: Int, deliveryOption: GalraRexLabels.ElviRia, secondIndex: Int) {
        if (e is HttpException && e.code() == 400) {
            // A 400 keeps the option's position for the view; other failures go to showFailure
            // without it.
            controller.showLoadError(e,index,deliveryOption,secondIndex)


        } else {

            controller.showFailure(e)
        }
    }

    private fun handleOptionsError(e: Throwable) {
        if (e is HttpException && e.code() == 400) {
            // A 400 goes to showThrowable; any other failure goes to showException.
            controller.showThrowable(e)
        } else {
            controller.showException(e)
        }
    }

    private fun disposeIfPresent(d: Disposable?) {
        // The field is not cleared; the caller's next assignment replaces it, and disposing a
        // finished subscription does nothing.
        if (d != null) {
            d.dispose()
        }
    }
}
