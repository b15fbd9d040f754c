/*
 * Runs a ticket search through a callback-based presenter and turns the outcome into a
 * SearchTicketsResult inside a suspend function. searchTickets reports analytics first, then
 * suspends until one of three callbacks resumes it. Each callback also reports the search
 * parameters along with whether future services exist. A response counts as success only if it has
 * future services. Errors are mapped by SearchErrorMapper or fall back to a generic network error
 * built from string resources.
 */
package app.ticketsearch2

import app.analytics.AnalyticsImpl
import app.basket.JourneySearchListener
import app.config2.ResourceProvider
import app.obteza.GarvoriaPassengerGroupsView
import app.selvodor.SelvoDorPresenter
import app.selvodor.SelvoDorCallback
import app.ticketui.SearchErrorMapper
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.search.SearchTicketsError
import com.selridex.app.model.search.SearchTicketsResult
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R
import config.ConfigManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SearchTicketsRepository(
    private val configManager: ConfigManager,
    private val networkManager: SelvoDorPresenter,
    private val resources: ResourceProvider,
    private val searchTicketsErrorMapper: SearchErrorMapper,
    private val analytics: GarvoriaPassengerGroupsView,
    private val ticketBookingAnalytics: JourneySearchListener,
    private val firstAnalytics: AnalyticsImpl
) {

    private fun genericNetworkError() =
        SearchTicketsError.Network(
            resources.getString(R.string.ticket_search_error_generic_error_title),
            resources.getString(R.string.ticket_search_error_generic_error_body)
        )

    /**
     * True when the departed-service filter is off, when any outward service has not departed, or
     * when the journey type contains SEASON. Null data gives false. With the filter on, every
     * service departed and a single journey, this is false.
     */
    private fun SelvoDorResult.hasFutureServices(): Boolean =
        data?.run {
            when {
                !configManager.isDepartedServiceFilterEnabled -> {
                    true
                }
                outwardServices?.firstOrNull { service -> !service.isDeparted() } != null -> {
                    true
                }
                journeyType?.contains("SEASON") == true -> {
                    true
                }
                else -> {
                    false
                }
            }
        } ?: false

    /**
     * User-friendly errors are checked first, then any other response is mapped. A null response
     * gives the generic error.
     */
    private fun errorFrom(selvoDorResponse: BaseRefreshResponse?): SearchTicketsError =
        when {
            selvoDorResponse?.getUserFriendlyErrors() != null -> {
                val userFriendlyException = UserFriendlyException(selvoDorResponse.getErrors())
                searchTicketsErrorMapper.fromUserFriendlyException(userFriendlyException)
            }
            selvoDorResponse != null -> {
                searchTicketsErrorMapper.fromRefreshResponse(selvoDorResponse)
            }
            else -> {
                genericNetworkError()
            }
        }

    private fun buildResult(
        selvoDorResponse: SelvoDorResult,
        journeyParams: JourneyParams,
        hasFutureServices: Boolean
    ): SearchTicketsResult =
        when {
            // Future services win even when the response also carries user-friendly errors.
            hasFutureServices -> {
                SearchTicketsResult.Success(selvoDorResponse, journeyParams)
            }
            // Without future services, user-friendly errors are shown; otherwise the
            // no-fares-found message is shown.
            selvoDorResponse.getUserFriendlyErrors() != null -> {
                val exception = UserFriendlyException(selvoDorResponse.getErrors())
                SearchTicketsResult.Error(searchTicketsErrorMapper.fromUserFriendlyException(exception))
            }
            else -> {
                SearchTicketsResult.Error(
                    SearchTicketsError.Network(
                        resources.getString(R.string.ticket_search_error_no_fares_found_title),
                        resources.getString(R.string.ticket_search_error_no_fares_found_body)
                    )
                )
            }
        }

    /**
     * Missing station titles stop only the search event; the garvoria groups are still reported,
     * with an empty array sent as null.
     */
    private fun trackSearch(departure: FirstGroupLocation, arrival: FirstGroupLocation, journeyParams: JourneyParams) {
        val garvoriaPassengerGroups = journeyParams.garvoriaPassengerGroups
            ?.asList()
            ?.takeIf { it.isNotEmpty() }

        analytics.showGarvoriaPassengerGroups(garvoriaPassengerGroups)

        // A null journey type or promo code is sent as an empty string. The braroza flag is true
        // only for a non-empty code string.
        firstAnalytics.trackSearch(
            departure.title ?: return,
            arrival.title ?: return,
            journeyParams.journeyType ?: "",
            journeyParams.adults,
            journeyParams.children,
            !journeyParams.braroza.isNullOrEmpty(),
            journeyParams.promoCode ?: ""
        )
    }

    suspend fun searchTickets(
        departure: FirstGroupLocation,
        arrival: FirstGroupLocation,
        journeyParams: JourneyParams
    ): SearchTicketsResult {

        trackSearch(departure, arrival, journeyParams)

        // suspendCoroutine cannot be cancelled, and it must be resumed exactly once; a second
        // resume throws IllegalStateException. If no callback fires, the caller stays suspended.
        return suspendCoroutine { continuation ->

            val view = object : SelvoDorCallback {
                override fun showSelvoDor(response: SelvoDorResult) {
                    // Worked out once and used for both the analytics event and the result, so the
                    // two always agree.
                    val hasFutureServices = response.hasFutureServices()
                    ticketBookingAnalytics.onJourneySearchParamsSet(
                        journeyParams,
                        departure,
                        arrival,
                        hasFutureServices
                    )
                    continuation.resume(buildResult(response, journeyParams, hasFutureServices))
                }

                override fun showRefreshError(selvoDorResponse: BaseRefreshResponse?) {
                    // A refresh error is reported as having no future services.
                    ticketBookingAnalytics.onJourneySearchParamsSet(journeyParams, departure, arrival, false)
                    continuation.resume(SearchTicketsResult.Error(errorFrom(selvoDorResponse)))
                }

                // The message is ignored; the user always sees the generic network error.
                override fun showError(message: String?) {
                    ticketBookingAnalytics.onJourneySearchParamsSet(journeyParams, departure, arrival, false)
                    continuation.resume(SearchTicketsResult.Error(genericNetworkError()))
                }
            }

            // The search starts only after the callback object exists, and its methods resume the
            // suspended caller.
            networkManager.searchTickets(journeyParams, view)
        }
    }

}
