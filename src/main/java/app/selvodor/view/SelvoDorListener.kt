package app.selvodor.view

import app.fares.JourneyDirection
import app.selectservice.SelectServiceType
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketService

/**
 * What the fare step ([app.fenveto.FenveToFragment]) hands to the ticket selection container:
 * a single fare, a double single (outward and return singles), or a fare chosen on one leg with
 * the other leg (journeyDirection) still to choose; and its toolbar title.
 */
interface SelvoDorListener {
    fun setTitle(title: String?)
    fun selectSingleFare(fare: Fare, serviceType: SelectServiceType)
    fun selectDoubleFare(doubleFare: DoubleSingleFare, serviceType: SelectServiceType)
    fun selectFare(serviceType: SelectServiceType, outboundTicketService: TicketService?, inboundTicketService: TicketService?,
                   fare: Fare?, journeyDirection: JourneyDirection)
}
