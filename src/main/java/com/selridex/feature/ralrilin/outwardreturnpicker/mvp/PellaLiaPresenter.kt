/*
 * Drives a screen for changing the dates of a booked rail journey's outward and return legs, and
 * turns view events into state changes and navigation. setState receives each view event. It loads
 * the ticket, dispatches actions to PellaLiaReducer, which owns the leg state, and reads
 * reducer.currentState back when it shows dates or validates. A back event runs validateJourney,
 * and only a fully valid selection moves on. It then either starts the change through
 * RalriLinHandler or shows a built search request, depending on the flavour. The leave-at flags
 * and the loaded ticket live in presenter fields, so events that need them must come after
 * InitWithBooking has delivered a ticket.
 */
package com.selridex.feature.ralrilin.outwardreturnpicker.mvp

import app.analytics.picker.ScreenView
import app.styleable.BasePresenter
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerAction.CalendarSelection
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerAction.TicketsLoaded
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerAction.TravelDirectionSelection
import com.selridex.feature.refunds.models.PostSalesOptionsData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.southwesttrains.journeyplanner.R
import datetime.DateTimeUtils
import app.caldalor.RalriLinHandler
import app.pellalia.JourneyDirection
import app.pellalia.PellaLiaPickerView as PellaLiaPickerPresenter
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.schedulers.SchedulerProvider
import app.tickets.api.TicketAttributesApi
import app.constraint.AnalyticsHelper
import time.TimeComparison
import java.util.Calendar

