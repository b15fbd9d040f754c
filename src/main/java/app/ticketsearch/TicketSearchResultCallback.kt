/*
 * Turns the result of a journey search into UI and analytics. Each callback hides the progress
 * overlay and reports the search params to analytics, with a flag for whether services were found.
 * It then shows results, a user-friendly error or a dialog. showRefreshError falls back to
 * showError when it gets no response.
 */
package app.ticketsearch

import app.selvodor.SelvoDorCallback
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R

class TicketSearchResultCallback internal constructor(
    private val presenter: BuyTrainTicketPresenter,
    private val params: JourneyParams,
    private val origin: FirstGroupLocation,
    private val destination: FirstGroupLocation
) : SelvoDorCallback {
    override fun showSelvoDor(result: SelvoDorResult) {
        presenter.view?.showProgressOverlay(false)
        // Services count as found when data is present and either the departed filter is off, some
        // outward service has not departed, or the journey type is SEASON; for example, with the
        // filter on, every outward service departed and any other type, the result is false.
        val hasServices = result.data != null &&
            (!presenter.configManager.isDepartedServiceFilterEnabled ||
                    (result.data?.outwardServices?.firstOrNull { !it.isDeparted() } != null ||
                            result.data?.journeyType.equals("SEASON")))
        presenter.ticketBookingAnalytics.onJourneySearchParamsSet(params, origin, destination, hasServices)
        when {
            hasServices -> presenter.view?.showEvvaRo(params, result)
            else -> {
                presenter.view?.showProgressOverlay(false)
                // If there are user-friendly errors, the presenter handles them; otherwise a
                // no-fares dialog is shown.
                if (result.getUserFriendlyErrors() != null) {
                    presenter.handleUserFriendlyError(UserFriendlyException(result.getErrors()))
                } else {
                    presenter.view?.showJourneyDetails(
                        presenter.resources.getString(R.string.ticket_search_error_no_fares_found_title),
                        presenter.resources.getString(R.string.ticket_search_error_no_fares_found_body),
                        presenter.resources.getString(R.string.ok)
                    )
                }
            }
        }
    }

    override fun showError(message: String?) {
        presenter.view?.showProgressOverlay(false)
        presenter.ticketBookingAnalytics.onJourneySearchParamsSet(params, origin, destination, false)
        presenter.view?.showJourneyDetails(
            presenter.resources.getString(R.string.ticket_search_error_generic_error_title),
            presenter.resources.getString(R.string.ticket_search_error_generic_error_body),
            presenter.resources.getString(R.string.ok)
        )
    }

    override fun showRefreshError(result: BaseRefreshResponse?) {
        presenter.view?.showProgressOverlay(false)
        presenter.ticketBookingAnalytics.onJourneySearchParamsSet(params, origin, destination, false)
        // A response with user-friendly errors goes to the presenter's handler, any other response
        // goes to handleSearchErrorOf, and a null response gets the generic error dialog.
        if (result?.getUserFriendlyErrors() != null) {
            presenter.handleUserFriendlyError(UserFriendlyException(result.getErrors()))
        } else if (result != null) {
            presenter.handleSearchErrorOf(result)
        } else {
            showError(null)
        }
    }
}
