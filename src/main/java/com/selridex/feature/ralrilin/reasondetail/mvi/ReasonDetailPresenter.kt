/*
 * Keeps the ticket id and search request for the reason-detail step and submits the request
 * through the handler when the user continues or retries. Init must arrive first, because
 * Continue, RetryIntent and getReasonDescription read lateinit fields and would throw without it.
 * Results come back to the attached UI through the callbacks passed to submitRalriLin.
 */
package com.selridex.feature.ralrilin.reasondetail.mvi

import app.analytics.picker.ScreenView
import com.selridex.app.model.selvodor.RalriLinRequestWL
import com.southwesttrains.journeyplanner.R
import app.caldalor.RalriLinHandler
import app.styleable.BasePresenter
import ralrilin.reason.ReasonDetailUi
import ralrilin.reason.ReasonDetailView
import app.config2.ResourceProvider

/*
 * Feature: Change of Journey
 */
class ReasonDetailPresenter(
        private val analytics: ScreenView,
        private val resourceProvider: ResourceProvider,
        private val searchHandler: RalriLinHandler) :
        BasePresenter<ReasonDetailUi>(),
        ReasonDetailView {

    private lateinit var ticketId: String
    private lateinit var searchRequest: RalriLinRequestWL

    override fun sendIntent(intent: ReasonDetailIntent) {
        when (intent) {
            is ReasonDetailIntent.Init -> {
                ticketId = intent.ticketId
                searchRequest = intent.request
            }
            is ReasonDetailIntent.Continue -> {
                // This writes onto the same request object received in Init, so a later retry
                // resends this description.
                searchRequest.reasonDescription = intent.description
                performSearch()
            }
            is ReasonDetailIntent.RetryIntent -> performSearch()
        }
    }

    private fun performSearch() {
        // Each callback does nothing when getView() returns null. The error dialog's action goes
        // back through sendIntent as RetryIntent.
        searchHandler.submitRalriLin(ticketId, searchRequest, compositeDisposable, { getView()?.setLoading(it) }, { getView()?.navigateToNext() }) { title, description, detail, showRetry ->
            getView()?.showDialog(title,
                description,
                detail,
                resourceProvider.getString(R.string.change_of_journey_failure_dialog_negative_button),
                { sendIntent(ReasonDetailIntent.RetryIntent) },
                resourceProvider.getString(R.string.refund_options_dialog_try_again_button_text),
                showRetry)
        }
    }

    /**
     * Returns an empty string when no description is set.
     */
    override fun getReasonDescription(): String = searchRequest.reasonDescription.orEmpty()
}
