/*
 * Runs a journey-selection screen in MVI style: send routes each intent either to a direct reducer
 * dispatch or to a coroutine in viewModelScope. Loading a ticket fetches it from the ticket API,
 * hands it to the reducer and keeps it in unifiedTicket, so a claim can only be made after a
 * successful load. A claim builds link info for the outward or return leg and asks the status use
 * case for a link. It then either emits OpenUrl on the one-shot events channel or dispatches an
 * error dialog, and logs analytics. Both asynchronous paths switch the reducer's loading state on
 * before the work and off after it.
 */
package com.selridex.feature.welvidex.journeyselection.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.weltavio.WelviDexAnalytics

import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket

import app.claims.WelviDexAction
import app.claims.JourneyInfo
import app.claims.StationInfo
import app.claims.WelviDexTicketLinkInfo
import app.claims.WelviDexUserFriendlyError

import app.log.Logger2

import app.navigation.Destination

import app.config.DispatcherProvider

import app.tickets.api.TicketAttributesApi

import app.norvadex.WelviDexCacheClearer
import app.norvadex.WelviDexStatusUseCase
import app.norvadex.InvalidateWelviDexActionsCacheUseCase

import common.util.isTrue

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class WelviDexJourneySelectionViewModel(
    val reducer: WelviDexJourneySelectionReducer,
    private val ticketRepository: TicketAttributesApi,
    private val dispatcherProvider: DispatcherProvider,
    private val getWelviDexLinkUseCase: WelviDexStatusUseCase,
    private val cleanWelviDexActionsCacheUseCase: WelviDexCacheClearer,
    private val invalidateWelviDexActionsCacheUseCase: InvalidateWelviDexActionsCacheUseCase,
    private val welviDexAnalytics: WelviDexAnalytics
) : ViewModel() {

    /**
     * Created with default capacity, so it is a rendezvous channel: send suspends until a
     * collector of events takes the value, and each event reaches only one collector.
     */
    private val eventChannel = Channel<WelviDexJourneyEvent>()
    /**
     * Set only after a ticket loads successfully; makeClaim returns early while this is still
     * null.
     */
    private var unifiedTicket: UnifiedTicket? = null
    val events: Flow<WelviDexJourneyEvent> = eventChannel.receiveAsFlow()


    /**
     * Every journey field is read from a single leg, outwardService when useOutward is true and
     * returnService otherwise. If that leg is null, both station code pairs and both times come
     * out null. A null orderId is sent as an empty booking reference.
     */
    private fun buildClaim(ticket: UnifiedTicket, useOutward: Boolean) =
        WelviDexTicketLinkInfo(
            action = WelviDexAction.CREATE_CLAIM,
            tripId = ticket.tripId,
            bookingRef = ticket.orderId ?: "",
            purchaseDate = ticket.purchaseDate,
            deliveryType = ticket.getDeliveryType(),
            journey = JourneyInfo(
                origin = (if (useOutward) ticket.outwardService else ticket.returnService).mapToStationInfo { departureCRS to departureNlc },
                destination = (if (useOutward) ticket.outwardService else ticket.returnService).mapToStationInfo { arrivalCRS to arrivalNlc },
                publicArrivalTime = (if (useOutward) ticket.outwardService else ticket.returnService)?.arrivalTime,
                publicDepartureTime = (if (useOutward) ticket.outwardService else ticket.returnService)?.departureTime
            )
        )

    /**
     * The selector picks which pair to read, for example departureCRS to departureNlc for the
     * origin. The pair's first item becomes the first StationInfo argument and its second item the
     * second. A null receiver gives a StationInfo with two nulls.
     */
    private fun TicketService?.mapToStationInfo(crs: TicketService.() -> Pair<String?, String?>): StationInfo =
        StationInfo(
            this?.crs()?.first,
            this?.crs()?.second
        )


    /**
     * Both ids are required. If either is missing, the call only logs and leaves the state
     * unchanged.
     */
    private fun loadTicket(bookingReference: String?, ticketId: String?) {
        if (ticketId == null || bookingReference == null) {
            Logger2.verbose("loadTicket failed ticketId=$ticketId and bookingRef=$bookingReference")
            return
        }
        viewModelScope.launch {
            setLoading(isLoading = true)
            try {
                val ticket = ticketRepository.observeTicket(bookingReference, ticketId).await()

                // The reducer receives the ticket before it is stored for makeClaim. If the fetch
                // throws, neither step runs.
                reducer.dispatch(WelviDexJourneySelectionEvent.TicketInfoUpdated(ticket))
                unifiedTicket = ticket
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger2.verbose("loadTicket failed: ${e.message}")
            } finally {
                setLoading(isLoading = false)
            }
        }
    }

    private fun makeClaim(useOutward: Boolean) {
        val ticket = unifiedTicket
        if (ticket == null) {
            Logger2.verbose("makeClaim failed unifiedTicket == null")
            return
        }
        // Runs on the IO dispatcher, so reducer dispatches and channel sends in this block happen
        // off the main thread.
        viewModelScope.launch(dispatcherProvider.io()) {
            val claimInfo = buildClaim(ticket, useOutward)
            setLoading(isLoading = true)
            val result = getWelviDexLinkUseCase(claimInfo)
            val url = result.message
            // A non-empty message is treated as the claim URL. The actions cache is cleared before
            // the URL is emitted.
            if (!url.isNullOrEmpty()) {
                cleanWelviDexActionsCacheUseCase()
                eventChannel.send(WelviDexJourneyEvent.OpenUrl(url))
            } else {
                (result.cause as? WelviDexUserFriendlyError)?.let {
                    reducer.dispatch(
                        WelviDexJourneySelectionEvent.ShowErrorDialogChanged(
                            Destination.JourneyStep(it.title, it.detail)
                        )
                    )
                } ?: run {
                    reducer.dispatch(WelviDexJourneySelectionEvent.ShowErrorDialogChanged(Destination.Start.INSTANCE))
                }
            }
            setLoading(isLoading = false)
            // Sent after the outcome is known. The status is derived from the same URL check used
            // above.
            welviDexAnalytics.requestSubmitted(
                tripId = claimInfo.tripId,
                bookingRef = claimInfo.bookingRef,
                delType = claimInfo.deliveryType,
                dest = claimInfo.journey.destination.nlcCode,
                origin = claimInfo.journey.origin.nlcCode,
                reason = claimInfo.action.value,
                status = if (!url.isNullOrEmpty()) "action_link" else "action_link_error",
                page = "dr_journey_selection_screen"
            )
        }
    }

    /**
     * Records the screen view at once, then invalidates the actions cache in the background.
     */
    fun init() {
        welviDexAnalytics.viewJourneysScreen()
        viewModelScope.launch(dispatcherProvider.io()) {
            invalidateWelviDexActionsCacheUseCase.invoke()
        }
    }

    fun send(intent: WelviDexJourneySelectionIntent) {
        when (intent) {
            is WelviDexJourneySelectionIntent.LoadTicket -> {
                loadTicket(intent.bookingReference, intent.ticketId)
            }

            is WelviDexJourneySelectionIntent.RetryLoad -> reducer.dispatch(WelviDexJourneySelectionEvent.LoadingStarted)
            is WelviDexJourneySelectionIntent.ReturnToTickets -> reducer.dispatch(WelviDexJourneySelectionEvent.LoadingFinished)
            is WelviDexJourneySelectionIntent.MakeClaim -> {
                // The outward leg is claimed when isTrue holds for the outward selection.
                // Otherwise buildClaim uses the return leg.
                makeClaim(reducer.state.value.outwardJourney?.isSelected.isTrue())
            }

            is WelviDexJourneySelectionIntent.ErrorDismissed -> {
                // Passing null clears the error dialog.
                reducer.dispatch(WelviDexJourneySelectionEvent.ShowErrorDialogChanged(null))
            }

            is WelviDexJourneySelectionIntent.LaunchPortalUrl -> {
                launchUrl(intent.url)
            }
        }
    }


    /**
     * Launched so that the suspending send can wait for a collector without blocking the caller.
     */
    private fun launchUrl(url: String) {
        viewModelScope.launch {
            eventChannel.send(WelviDexJourneyEvent.OpenUrl(url))
        }
    }

    private fun setLoading(isLoading: Boolean) {
        reducer.dispatch(WelviDexJourneySelectionEvent.LoadingStateChanged(isLoading))
    }
}
