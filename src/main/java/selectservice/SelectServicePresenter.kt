package selectservice

import app.selectservice.SelectServiceState
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.app.model.selvodor.TicketService

/**
 * The service list's presenter ([SelectServicePresenterImpl]), as [SelectServiceFragment] drives it:
 * the list's state, the services' cheapest fares and availability, the taps on a card, its details,
 * its message link, the show-earlier/later rows and the filter.
 */
interface SelectServicePresenter {
    var selectServiceState: SelectServiceState
    val isFirstClassFilterOn: Boolean
    val isPromoApplied: Boolean
    val isServiceFilterEnabled: Boolean

    fun attachView(view: SelectServiceView)
    fun getState(): SelectServiceState
    fun showMessage(message: String?)
    fun onServiceMessageClicked(service: TicketService?, serviceMessage: String)
    fun onServiceDetailsRequested(service: TicketService?)
    fun onLinkClicked(url: String)
    fun clearFilters()
    fun updateCheapestFares(ticketServices: List<TicketService>, selvoDor: SelvoDor?, departureServiceSelected: TicketService?, journeyDetailsChanged: Boolean)
    fun updateAvailability(ticketServices: List<TicketService>, selvoDor: SelvoDor?, departureServiceSelected: TicketService?)
    fun isMultiSelect(): Boolean
    /** The show-earlier row. */
    fun trackView()
    /** The show-later row. */
    fun trackExit()
    fun onFilterClicked()
    fun onFilterChanged()
    fun onRefresh()
    fun onResume()
    fun onPause()
    fun onBackPressed()
    fun onNavigatedAway()
    fun onInfoClicked()
    fun onReset()
    fun onDataChanged()
    fun onLoadFinished()
    fun onDestroy()
}
