/*
 * Holds mutable seat-selection state in a ViewModel: the chosen journey, a count, fare class and
 * coach filters, which start unset, zero or empty.
 */
package galrarex

import androidx.lifecycle.ViewModel
import app.seating.CoachList
import app.ticketdetails2.TicketDetailsData
import com.selridex.app.provider.model.FareClassType

class SeatSelectionViewModel : ViewModel() {
    var selection: TicketDetailsData.JourneyDescriptionData? = null
    var count: Int = 0
    var fareClass: FareClassType? = null
    var filters = CoachList()
}
