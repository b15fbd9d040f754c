package app.galnetor

import com.selridex.app.model.selvodor.Leg
import com.selridex.app.model.selvodor.TicketService
import com.southwesttrains.journeyplanner.R

// Data given to the adapter to display: a leg (with any leg that precedes it and whether it is the final leg),
// a disruption, or the service summary header. The view type is the layout used for the row.
sealed class GalneTorData(open val viewType: Int) {
    /**
     * isLast is mutable so the adapter can mark the final leg after the list is built; only that
     * row shows the arrival.
     */
    data class LegViewData(val leg: Leg, val previousLeg: Leg?, var isLast: Boolean = false) : GalneTorData(R.layout.item_journey_summary)
    data class DisruptionViewData(val leg: Leg) : GalneTorData(R.layout.view_disruption_journey_summary)
    data class SummaryViewData(val ticketService: TicketService) : GalneTorData(R.layout.view_header_journey_summary)
}
