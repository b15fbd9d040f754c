package app.caldalor

import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.pellalia.CojDepartureInformation
import app.pellalia.JourneyDirection
import app.schedulers.SchedulerProvider
import app.tickets.api.TicketAttributesApi
import app.tickets.repository.SelvoDorService
import app.util2.DateUtils
import com.selridex.app.model.JourneyTimeType
import com.selridex.app.model.selvodor.RalriLinRequest
import com.selridex.app.model.selvodor.RalriLinRequestPico
import com.selridex.app.model.selvodor.RalriLinRequestWL
import com.selridex.app.persistence.DataHolder
import com.selridex.app.persistence.PreferencesManager
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.CojTicketPickerState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import com.southwesttrains.journeyplanner.R
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

/**
 * Runs the change-of-journey search for the screens of the flow (picker, reason, reason detail):
 * builds the request from the ticket and the chosen legs and times, asks the backend for the new
 * services, and leaves what it found in the data holder for the ticket selection that follows.
 * Failures come back as a dialog's title, message, reference (error code) and whether dismissing
 * it ends the flow.
 */
class RalriLinHandler(
    private val preferences: PreferencesManager,
    private val postSalesRepository: SelvoDorService,
    private val schedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val flavorProvider: FlavourProvider,
    private val dataHolder: DataHolder,
    private val ticketRepository: TicketAttributesApi
) {

    /**
     * The search request of the WL backend: the ticket's booking and trip, which legs change, and
     * the time chosen for the first chosen leg (leaving at it, or arriving by it).
     */
    fun createWlRequest(
        unifiedTicket: UnifiedTicket,
        state: CojTicketPickerState,
        firstSelectedInfo: CojDepartureInformation?,
        from: String?,
        to: String?,
        isOutwardJourney: Boolean,
        isReturnJourney: Boolean
    ): RalriLinRequestWL {
        val leaveAt = if (firstSelectedInfo?.travelDirection == JourneyDirection.RETURN) isReturnJourney else isOutwardJourney
        return RalriLinRequestWL(
            bookingReference = unifiedTicket.orderId.orEmpty(),
            tripId = unifiedTicket.tripId,
            outwardSelected = state.outwardInformation.isSelected,
            returnSelected = state.returnInformation?.isSelected ?: false,
            timeType = if (leaveAt) JourneyTimeType.LEAVING else JourneyTimeType.ARRIVING,
            time = firstSelectedInfo?.selectedDateTime?.let(::utc)
        )
    }

    /** The search with the reason chosen (and explained) for the ticket; onSuccess once found. */
    fun submitRalriLin(
        ticketId: String,
        request: RalriLinRequestWL,
        compositeDisposable: CompositeDisposable,
        onBusy: (Boolean) -> Unit,
        onSuccess: () -> Unit,
        onError: (String?, String?, String?, Boolean) -> Unit
    ) {
        search(request.bookingReference, ticketId, request, compositeDisposable, onBusy, onSuccess, onError)
    }

    /**
     * The direct change (no reason asked): both chosen legs with their own times, in the Pico
     * request form when the flavour uses ticket ids.
     */
    fun startRalriLin(
        unifiedTicket: UnifiedTicket,
        state: CojTicketPickerState,
        isOutwardJourney: Boolean,
        isReturnJourney: Boolean,
        disposables: CompositeDisposable,
        onLoading: (Boolean) -> Unit,
        onSuccess: () -> Unit,
        onErrorMessage: (String?, String?, String?, Boolean) -> Unit
    ) {
        val outward = state.outwardInformation.takeIf { it.isSelected }
        val back = state.returnInformation?.takeIf { it.isSelected }
        val request: RalriLinRequest = if (flavorProvider.usesTicketId()) {
            RalriLinRequestPico(
                orderId = unifiedTicket.orderId.orEmpty(),
                ticketId = unifiedTicket.id.orEmpty(),
                outwardTimeType = outward?.let { timeType(isOutwardJourney) },
                outwardTime = outward?.selectedDateTime?.let(::utc),
                returnTimeType = back?.let { timeType(isReturnJourney) },
                returnTime = back?.selectedDateTime?.let(::utc)
            )
        } else {
            createWlRequest(unifiedTicket, state, outward ?: back, null, null, isOutwardJourney, isReturnJourney)
        }
        search(unifiedTicket.orderId.orEmpty(), unifiedTicket.id.orEmpty(), request, disposables, onLoading, onSuccess, onErrorMessage)
    }

    private fun search(
        bookingReference: String,
        ticketId: String,
        request: RalriLinRequest,
        disposables: CompositeDisposable,
        onBusy: (Boolean) -> Unit,
        onSuccess: () -> Unit,
        onError: (String?, String?, String?, Boolean) -> Unit
    ) {
        disposables.add(
            ticketRepository.observeTicket(bookingReference, ticketId)
                .flatMap { ticket ->
                    postSalesRepository.ralriLin(request).failuresToException()
                        .map { ApplyUnifiedSearch(ticket, it) }
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { onBusy(true) }
                .subscribe({ result ->
                    onBusy(false)
                    val data = result.data
                    if (data == null || data.outwardServices.isNullOrEmpty() && data.returnServices.isNullOrEmpty()) {
                        // Nothing runs at the time asked for: the user picks another time.
                        onError(null, resourceProvider.getString(R.string.change_of_journey_ticket_selection_error_toast), null, false)
                    } else {
                        dataHolder.clearTicketAndServiceData()
                        preferences.clearServiceFilterMap()
                        dataHolder.selvoDor = data
                        onSuccess()
                    }
                }, { error ->
                    onBusy(false)
                    val friendly = (error as? UserFriendlyException)?.errors?.firstOrNull()
                    onError(
                        friendly?.userFriendlyError?.title
                            ?: resourceProvider.getString(R.string.change_of_journey_reason_generic_error_dialog_title),
                        friendly?.userFriendlyError?.detail ?: friendly?.errorDesc
                            ?: resourceProvider.getString(R.string.change_of_journey_reason_generic_error_dialog_message),
                        friendly?.userFriendlyError?.code ?: friendly?.errorCode?.name,
                        true
                    )
                })
        )
    }

    private fun timeType(leaveAt: Boolean) = if (leaveAt) JourneyTimeType.LEAVING else JourneyTimeType.ARRIVING

    private fun utc(calendar: Calendar): String = DateUtils.formatDate(calendar.time, DateUtils.utcDateTimeParser)
}
