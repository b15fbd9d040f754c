/*
 * Drives the refund summary screen from the BeginRefundData handed to displayRefundData, which it
 * stores and later reads for the refund token. The claim confirms the refund through the
 * post-sales service with one of two requests chosen by flavour, running on the io scheduler and
 * reporting on the ui scheduler; giving up sends a cancel with the same token. Both paths return
 * early until that data and its token exist, and each outcome of the claim is reported to the
 * refund tracker.
 */
package com.selridex.feature.refunds.refundsummary.mvp

import android.graphics.Bitmap
import app.backenddata.CancelRefundRequest
import app.backenddata.ConfirmAwcRefundRequest
import app.backenddata.ConfirmWorldLineRefundRequest
import app.backenddata.NestedBackendData
import app.binding.RefundPresenter
import app.bitmap.BitmapUtils
import app.bitmap.RefundSummaryView as SummaryScreen
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.di.factory.RefundTracker
import app.passenger.format.formatPoundsInt
import app.schedulers.SchedulerProvider
import app.tickets.repository.SelvoDorService
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R
import io.reactivex.Single
import refunds.seasonoptions.RefundSeasonOption

/**
 * The refund summary: shows the quote the backend gave when the refund began (total paid, admin
 * fee, refund amount, the trip), and claims the refund (confirm) or gives it up (cancel).
 */
