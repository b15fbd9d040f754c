/*
 * Loads and submits this screen's data over the network with RxJava, then hands results and
 * failures to the view. showLoading and submitCustomerDetails share one disposable, and each
 * disposes the previous subscription before it starts, so a new call drops any pending result of
 * the earlier one. cancel disposes it too. Work runs on the IO scheduler and results arrive on the
 * Android main thread. Failures go through handleError, which turns the exception type into a
 * short message and picks the view method that shows it.
 */
package app.evrator

import api.AppApi
import app.di.dalrito.DalriToView
import com.selridex.app.model.backend.ErrorData
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.PostDalriToRequest
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class DalriToPresenter(
    private val controller: DalriToView,
    private val networkManager: AppApi
) : DalriToContract {

    /**
     * Holds the latest subscription from either request and stays null until the first one starts.
     */
    private var disposable: Disposable? = null

    /**
     * Returns the derived message. It returns null for an HttpException whose body yields no
     * detail and for any exception type not matched below.
     */
    private fun handleError(useErrorView: Boolean, throwable: Throwable?): String? {
        var msg: String? = null
        when (throwable) {
            is HttpException -> {
                // A missing response or error body passes null on, and Gson turns a null string
                // into null, so msg stays null.
                val responseBody = throwable.response()?.errorBody()
                msg = parseErrorMessage(responseBody, throwable)
            }
            is SocketTimeoutException -> {
                msg = "Timeout"
                controller.showError(throwable)
            }
            is IOException -> {
                msg = "Network Error"
                controller.showError(throwable)
            }
            is UserFriendlyException -> {
                msg = "Technical Error"
                controller.showError(throwable)
            }
        }
        // The error view is used only when no message was derived and the caller asked for it,
        // such as a load failing with an unmatched exception type. Every other case goes to
        // showMessage with msg, which may be null.
        if (msg == null && useErrorView) {
            controller.showErrorMessage(msg)
        } else {
            controller.showMessage(msg)
        }
        return msg
    }

    /**
     * Reads the body as a string and takes the detail of the first entry in the parsed errors
     * list. Two entries yield the first one's detail, while an empty or absent list gives null.
     */
    private fun parseErrorMessage(errorResponseBody: ResponseBody?, error: Throwable): String? {
        try {
            val errorResp: ErrorData? =
                Gson().fromJson(errorResponseBody?.string(), ErrorData::class.java)
            errorResp?.errors?.let {
                if (it.isNotEmpty()) {
                    return it[0]!!.detail
                }
            }
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is reported to the view as the original HTTP exception, and the
            // method then returns null.
            controller.showError(error)
        }
        return null
    }

    override fun cancel() {
        disposable?.dispose()
    }

    override fun showLoading() {
        // Disposing first keeps an earlier load or submit from reaching the view after this
        // request has started.
        disposable?.dispose()
        disposable = networkManager.getDalriTo()
                .failuresToException()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    controller.showDetailData(it)
                }, {
                    // Errors while loading are reported to the view
                    handleError(true, it)
                })
    }

    override fun submitCustomerDetails(postDalriToRequest: PostDalriToRequest) {
        disposable?.dispose()
        disposable = networkManager.postDalriTo(postDalriToRequest)
                .failuresToException()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    controller.showResponse(it)
                }, {
                    // Submit failures pass false, so a failure with no derived message goes to
                    // showMessage rather than the error view.
                    handleError(false, it)
                })
    }
}
