/*
 * Holds the selected reason's title and index and the typed explanation. On submission it reports
 * them to analytics and starts a begin-refund request through BeginRefundPresenter. showReason
 * must be called before showModel, or the tracked index becomes the string "null" and the title
 * stays null. The base-class hooks onRefundDataReceived and showRefundError turn the outcome into
 * either saved amendment fields plus the summary, or a failure dialog.
 */
package com.selridex.feature.refunds.refundreasondetail.mvi

import app.inject.BeginRefundPresenter
import com.selridex.feature.refunds.models.BeginRefundData
import com.southwesttrains.journeyplanner.R
import app.tickets.repository.SelvoDorService
import app.refund2.RefundReasonDetailView as ReasonDetailPresenter
import app.refund2.ReasonDetailViewModel
import app.di.factory.RefundTracker
import app.config2.ResourceProvider
import app.schedulers.SchedulerProvider

class RefundReasonDetailPresenter(
    private val analytics: RefundTracker,
    private val reducer: ReasonDetailViewModel,
    resources: ResourceProvider,
    postSalesRepository: SelvoDorService,
    schedulerProvider: SchedulerProvider,
) : BeginRefundPresenter<RefundReasonDetailView>(
    resources,
    postSalesRepository,
    schedulerProvider,
    analytics
), ReasonDetailPresenter {

    /**
     * These stay null until showReason and showModel run; onRefundDataReceived copies whatever
     * they hold at that moment.
     */
    private var reasonText: String? = null
    private var reasonTitle: String? = null
    private var reasonIndex: Int? = null

    override fun showModel(intent: RefundReasonDetailModel) {
        run {
            // Submit reaches the reducer before the text is stored and before the request starts.
            reduce(RefundReasonDetailIntent.Submit)
            val reason = intent.text
            reasonText = reason
            // The flag is false only for an empty string; null or any non-empty text gives true,
            // e.g. "" gives false and "late" gives true.
            analytics.trackRefundReasonSelected(
                reasonIndex.toString(),
                reasonTitle,
                reason == null || reason.isNotEmpty()
            )
            fetchBeginRefund(buildBeginRefundRequest())
        }
    }

    override fun attachView(view: RefundReasonDetailView) {
        super.attachView(view)
        // Every attach records a screen view, so attaching again tracks the screen again.
        trackScreen()
    }

    override fun showReason(reasonTitle: String, reasonIndex: Int) {
        this.reasonTitle = reasonTitle
        this.reasonIndex = reasonIndex
    }

    override fun showRefundError(title: String?, message: String?, details: String?, allowRetry: Boolean) {
        // With no view attached the error is dropped; a null title or message falls back to the
        // generic failure strings, while details pass through unchanged.
        view?.showReasonDetails(
            title ?: resources.getString(R.string.refunds_failure_dialog_title),
            message ?: resources.getString(R.string.refunds_failure_dialog_message),
            details
        )
    }

    override fun onRefundDataReceived(beginRefundData: BeginRefundData) {
        with(refundViewModel) {
            // The reason title, index and text are kept as the chosen option and its explanation,
            // which the summary shows and the claim sends.
            this.amendmentDescription = reasonTitle
            this.amendmentId = reasonIndex
            this.amendmentReason = reasonText
        }
        // The amendment fields are written before navigating, so the summary reads the updated
        // values.
        view?.showSummary(beginRefundData)
    }

    private fun reduce(intent: RefundReasonDetailIntent) {
        reducer.dispatch(intent)
    }

    fun trackScreen() {
        analytics.trackRefundReasonExplanationScreen(
            refundViewModel.buildAnalytics()
        )
    }
}