class PellaLiaPresenter(private val ticketRepository: TicketAttributesApi,
                             private val analytics: ScreenView,
                             private val resourceProvider: ResourceProvider,
                             private val schedulerProvider: SchedulerProvider,
                             private val flavourProvider: FlavourProvider,
                             private val reducer: PellaLiaReducer,
                             private val searchHandler: RalriLinHandler)
    : BasePresenter<PellaLiaPickerView>(),
        PellaLiaPickerPresenter {

    /**
     * Exposes the outward leave-at flag, which DateTimeSelected sets; requestSearch passes it on
     * as isOutwardJourney.
     */
    val isOutwardSelected: Boolean
        get() = this.outwardSelected
    val isReturnSelected: Boolean
        get() = this.returnSelected

    /**
     * Leave-at flags for each leg. Both start true and are only changed by DateTimeSelected
     * events.
     */
    private var outwardSelected = true
    private var returnSelected = true
    /**
     * Lets the single-traveller, outward-only date prompt in loadTickets fire at most once, even
     * if the ticket observable emits again.
     */
    private var returnServiceAvailable = true
    /**
     * Holds whichever ticket loadTickets last received; it stays null until the first emission,
     * and submitJourney does nothing while it is null.
     */
    private var returnTicket: UnifiedTicket? = null
    private var postSalesOptions: PostSalesOptionsData? = null

    /**
     * Observes the ticket on the io scheduler and handles each emission on the ui scheduler. Every
     * emission rebuilds the reducer state, and any error shows the no-results view.
     */
    private fun loadTickets(e: PellaLiaPickerEvent.InitWithBooking) {

        compositeDisposable.add(ticketRepository.observeTicket(e.bookingReference, e.ticketId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ ticket ->
                    returnTicket = ticket
                    postSalesOptions = e.postSalesOptionsData
                    reducer.dispatch(TicketsLoaded(ticket, e.postSalesOptionsData))

                    // A ticket with no return service and fewer than 2 travellers gets its outward
                    // date shown at once, using the service departure time as both the original
                    // and the selected time. The flag is then cleared, so a later emission does
                    // not reopen it.
                    if (ticket.returnService == null && ticket.getTravellersCount() < 2 && returnServiceAvailable) {
                        showOutwardDate(ticket)
                        returnServiceAvailable = false
                    }
                })
                { getView()?.showNoResults() })

    }

    /**
     * Outward information is assumed to exist once tickets are loaded. A missing return leg makes
     * a return click a no-op. When nothing is chosen yet, the selected time falls back to the
     * original, so the picker opens on the booked departure.
     */
    private fun showJourneyDate(direction: JourneyDirection) {
        val state = reducer.currentState
        val journeyInfo = if (direction == JourneyDirection.OUTWARD) state.outwardInformation!!
                          else state.returnInformation ?: return

        getView()?.setDates(
                direction,
                if (direction == JourneyDirection.OUTWARD) outwardSelected else returnSelected,
                journeyInfo.originalDateTime,
                journeyInfo.selectedDateTime ?: journeyInfo.originalDateTime,
                resourceProvider.getString(if (direction == JourneyDirection.OUTWARD) R.string.outward_journey else R.string.return_journey))
    }

    private fun showOutwardDate(ticket: UnifiedTicket) {
        getView()?.setDates(
                JourneyDirection.OUTWARD,
                outwardSelected,
                ticket.outwardService?.departureTimeCalendar,
                ticket.outwardService?.departureTimeCalendar,
                resourceProvider.getString(R.string.outward_journey))
    }

    private fun showValidationError(message: String) {
        getView()?.showErrorDialog(
                resourceProvider.getString(R.string.change_of_journey_validation_error_dialog_title),
                message,
                null,
                resourceProvider.getString(R.string.change_of_journey_validation_error_dialog_negative_button),
                null, null, false)
    }

    /**
     * Checks run in a fixed order, and the first failure shows one dialog and stops. The order is
     * outward in the past, return in the past or too soon, outward arrival too soon, outward after
     * return, and return before outward. onValid runs only when every check passes.
     */
    private fun validateJourney(onValid: () -> Unit) {
        val state = reducer.currentState
        val outwardTicket = state.outwardInformation!!
        val isOutwardSelected = outwardTicket.isSelected
        val returnTicket = state.returnInformation
        val isReturnSelected = returnTicket?.isSelected ?: false
        val outwardSelectedDateTime = outwardTicket.selectedDateTime
        val rtnSelectedDateTime = returnTicket?.selectedDateTime
        val outwardDateTime = outwardTicket.originalDateTime
        val rtnDateTime = returnTicket?.originalDateTime

        if (isOutwardSelected && isOutwardInPast(outwardSelectedDateTime)) {
            showValidationError(resourceProvider.getFormattedString(R.string.change_of_journey_validation_error_outward_journey_in_the_past, DateTimeUtils.formatDateTime(outwardSelectedDateTime)))
            return
        }

        if (isReturnSelected && isPastDate(rtnSelectedDateTime)) {
            showValidationError(resourceProvider.getFormattedString(R.string.change_of_journey_validation_error_return_journey_in_the_past, DateTimeUtils.formatDateTime(rtnSelectedDateTime)))
            return
        }

        if (isOutwardSelected && isOutwardArrivalTooSoon(outwardSelectedDateTime)) {
            showValidationError(resourceProvider.getFormattedString(R.string.change_of_journey_validation_error_outward_arrival_too_soon, DateTimeUtils.formatDateTime(outwardSelectedDateTime)))
            return
        }

        // If the selected time of the other leg can't be formatted, its original time is shown instead
        if (isOutwardSelected && outwardSelectedDateTime != null
                && TimeComparison.isAfter(outwardSelectedDateTime, rtnSelectedDateTime ?: rtnDateTime)) {
            try {
                showValidationError(resourceProvider.getFormattedString(R.string.change_of_journey_validation_error_outward_journey_after_return_journey,
                        DateTimeUtils.formatDateTime(outwardSelectedDateTime),
                        DateTimeUtils.formatDateTime(rtnSelectedDateTime)))
            } catch (exception: Exception) {
                showValidationError(resourceProvider.getFormattedString(R.string.change_of_journey_validation_error_outward_journey_after_return_journey,
                        DateTimeUtils.formatDateTime(outwardSelectedDateTime),
                        DateTimeUtils.formatDateTime(rtnDateTime)))
            }
            return
        }

        // If no outward time has been selected, the comparison uses the original outward
        // departure.
        if (isReturnSelected && rtnSelectedDateTime != null
                && TimeComparison.isBefore(rtnSelectedDateTime, outwardSelectedDateTime ?: outwardDateTime)) {
            try {
                showValidationError(resourceProvider.getFormattedString(R.string.change_of_journey_validation_error_return_journey_before_outward_journey,
                        DateTimeUtils.formatDateTime(rtnSelectedDateTime),
                        DateTimeUtils.formatDateTime(outwardSelectedDateTime)))
            } catch (exception: Exception) {
                showValidationError(resourceProvider.getFormattedString(R.string.change_of_journey_validation_error_return_journey_before_outward_journey,
                        DateTimeUtils.formatDateTime(rtnSelectedDateTime),
                        DateTimeUtils.formatDateTime(outwardDateTime)))
            }
            return
        }
        onValid()
    }

    /**
     * Hands the current state and both leave-at flags to the search handler and shares this
     * presenter's disposables, so the work ends with the presenter. The callbacks route loading,
     * success navigation and error dialogs back to the view, and the retry flag passes through to
     * the dialog.
     */
    private fun submitJourney() {
        returnTicket?.let { ticket ->
            searchHandler.startRalriLin(
                    unifiedTicket = ticket,
                    state = reducer.currentState,
                    isOutwardJourney = outwardSelected,
                    isReturnJourney = returnSelected,
                    disposables = compositeDisposable,
                    onLoading = { isLoading -> getView()?.setLoading(isLoading) },
                    onSuccess = { getView()?.navigateToSelvoDor() },
                    onErrorMessage = { title, message, buttonText, isRetry ->
                        getView()?.showErrorDialog(
                                title,
                                message,
                                buttonText,
                                resourceProvider.getString(R.string.change_of_journey_failure_dialog_negative_button),
                                null, null, isRetry)
                    }
            )
        }
    }

    /**
     * Every view attach also records a screen view.
     */
    override fun attachView(view: PellaLiaPickerView) {
        super.attachView(view)
        trackView()
    }

    /**
     * Handles one view event at a time. Selection toggles and calendar picks become reducer
     * actions, a date click opens the picker for that leg, and Back starts validation and
     * submission.
     */
    override fun setState(intent: PellaLiaPickerEvent) {
        when (intent) {
            is PellaLiaPickerEvent.InitWithBooking -> loadTickets(intent)
            is PellaLiaPickerEvent.TicketSelected -> reducer.dispatch(TravelDirectionSelection(intent.travelDirection, intent.isSelected))
            is PellaLiaPickerEvent.DateTimeClicked -> showJourneyDate(intent.travelDirection)
            is PellaLiaPickerEvent.DateTimeSelected -> {
                // The leave-at flag is stored before the action is dispatched, so validation and
                // submission read the value just chosen.
                if (intent.travelDirection == JourneyDirection.OUTWARD) {
                    outwardSelected = intent.leaveAtSelected
                } else {
                    returnSelected = intent.leaveAtSelected
                }
                reducer.dispatch(CalendarSelection(intent.outputCalendar, intent.leaveAtSelected, intent.travelDirection))
            }
            is PellaLiaPickerEvent.Back -> requestSearch()
            is PellaLiaPickerEvent.Reset -> getView()?.showMessage(resourceProvider.getString(R.string.url_coj_help_page))
        }
    }

    /**
     * For the return leg, "past" also covers times that DateTimeUtils treats as too soon. A null
     * time never fails.
     */
    private fun isPastDate(calendar: Calendar?): Boolean{
       return calendar != null && (DateTimeUtils.isInPast(calendar) || DateTimeUtils.isTooSoon(calendar))
    }

    private fun isOutwardInPast(calendar: Calendar?): Boolean {
        return calendar?.let { DateTimeUtils.isInPast(it) } ?: false
    }

    /**
     * This check applies only when the outward leave-at flag is false. A null time never fails.
     */
    private fun isOutwardArrivalTooSoon(calendar: Calendar?): Boolean {
        return calendar != null && (!outwardSelected && DateTimeUtils.isTooSoon(calendar))
    }

    /**
     * Runs only after validateJourney passes. The direct flavour submits the change itself. Other
     * flavours build a request and hand it to the view.
     */
    private fun requestSearch() {
        validateJourney {
            if (flavourProvider.isDirectRalriLin()) {
                submitJourney()
            } else {
                val unifiedTicket = returnTicket
                AnalyticsHelper.safeLet(unifiedTicket, reducer.currentState) { ticket, state ->
                    getView()?.showSearchRequest(
                            searchHandler.createWlRequest(
                                    unifiedTicket = ticket,
                                    state = state,
                                    firstSelectedInfo = if (state.outwardInformation!!.isSelected) state.outwardInformation else state.returnInformation,
                                    from = null,
                                    to = null,
                                    isOutwardJourney = isOutwardSelected,
                                    isReturnJourney = isReturnSelected
                            )
                    )
                }
            }
        }
    }

    fun trackView() {
        analytics.showContent()
    }
}