class RefundSummaryPresenter(
    private val analytics: RefundTracker,
    resources: ResourceProvider,
    private val postSalesRepository: SelvoDorService,
    private val schedulerProvider: SchedulerProvider,
    private val flavourProvider: FlavourProvider,
    private val bitmapUtils: BitmapUtils
) : RefundPresenter<SummaryScreen>(resources), RefundSummaryView {

    override fun attachView(view: SummaryScreen) {
        super.attachView(view)
        analytics.trackRefundSummaryScreen(refundViewModel.buildAnalytics())
    }

    override fun displayRefundData(refundData: BeginRefundData) {
        // Kept even when no view is attached, so the claim and cancelBegunRefund can read its
        // token later.
        this.refundData = refundData
        refreshView()
        val view = getView() ?: return
        // The claim button text shows the quoted amount; a missing amount is formatted as 0 pence.
        view.showRefundSummary(
            resources.getString(R.string.refund_will_be_credited_to_the_original_payment_method_message),
            refundData.paymentCardNumber,
            resources.getString(R.string.refund_to_different_payment_method),
            resources.getString(R.string.refund_to_different_payment_method_message_bold),
            resources.getString(R.string.claim_refund_text, formatPoundsInt(refundData.refundAmountInPence ?: 0))
        )
        // Season refunds show the amendment, the travel date (none when null) and the refund
        // method; others show a row only with an amendment description, using
        // RefundSeasonOption.NONE.
        if (refundViewModel.isSeason()) {
            view.displayRequestedRefund(
                refundViewModel.amendmentDescription,
                null,
                refundViewModel.travelDate?.let { app.util2.DateUtils.formatDate(it.time, app.util2.DateUtils.weekdayCommaDateFormat) },
                refundViewModel.refundMethod
            )
        } else if (refundViewModel.amendmentDescription != null) {
            view.displayRequestedRefund(refundViewModel.amendmentDescription, null, null, RefundSeasonOption.NONE)
        }
    }

    /** Claims the refund: confirms the begun refund with its token. */
    override fun hideProgress() {
        // Without the stored quote and its token nothing is sent; the token itself goes only into
        // the non-ticket-based request.
        val data = refundData ?: return
        val token = data.refundToken ?: return
        // Ticket-based flavours send the session, the first ticket's trip and all-tickets flag,
        // the selected ticket ids, the amendment and the refund method.
        val confirm: Single<NestedBackendData> = if (flavourProvider.isTicketBasedRefund()) {
            postSalesRepository.getReservation(
                ConfirmWorldLineRefundRequest(
                    refundViewModel.sessionRef, refundViewModel.tickets.firstOrNull()?.tripId,
                    refundViewModel.tickets.firstOrNull()?.allTickets ?: false,
                    refundViewModel.getSelectedTickets().map { it.ticketId }, refundViewModel.amendmentId,
                    refundViewModel.amendmentReason, null, refundViewModel.refundMethod.name, refundViewModel.refundToken
                )
            )
        } else {
            postSalesRepository.getBookingDetails(ConfirmAwcRefundRequest(token))
        }
        // Progress shows on subscribe; after any result or error the refund button is disabled.
        compositeDisposable.add(
            confirm.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { getView()?.showProgress() }
                .subscribe({ result ->
                    getView()?.setRefundButtonEnabled(false)
                    // Success needs both the response and its nested data to be successful; null
                    // data counts as failure.
                    if (result.isSuccessful && result.data?.isSuccessful == true) {
                        analytics.trackRefundSubmitted(
                            refundViewModel.buildAnalytics(), data.refundAmountInPence ?: 0,
                            refundViewModel.getSelectedTickets().size
                        )
                        getView()?.showRefundData(data)
                    } else {
                        // The message falls back from the first user-friendly detail to the first
                        // raw error description; only the user-friendly error gives a title.
                        val error = result.getUserFriendlyErrors()?.firstOrNull()
                        showSubmitError(error?.title, error?.detail ?: result.getErrors().firstOrNull()?.errorDesc)
                    }
                }, { error ->
                    getView()?.setRefundButtonEnabled(false)
                    // Only a UserFriendlyException gives a title and detail; other errors pass
                    // nulls, so the default failure texts show.
                    val friendly = (error as? UserFriendlyException)?.getErrors()?.firstOrNull()?.userFriendlyError
                    showSubmitError(friendly?.title, friendly?.detail)
                })
        )
    }

    private fun showSubmitError(title: String?, message: String?) {
        // Kept in analyticsInfo so the later dismiss and abort events report the same error.
        refundViewModel.analyticsInfo = RefundTracker.ErrorData(null, message)
        analytics.trackRefundSubmitFailed(refundViewModel.buildAnalytics(), refundViewModel.analyticsInfo)
        getView()?.showRefundDetails(
            title ?: resources.getString(R.string.refunds_failure_dialog_title),
            message ?: resources.getString(R.string.refunds_failure_dialog_message),
            resources.getString(R.string.refunds_failure_dialog_negative_button),
            resources.getString(R.string.refunds_failure_dialog_positive_button),
            resources.getString(R.string.refunds_failure_dialog_cancel_request_button_text),
            null,
            true
        )
    }

    /** Up (or cancel) on the summary: gives up the begun refund and goes back to choose again. */
    override fun showSummary() {
        cancelBegunRefund()
        // Season refunds close the screen; others go back through showGenericError, as the reason
        // row does.
        if (refundViewModel.isSeason()) getView()?.closeScreen() else getView()?.showGenericError()
    }

    /** Leaves the error dialog; when closing, the begun refund is given up and the summary left. */
    override fun showLoading(visible: Boolean) {
        analytics.trackRefundSubmitErrorDismissed(refundViewModel.buildAnalytics(), refundViewModel.analyticsInfo)
        // Dismissal is always tracked; only visible true also cancels the refund and shows the
        // empty state, while the overload below passes false.
        if (visible) {
            cancelBegunRefund()
            getView()?.showEmptyState()
        }
    }

    fun showLoading() = showLoading(false)

    override fun onVisitSupportClicked(withScreenshotCheck: Boolean) {
        getView()?.showMessage(resources.getString(R.string.url_booking_enquiries_support_page))
        // The support link shows in every case; only with the screenshot check is the error
        // counted as a web-form abort and the empty state shown.
        if (withScreenshotCheck) {
            analytics.trackRefundSubmitErrorAborted(
                refundViewModel.buildAnalytics(), refundViewModel.analyticsInfo, RefundTracker.AbortType.WEBFORM
            )
            getView()?.showEmptyState()
        }
    }

    /** The reason row: back to the options to pick another. */
    override fun showRefundOptions() {
        getView()?.showGenericError()
    }

    /** The last-used date row: back to the season options. */
    override fun navigateBack() {
        getView()?.closeScreen()
    }

    /** The gold card return row: back to the season options. */
    override fun onResume() {
        getView()?.closeScreen()
    }

    /** The evidence row: the claim waits for the evidence of a destroyed card. */
    override fun showPaymentSheet() {
        getView()?.showRetryPrompt()
    }

    /** Keeps the picked evidence image (as a file the refund can send) and shows it. */
    override suspend fun sendImage(bitmap: Bitmap) {
        val file = bitmapUtils.createImageFile()
        // The bitmap is written as JPEG at quality 90 into a new file, and the file's URI string
        // replaces refundToken in the view model.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        refundViewModel.refundToken = file.toURI().toString()
        getView()?.showReceipt(bitmap)
        getView()?.showRetryPrompt()
    }

    fun cancelBegunRefund() {
        // Without a stored token nothing is sent; the cancel's result and any error are ignored.
        val token = refundData?.refundToken ?: return
        compositeDisposable.add(
            postSalesRepository.getFares(CancelRefundRequest(token))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ }, { })
        )
    }

    private companion object {
        const val JPEG_QUALITY = 90
    }
}
