/*
 * Wraps one TicketService as a list item drawn with the service-card layout; expanded, selected
 * and highlighted may change after construction.
 */
package ticketservice.viewdata

import androidx.annotation.LayoutRes
import recyclerview.BaseSeatItem
import app.util2.DateUtils
import com.selridex.app.model.selvodor.TicketService
import com.southwesttrains.journeyplanner.R
import kotlin.math.abs

open class ServiceCardViewData(
    val service: TicketService,
    val title: String?,
    val showEarlier: Boolean = false,
    val showLater: Boolean = false,
    val loading: Boolean = false,
    var expanded: Boolean = false,
    var selected: Boolean = false
) : BaseSeatItem() {

    @LayoutRes
    override val layoutId: Int = R.layout.item_service_card_update

    var highlighted: Boolean = false


    /**
     * Services departing on the same calendar day get the same key: the UTC departure time becomes
     * weekday-day-month text, and the key is that text's absolute hash code.
     */
    fun getDepartureKey(): Long {
        val departureDayMonth =
            DateUtils.reformatFromUtc(service.departureTime, DateUtils.weekdayDayMonthFormat)
        return abs(departureDayMonth.hashCode()).toLong()
    }

}
