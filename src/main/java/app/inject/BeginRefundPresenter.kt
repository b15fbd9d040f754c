/*
 * Base presenter for starting a refund. It builds a request from the shared refund state, fetches
 * a quote on the io scheduler and handles the result on the ui scheduler. On success the data is
 * stored in refundViewModel and passed to the subclass. Failures are reduced to a title, message
 * and code for showRefundError and are usually reported to the refund tracker.
 */
package app.inject

import app.backenddata.BeginRefundBackendData
import app.backenddata.BeginRefundRequest
import app.config2.ResourceProvider
import app.di.factory.RefundTracker
import app.refunds.RefundState
import app.schedulers.SchedulerProvider
import app.styleable.BasePresenter
import app.tickets.repository.SelvoDorService
import app.util2.DateUtils
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.net.models.UserFriendlyException
import java.util.Calendar

abstract class BeginRefundPresenter<V : ProgressView>(
    protected val resources: ResourceProvider,
    protected val postSalesRepository: SelvoDorService,
    protected val schedulerProvider: SchedulerProvider,
    private val analytics: RefundTracker
) : BasePresenter<V>() {

    /**
     * This is shared state: request fields are read from it, and the fetched quote and the error
     * analytics are written back to it.
     */
    lateinit var refundViewModel: RefundState

    abstract fun showRefundError(
        title: String? = null,
        message: String? = null,
        errorCode: String? = null,
        isSuhFailure: Boolean = false
    )

    abstract fun onRefundDataReceived(refundData: BeginRefundData)

    private fun showErrorState(failure: BeginRefundBackendData) {
        // The message prefers the first user-friendly detail and falls back to the first raw error
        // description. It is null when neither list supplies one.
        val errorData = RefundTracker.ErrorData(failure.statusCode.toString(),
            failure.getUserFriendlyErrors()?.firstOrNull()?.detail
                ?: failure.getErrors().firstOrNull()?.errorDesc
        )
        refundViewModel.analyticsInfo = errorData
    }

    private fun logFailure(failure: BeginRefundBackendData) {
        showErrorState(failure)
        // showErrorState must run first so that the tracked analyticsInfo belongs to this failure.
        analytics.trackRefundBeginFailed(refundViewModel.buildAnalytics(), refundViewModel.analyticsInfo)
    }

    open fun handleFailure(failure: BeginRefundBackendData) {
        logFailure(failure)
        // User-friendly errors take precedence. The first raw error is used only when there is no
        // user-friendly error, and with neither, the default error is shown.
        val userFriendlyError = failure.getUserFriendlyErrors()?.firstOrNull()
        if (userFriendlyError != null) {
            showRefundError(
                userFriendlyError.title,
                userFriendlyError.detail,
                userFriendlyError.code
            )
            return
        }
        val error = failure.getErrors().firstOrNull()
        if (error != null) {
            showRefundError(
                message = error.errorDesc,
                errorCode = error.errorCode?.name
            )
        } else {
            showRefundError()
        }
    }

    protected fun fetchBeginRefund(body: BeginRefundRequest) {
        val subscription = postSalesRepository.getQuote(body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { view?.setLoading(true) }
            .subscribe(
                {
                    if (it.isSuccessful) {
                        // A successful response that carries no data is handled as a failure.
                        it.data?.let { data ->
                            refundViewModel.beginRefundData = data
                            onRefundDataReceived(data)
                        } ?: handleFailure(it)
                    } else if (it.isErrorGraceful) {
                        handleFailure(it)
                    } else {
                        // A non-graceful error shows only the default error, but the failure is
                        // still logged.
                        showRefundError()
                        logFailure(it)
                    }

                    view?.setLoading(false)
                },
                {
                    // A thrown error is tracked only when it is a UserFriendlyException with a
                    // user-friendly error. Any other thrown error shows the default error and is
                    // not tracked.
                    if (it is UserFriendlyException) {
                        it.errors?.firstOrNull()?.userFriendlyError?.let { error ->
                            showRefundError(error.title,
                                error.detail,
                                error.code)
                            refundViewModel.analyticsInfo = RefundTracker.ErrorData(error.code, error.detail)
                            analytics.trackRefundBeginFailed(refundViewModel.buildAnalytics(), refundViewModel.analyticsInfo)
                        } ?: showRefundError()
                    } else {
                        showRefundError()
                    }
                    view?.setLoading(false)
                }
            )
        // The subscription is registered in compositeDisposable, the presenter's shared disposable
        // container.
        compositeDisposable.add(subscription)
    }

    fun buildBeginRefundRequest(travelDate: Calendar? = null): BeginRefundRequest {
        val bookingReference = refundViewModel.sessionRef
        val allTickets = refundViewModel.tickets
        val firstTicket = allTickets.firstOrNull()
        val journeyID = firstTicket?.tripId
        // The journey ID and the all-tickets flag come from the first ticket only. With no tickets
        // they fall back to null and false.
        val allTicketsFlag = firstTicket?.allTickets ?: false

        // Example: with A selected, B unselected, and C selected but flagged allTickets,
        // ticketList is [A].
        val selectedTickets = allTickets
            .filter { it.isSelectedTicket && !it.allTickets }
            .map { it.ticketId }

        // An explicit travelDate overrides the stored one. With neither, ticketLastUsedDate is
        // null.
        val date = (travelDate ?: refundViewModel.travelDate)?.let {
            DateUtils.formatDate(it.time,
                DateUtils.isoDateFormat)
        }

        return BeginRefundRequest(
            bookingReference = bookingReference,
            tripId = journeyID,
            ticketList = selectedTickets,
            ticketLastUsedDate = date,
            allTickets = allTicketsFlag
        )
    }

}
