/*
 * Drives a claims screen: it loads a ticket, observes claim information for it and turns user
 * actions into claim or ticket link requests whose URLs reach the screen as one-shot effects. Data
 * flows through the reducer, which receives every state change as an event, while navigation-like
 * outcomes go through a channel exposed as effects. The ticket field is shared state filled by
 * loadClaims and read by the request builders, so Init must be dispatched before the other actions
 * have a ticket to work with. Each link request also reports its outcome to analytics.
 */
package com.selridex.feature.welvidex.claims.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.claims.WelviDexAction
import app.claims.WelviDexClaimLinkInfo
import app.claims.WelviDexInfo
import app.claims.JourneyInfo
import app.claims.StationInfo
import app.claims.WelviDexTicketLinkInfo
import app.claims.WelviDexUserFriendlyError
import app.config.DispatcherProvider
import app.welvidex.Claim
import app.norvadex.WelviDexActionsFlowUseCase
import app.norvadex.WelviDexCacheClearer
import app.norvadex.WelviDexStatusUseCase
import app.norvadex.WelviDexSubmitUseCase
import app.norvadex.InvalidateWelviDexActionsCacheUseCase
import app.weltavio.WelviDexAnalytics
import app.log.Logger2
import app.navigation.Destination
import app.tickets.api.TicketAttributesApi
import common.util.isTrue
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import journey.results.JourneyResultMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class CydeNiaViewModel(
    private val reducer: CydeNiaReducer,
    private val dispatcherProvider: DispatcherProvider,
    private val ticketRepository: TicketAttributesApi,
    private val cydeNiaMapper: JourneyResultMapper,
    private val getWelviDexInfoUseCase: WelviDexActionsFlowUseCase,
    private val getWelviDexClaimLinkUseCase: WelviDexSubmitUseCase,
    private val getWelviDexTicketLinkUseCase: WelviDexStatusUseCase,
    private val invalidateWelviDexActionsCacheUseCase: InvalidateWelviDexActionsCacheUseCase,
    private val cleanWelviDexActionsCacheUseCase: WelviDexCacheClearer,
    private val welviDexAnalytics: WelviDexAnalytics
) : ViewModel() {

    /**
     * A rendezvous channel, so each send suspends until the screen collects effects; receiveAsFlow
     * hands every effect to only one collector.
     */
    private val intentChannel: Channel<CydeNiaEffect> = Channel()

    /**
     * Null until loadClaims has loaded the ticket; while null, makeAnotherClaim returns at once
     * and createClaimRequest sends a null purchaseDate.
     */
    private var ticket: UnifiedTicket? = null

    val effects: Flow<CydeNiaEffect> = intentChannel.receiveAsFlow()
    /**
     * Exposes the reducer itself; callers read state from it, and this class changes state only
     * through reducer.dispatch.
     */
    val state get() = reducer

    /**
     * Sending happens in viewModelScope because the rendezvous send can suspend until the screen
     * collects.
     */
    private fun launchUrl(url: String) {
        viewModelScope.launch {
            intentChannel.send(CydeNiaEffect.OpenUrl(url))
        }
    }

    private fun makeAnotherClaim() {
        // Copied into a local so the null check gives a non-null value for the request below.
        val ticket = ticket

        if (ticket == null) {
            return
        }

        viewModelScope.launch {
            // Loading is turned on here and turned off either in this branch or at the end of
            // makeWelviDexTicketClaimRequest, which never sets it to true itself.
            setLoading(true)
            // Return and double-single tickets are handed to the screen; other tickets
            // request the claim link here.
            if (this@CydeNiaViewModel.ticket?.type?.isReturnOrDoubleSingle().isTrue()) {
                intentChannel.send(CydeNiaEffect.CreateAnotherClaim)
                // Loading is cleared right after the send, which returns once the screen has
                // received the effect.
                setLoading(false)
            } else {
                makeWelviDexTicketClaimRequest(ticket)
            }
        }
    }

    /**
     * A claim without an action yields no request, so the selection is dropped with no loading,
     * error or analytics.
     */
    private fun makeWelviDexClaimRequest(claim: Claim) {
        val request = createClaimRequest(claim) ?: return

        // Runs on the io dispatcher; reducer dispatches and channel sends happen from that
        // dispatcher too.
        viewModelScope.launch(dispatcherProvider.io) {
            setLoading(true)
            val result = getWelviDexClaimLinkUseCase(request)
            val url = result.message
            val error = result.cause
            // A null or empty URL counts as failure: a WelviDexUserFriendlyError becomes a
            // JourneyStep with its title and detail, and any other cause, including null, becomes
            // Start.
            if (url.isNullOrEmpty()) {
                val destination = when (error) {
                    is WelviDexUserFriendlyError ->
                        Destination.JourneyStep(error.title, error.detail)
                    else -> Destination.Start.INSTANCE
                }

                reducer.dispatch(CydeNiaEvent.ShowErrorDialogChanged(destination))
            } else {
                // On success the actions cache is cleared before the URL is sent to the screen.
                cleanWelviDexActionsCacheUseCase()
                intentChannel.send(CydeNiaEffect.OpenUrl(url))
            }
            // Loading is cleared in both branches, and analytics is recorded afterwards, using the
            // same URL check to pick the status.
            setLoading(false)
            welviDexAnalytics.trackAction(
                ticketId = request.bookingRef, claimId = request.claimReference,
                drActionType = request.action.value,
                journeyStatus = if (url.isNullOrEmpty()) ACTION_LINK_ERROR else ACTION_LINK,
                triggerPoint = DELAY_REPAY_CLAIMS
            )
        }
    }

    /**
     * Never turns loading on; it relies on makeAnotherClaim having done so, and turns it off when
     * done.
     */
    private fun makeWelviDexTicketClaimRequest(ticket: UnifiedTicket) {
        val request = createTicketClaimRequest(ticket)
        viewModelScope.launch(dispatcherProvider.io) {
            val result = getWelviDexTicketLinkUseCase(request)
            val url = result.message
            val error = result.cause

            if (url.isNullOrEmpty()) {
                val destination = when (error) {
                    is WelviDexUserFriendlyError ->
                        Destination.JourneyStep(error.title, error.detail)
                    else -> Destination.Start.INSTANCE
                }

                reducer.dispatch(CydeNiaEvent.ShowErrorDialogChanged(destination))
            } else {
                // Here the URL is sent before the cache is cleared, the reverse of the claim path.
                intentChannel.send(CydeNiaEffect.OpenUrl(url))
                cleanWelviDexActionsCacheUseCase()
            }
            setLoading(false)
            welviDexAnalytics.trackAction(
                tripId = request.tripId, ticketId = request.bookingRef,
                drActionType = request.action.value,
                journeyStatus = if (url.isNullOrEmpty()) ACTION_LINK_ERROR else ACTION_LINK,
                triggerPoint = DELAY_REPAY_CLAIMS,
                origin = request.journey.origin.nlcCode,
                destination = request.journey.destination.nlcCode,
                deliveryMethod = request.deliveryType
            )
        }
    }

    private fun handleClaimsLoaded(info: WelviDexInfo?) {
        // Runs even when info is null, passing null booking reference and claims to the mapper.
        val claims = cydeNiaMapper.mapClaims(info?.bookingReference, info?.claims)
        reducer.dispatch(
            CydeNiaEvent.ClaimsUpdated(
                claims = claims,
                isCreateAnotherClaimAvailable = info?.hasCreateClaimAction.isTrue()
            )
        )
    }

    private fun createClaimRequest(claimed: Claim): WelviDexClaimLinkInfo? {
        val action = claimed.action ?: return null

        return WelviDexClaimLinkInfo(
            action = action,
            bookingRef = claimed.bookingReference,
            purchaseDate = ticket?.purchaseDate,
            claimReference = claimed.claimReference
        )
    }

    private fun createTicketClaimRequest(ticket: UnifiedTicket): WelviDexTicketLinkInfo {
        val ticketId = ticket.tripId
        // A missing orderId becomes an empty booking reference rather than null.
        val bookingRef = ticket.orderId ?: ""
        val purchaseDate = ticket.purchaseDate

        // When outwardService is null, every station code and time in the journey is null.
        val ticketService = ticket.outwardService

        val origin = StationInfo(
            crsCode = ticketService?.departureCRS,
            nlcCode = ticketService?.departureNlc
        )
        val destination = StationInfo(
            crsCode = ticketService?.arrivalCRS,
            nlcCode = ticketService?.arrivalNlc
        )

        val journeyInfo = JourneyInfo(
            origin = origin,
            destination = destination,
            publicDepartureTime = ticketService?.departureTime,
            publicArrivalTime = ticketService?.arrivalTime
        )

        return WelviDexTicketLinkInfo(
            action = WelviDexAction.CREATE_CLAIM,
            tripId = ticketId,
            bookingRef = bookingRef,
            purchaseDate = purchaseDate,
            deliveryType = ticket.getDeliveryType(),
            journey = journeyInfo
        )
    }

    /**
     * Both ids are required; otherwise the failure is only logged and loading is never turned on.
     */
    private fun loadClaims(ticketId: String?, bookingRef: String?) =
        if (ticketId != null && bookingRef != null) {
            viewModelScope.launch {
                setLoading(true)
                val getTicket = ticketRepository.observeTicket(bookingRef, ticketId)
                ticket = try {
                    getTicket.await()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Logger2.verbose("Load claims failed: ${e.message}")
                    setLoading(false)
                    return@launch
                }

                // The field is read back into a non-null local for the use case call.
                val ticket = this@CydeNiaViewModel.ticket ?: return@launch
                getWelviDexInfoUseCase(bookingRef, ticket.tripId)
                    .collect { info ->
                        handleClaimsLoaded(info.data)
                        setLoading(false)
                    }
            }
        } else Logger2.verbose("Load claims failed ticketId=$ticketId and bookingRef=$bookingRef")

    /**
     * The Job is returned so the caller can wait for the invalidation or cancel it; loading is set
     * back to false only if the call completes.
     */
    fun invalidateWelviDexActionsCache(): Job {
        return viewModelScope.launch {
            setLoading(true)
            invalidateWelviDexActionsCacheUseCase.invoke()
            setLoading(false)
        }
    }

    fun clearAnalytics() {
        welviDexAnalytics.clear()
    }

    /**
     * Single entry point for screen actions: CloseClicked starts another claim, SelectClaim
     * requests a link for that claim, and CreateAnotherClaim clears the error dialog by
     * dispatching null.
     */
    fun dispatch(intent: CydeNiaAction) {
        when (intent) {
            is CydeNiaAction.Init -> loadClaims(intent.ticketId, intent.bookingReference)
            is CydeNiaAction.CloseClicked -> makeAnotherClaim()
            is CydeNiaAction.SelectClaim -> makeWelviDexClaimRequest(intent.claim)
            is CydeNiaAction.LaunchPortalUrl -> launchUrl(intent.url)
            is CydeNiaAction.CreateAnotherClaim -> {
                reducer.dispatch(CydeNiaEvent.ShowErrorDialogChanged(null))
            }
        }
    }

    private companion object {
        /**
         * Fixed analytics values: the trigger point and the two journey statuses chosen by whether
         * a URL came back.
         */
        const val DELAY_REPAY_CLAIMS = "dr_claims_screen"
        const val ACTION_LINK = "action_link"
        const val ACTION_LINK_ERROR = "action_link_error"
    }

    private fun setLoading(isLoading: Boolean) {
        // Every loading change goes through the reducer as an event, so overlapping requests can
        // turn loading off while another is still running.
        reducer.dispatch(CydeNiaEvent.LoadingStateChanged(isLoading))
    }
}
