/*
 * Drives the RalriLinReasonView screen. setArguments stores the ticket id and search request.
 * loadData fetches tickets through SelvoDorService and reports the outcome to AlsaNoStore as
 * events. onAmendmentSelected either hands the request back to the view for an explanation or
 * submits it through RalriLinHandler. Failures on both paths end in showReasonDialog, and one of
 * its callbacks re-runs the failed step.
 */
package ralrilin

import alsano.AlsaNoEvent
import alsano.AlsaNoStore
import app.analytics.picker.ScreenView
import app.backenddata.AmendmentOption
import app.backenddata.EmptyBackendData
import com.selridex.app.model.selvodor.RalriLinRequestWL
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R
import app.styleable.BasePresenter
import app.config2.ResourceProvider
import app.schedulers.SchedulerProvider
import app.caldalor.RalriLinHandler
import app.tickets.repository.SelvoDorService

class RalriLinPresenter(
    private val analytics: ScreenView,
    private val schedulerProvider: SchedulerProvider,
    private val reducer: AlsaNoStore,
    private val resourceProvider: ResourceProvider,
    private val postSalesRepository: SelvoDorService,
    private val searchHandler: RalriLinHandler
) : BasePresenter<RalriLinReasonView>(), RalriLinContract {

    /**
     * Both lateinit fields are set only by setArguments, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ticketId: String
    private lateinit var searchRequest: RalriLinRequestWL

    override fun attachView(view: RalriLinReasonView) {
        super.attachView(view)
        // Each attach, including a re-attach, reports to analytics through trackScreen.
        trackScreen()
    }

    private fun dispatch(event: AlsaNoEvent) {
        reducer.dispatch(event)
    }

    fun trackScreen() {
        analytics.showError()
    }

    override fun onAmendmentSelected(amendmentOption: AmendmentOption) {
        // The option's id is written into the shared request, which both branches below then use.
        searchRequest.reasonId = amendmentOption.id
        if (amendmentOption.explanationMandatory) {
            // When an explanation is mandatory, no search runs yet; the view receives the request
            // so it can collect the description.
            getView()?.showSearchRequest(searchRequest)
        } else {
            // Nulling the description means no text from an earlier choice is sent with this
            // reason.
            searchRequest.reasonDescription = null
            performSearch()
        }
    }

    private fun performSearch() {
        // The handler receives the presenter's compositeDisposable, and onBusy forwards its flag
        // to setRetryEnabled. On error, one dialog callback sets progress visibility to the
        // handler's loading flag, and the other calls performSearch again with the same ticket id
        // and request.
        searchHandler.submitRalriLin(
            ticketId = ticketId,
            request = searchRequest,
            compositeDisposable = compositeDisposable,
            onBusy = { getView()?.setRetryEnabled(it) },
            onSuccess = { getView()?.onConfirm() },
            onError = { title, message, reference, loading ->
                getView()?.showReasonDialog(
                    title,
                    message,
                    reference,
                    resourceProvider.getString(R.string.change_of_journey_failure_dialog_negative_button),
                    { getView()?.setProgressVisible(loading) },
                    { performSearch() },
                    resourceProvider.getString(R.string.refund_options_dialog_try_again_button_text)
                )
            })
    }

    // Shows the first user-friendly error, else the first raw error, else a generic dialog.
    private fun EmptyBackendData.handleErrors() {
        val userFriendlyError = getUserFriendlyErrors()?.firstOrNull()
        when {
            userFriendlyError != null ->
                showErrorDialog(
                    userFriendlyError.title,
                    userFriendlyError.detail,
                    userFriendlyError.code
                )

            else -> getErrors().firstOrNull()?.let {
                // The reference is the enum name of the error code, or null when the raw error has
                // no code.
                val code = it.errorCode?.name
                showErrorDialog(
                    message = it.errorDesc,
                    reference = code
                )
            } ?: showErrorDialog()
        }
    }

    private fun showErrorDialog(
        title: String? = null,
        message: String? = null,
        reference: String? = null
    ) {
        // A missing title or message falls back to the generic strings, while a null reference is
        // passed on unchanged. One callback shows progress and the other calls loadData again.
        getView()?.showReasonDialog(
            title
                ?: resourceProvider.getString(
                    R.string.change_of_journey_reason_generic_error_dialog_title
                ),
            message
                ?: resourceProvider.getString(R.string.change_of_journey_reason_generic_error_dialog_message),
            reference,
            resourceProvider.getString(R.string.change_of_journey_reason_error_cancel_request),
            { getView()?.setProgressVisible(true) },
            { loadData() },
            resourceProvider.getString(R.string.refund_options_dialog_try_again_button_text)
        )
    }

    override fun setArguments(args: RalriLinReasonFragmentArgs) {
        searchRequest = args.searchRequest
        ticketId = args.ticketId
    }

    override fun loadData() {
        // LoadingEvent goes out first; each outcome of the success callback below then dispatches
        // OnSuccess or FailedEvent.
        dispatch(AlsaNoEvent.LoadingEvent)

        // The request runs on the io scheduler and is handled on the ui scheduler. The
        // subscription is kept in the compositeDisposable inherited from BasePresenter.
        compositeDisposable.add(
            postSalesRepository.loadTickets()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { getView()?.setRetryEnabled(true) }
                .subscribe({ result ->
                    val data = result.data
                    when {
                        data != null -> when {
                            // isErrorGraceful is checked before the data is used, so a graceful
                            // error wins even when data is present.
                            result.isErrorGraceful -> {
                                result.handleErrors()
                                dispatch(AlsaNoEvent.FailedEvent)
                            }

                            // Because this check comes before isSuccessful, an empty alsaNo list
                            // counts as a failure even for an otherwise successful result.
                            data.alsaNo.isEmpty() -> {
                                showErrorDialog()
                                dispatch(AlsaNoEvent.FailedEvent)
                            }

                            result.isSuccessful -> dispatch(
                                AlsaNoEvent.OnSuccess(
                                    data.alsaNo
                                )
                            )

                            else -> {
                                showErrorDialog()
                                dispatch(AlsaNoEvent.FailedEvent)
                            }
                        }

                        else -> {
                            // With no data, the errors carried by the result choose the dialog
                            // through handleErrors.
                            result.handleErrors()
                            dispatch(AlsaNoEvent.FailedEvent)
                        }
                    }
                    // setRetryEnabled stays true from subscription until either callback finishes,
                    // and each callback sets it back to false.
                    getView()?.setRetryEnabled(false)
                }, {
                    // Only a UserFriendlyException whose first error carries a userFriendlyError
                    // gives a specific dialog. Any other throwable, such as a plain IOException,
                    // or an empty or null error list, falls to the generic dialog.
                    when (val throwable = (it as? UserFriendlyException)?.let {
                        val errors = it.errors
                        errors?.firstOrNull()?.userFriendlyError
                    }) {
                        null -> {
                            showErrorDialog()
                        }
                        else -> {
                            showErrorDialog(
                                title = throwable.title,
                                message = throwable.detail,
                                reference = throwable.code
                            )
                        }
                    }
                    getView()?.setRetryEnabled(false)
                })
        )
    }

    override fun openHelpPage() {
        // Hands the help-page URL string resource to the view's showMessage.
        getView()?.showMessage(
            resourceProvider.getString(
                R.string.url_coj_help_page
            )
        )
    }
}
