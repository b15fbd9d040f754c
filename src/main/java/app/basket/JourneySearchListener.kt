package app.basket

import app.selectservice.SelectServiceType
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams

/**
 * Told of a ticket search and of the services it found and the one chosen (the booking funnel's
 * analytics; TicketServicesPublisher is the app's).
 */
interface JourneySearchListener {
    fun onJourneySearchParamsSet(
        journeyParams: JourneyParams,
        locationFrom: FirstGroupLocation,
        locationTo: FirstGroupLocation,
        success: Boolean,
    )

    fun onServicesLoaded(serviceType: SelectServiceType, journeyParams: JourneyParams, services: List<TicketService>)

    fun onServiceSelected(serviceType: SelectServiceType, journeyParams: JourneyParams, service: TicketService)
}
