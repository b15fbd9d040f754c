/*
 * Runs the refund-reason screen. Picking an option records analytics and calls fetchBeginRefund,
 * and the begin-refund data that comes back opens the refund journey together with that option;
 * failures become refund error dialogs. isNewRefundJourney picks between two analytics schemes and
 * two request shapes. Back navigation reloads journeys and reports the outcome to AlsaNoStore as
 * LoadingEvent followed by OnSuccess or FailedEvent. Rx subscriptions go into compositeDisposable,
 * do their work on the IO scheduler and are observed on the main scheduler.
 */
package alsano

import alsano.AlsaNoEvent.FailedEvent
import alsano.AlsaNoEvent.LoadingEvent
import alsano.AlsaNoEvent.OnSuccess
import app.backenddata.AmendmentOption
import app.backenddata.BeginRefundBackendData
import app.backenddata.BeginRefundRequest
import app.backenddata.EmptyBackendData
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.di.factory.RefundTracker
import app.inject.BeginRefundPresenter
import app.tickets.repository.SelvoDorService
import com.selridex.feature.refunds.models.BeginRefundData
import app.backenddata.CancelRefundRequest
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsView as RefundOptionsActions
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R
import app.schedulers.SchedulerProvider

class RefundOptionsPresenter(
    private val analytics: RefundTracker,
    private val resourceProvider: ResourceProvider,
    private val flavourProvider: FlavourProvider,
    private val reducer: AlsaNoStore,
    schedulerProvider: SchedulerProvider,
    postSalesRepository: SelvoDorService
) : BeginRefundPresenter<RefundOptionsView>(resourceProvider, postSalesRepository, schedulerProvider, analytics), RefundOptionsActions {

    /**
     * This is set only in showSupportDialog. If onRefundDataReceived reads it before any option is
     * chosen, it throws UninitializedPropertyAccessException.
     */
    private lateinit var amendmentOption: AmendmentOption

    override fun showSupportDialog(selectedAmendmentOption: AmendmentOption) {
        // The new journey compares the option title with five localized strings, each mapped to
        // its own tracking call. For example, a title equal to refunds_content_option_2 calls
        // trackReasonTrainLateOrCancelled. A title that matches none of the five tracks nothing.
        if (flavourProvider.isNewRefundJourney()) {
            when {
                selectedAmendmentOption.title == resourceProvider.getString(R.string.refunds_content_option_1) -> analytics.trackReasonDidNotTravel()
                selectedAmendmentOption.title == resourceProvider.getString(R.string.refunds_content_option_2) -> analytics.trackReasonTrainLateOrCancelled()
                selectedAmendmentOption.title == resourceProvider.getString(R.string.refunds_content_option_3) -> analytics.trackReasonDifferentTicketNeeded()
                selectedAmendmentOption.title == resourceProvider.getString(R.string.refunds_content_option_4) -> analytics.trackReasonTicketNoLongerNeeded()
                selectedAmendmentOption.title == resourceProvider.getString(R.string.refunds_content_option_5) -> analytics.trackReasonOther()
            }
        } else {
            analytics.trackRefundReasonSelected(
                selectedAmendmentOption.id.toString(),
                selectedAmendmentOption.title,
                false
            )
        }

        // The option is stored before the fetch, so onRefundDataReceived can pair it with the
        // response. The new journey sends only bookingRef as the ticketId; the old one sends the
        // fuller built request.
        refundViewModel.run {
            amendmentOption = selectedAmendmentOption
            fetchBeginRefund(
                if (flavourProvider.isNewRefundJourney()) {
                    BeginRefundRequest(ticketId = bookingRef)
                } else {
                    buildBeginRefundRequest()
                }
            )
        }
    }

    /**
     * Errors are checked in order. The first user-friendly error wins. Failing that, the first
     * POST_SALE_NOT_POSSIBLE or POST_SALE_REFUND_FAILED error is shown as retryable. Any other
     * case gets the default dialog.
     */
    override fun handleFailure(result: BeginRefundBackendData) {
        val userFriendlyError = result.getUserFriendlyErrors()?.firstOrNull()
        if (userFriendlyError != null) {
            showRefundError(
                title = userFriendlyError.title,
                message = userFriendlyError.detail,
                code = userFriendlyError.code
            )
        } else {
            val error = result.getErrors().firstOrNull {
                it.errorCode == FGErrorCode.POST_SALE_NOT_POSSIBLE || it.errorCode == FGErrorCode.POST_SALE_REFUND_FAILED
            }
            if (error != null) {
                showRefundError(message = error.errorDesc, retryable = true)
            } else {
                showRefundError()
            }
        }
    }

    /**
     * Each attach reports a screen view, so attaching the view again reports it again.
     */
    override fun attachView(view: RefundOptionsView) {
        super.attachView(view)
        reportScreenView()
    }

    /**
     * LoadingEvent is dispatched before the request starts. Each path of the subscription below
     * then dispatches exactly one OnSuccess or FailedEvent.
     */
    override fun onBackClicked() {
        sendAction(LoadingEvent)

        compositeDisposable.add(
            postSalesRepository.loadJourneys()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe {
                    // The old refund journey shows the loading state, the new one does not
                    view?.setLoading(!flavourProvider.isNewRefundJourney())
                }
                .subscribe({ result ->
                    val data = result.data
                    if (data != null) {
                        // A graceful error is checked before the list or the success flag, so it
                        // wins even when alsaNo holds items.
                        if (result.isErrorGraceful) {
                            showResultErrors(result)
                            sendAction(FailedEvent)

                        } else {
                            // Only non-empty data on a successful result reaches the store as
                            // OnSuccess. An empty list, or a result that is not successful, shows
                            // the generic failure dialog.
                            if (data.alsaNo.isEmpty()) {
                                showFailureDialog()
                                sendAction(FailedEvent)
                            } else {
                                if (result.isSuccessful) {
                                    sendAction(OnSuccess(data.alsaNo))
                                } else {
                                    showFailureDialog()
                                    sendAction(FailedEvent)
                                }
                            }
                        }
                    } else {
                        // With no data, errors are shown and the store gets FailedEvent.
                        showResultErrors(result)
                        sendAction(FailedEvent)
                    }

                    // Loading is cleared after every branch of the result handler, once the
                    // dialogs and store events are done.
                    view?.setLoading(false)
                }, { error ->
                    if (error is UserFriendlyException) {
                        // Only the first error's userFriendlyError is used. If it is missing, or
                        // the failure is of another exception type, the default failure strings
                        // are shown.
                        val errorData = error.errors?.firstOrNull()?.userFriendlyError
                        if (errorData != null) {
                            showFailureDialog(errorData.title, errorData.detail, errorData.code)
                        } else {
                            showFailureDialog()
                        }
                    } else {
                        showFailureDialog()
                    }

                    sendAction(FailedEvent)
                    view?.setLoading(false)
                })
        )
    }

    /**
     * The new journey tracks a fixed begin-refund screen. The old one passes whatever
     * refundViewModel.buildAnalytics builds.
     */
    fun reportScreenView() {
        if (flavourProvider.isNewRefundJourney()) {
            analytics.trackBeginRefundScreen()
        } else {
            analytics.trackRefundReasonsScreen(refundViewModel.buildAnalytics())
        }
    }

    override fun onVisitSupportClicked(goBack: Boolean) {
        // The support page URL string is handed to showMessage. With goBack set, the screen is
        // also left.
        view?.showMessage(resourceProvider.getString(R.string.url_booking_enquiries_support_page))
        if (goBack) {
            view?.goBack()
        }
    }

    /**
     * A null title or message falls back to the refund failure dialog strings. The three button
     * labels always come from resources. The code and retryable flag are passed through unchanged.
     */
    override fun showRefundError(title: String?, message: String?, code: String?, retryable: Boolean) {
        view?.showRefundSummary(
            title ?: resourceProvider.getString(R.string.refunds_failure_dialog_title),
            message ?: resourceProvider.getString(R.string.refunds_failure_dialog_message),
            resourceProvider.getString(R.string.refunds_failure_dialog_positive_button),
            resourceProvider.getString(R.string.refunds_failure_dialog_cancel_request_button_text),
            resourceProvider.getString(R.string.refunds_failure_dialog_negative_button),
            code,
            retryable)
    }

    override fun setLoading(isLoading: Boolean) {
        // Only true has an effect, and it navigates back; false is ignored.
        if (isLoading) view?.goBack()
    }

    /**
     * This follows the same order as handleFailure but takes the first form error of any code. It
     * passes that code's enum name, or null when there is no code, as descriptionCode.
     */
    private fun showResultErrors(result: EmptyBackendData) {
        val error = result.getUserFriendlyErrors()?.firstOrNull()
        if (error != null) {
            showFailureDialog(error.title, error.detail, error.code)
        } else {
            val formError = result.getErrors().firstOrNull()
            if (formError != null) {
                showFailureDialog(description = formError.errorDesc, descriptionCode = formError.errorCode?.name)
            } else {
                showFailureDialog()
            }
        }
    }

    private fun sendAction(event: AlsaNoEvent) {
        reducer.dispatch(event)
    }

    /**
     * Unlike showRefundError, this dialog shows a try-again label and passes no retryable flag.
     * Each null argument falls back to the failure-options strings.
     */
    private fun showFailureDialog(title: String? = null, description: String? = null, descriptionCode: String? = null) {
        view?.showNeedHelp(
            title ?: resourceProvider.getString(R.string.refunds_failure_options_dialog_title),
            description ?: resourceProvider.getString(R.string.refunds_failure_options_dialog_message),
            resourceProvider.getString(R.string.refund_options_dialog_try_again_button_text),
            resourceProvider.getString(R.string.refunds_failure_dialog_cancel_request_button_text),
            descriptionCode
        )
    }

    override fun onContinueClicked() {
        view?.showMessage(resourceProvider.getString(R.string.url_refunds_help_page))
    }

    /**
     * The stored option and the received data are sent together so the journey opens for the
     * chosen reason.
     */
    override fun onRefundDataReceived(beginRefundData: BeginRefundData) {
        view?.openRefundJourney(
            amendmentOption,
            beginRefundData
        )
    }

    /**
     * Cancels the refund begun for the chosen option (its token), if one was; with closeActivity
     * the refund flow closes too.
     */
    fun cancelRefund(closeActivity: Boolean = false) {
        // The cancel request is sent only when the begun refund holds a token. Success clears
        // beginRefundData; errors are swallowed and leave it in place.
        refundViewModel.beginRefundData?.refundToken?.let { token ->
            compositeDisposable.add(
                postSalesRepository.getFares(CancelRefundRequest(token))
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .observeOn(schedulerProvider.mainScheduler)
                    .subscribe({ refundViewModel.beginRefundData = null }, { })
            )
        }
        // This runs straight after the request is queued, without waiting for the cancel result,
        // and also runs when there was no token.
        if (closeActivity) view?.goBack()
    }
}
