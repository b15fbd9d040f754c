/*
 * Holds one ticket as shown in the refund flow. Most fields have defaults, so only ticketId is
 * needed. isSelectedTicket and seating are mutable, so the selection can change in place. Those
 * changes show through every list that holds the same instance.
 */
package app.refunds

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Delivery
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.RefundStatus
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket

data class RefundTicket(
    val ticketId : String,
    val origin : String = "",
    val destination : String = "",
    val outDate : String = "",
    val returnDate : String? = null,
    val expirationDate : String? = null,
    val age : Ticket.AgeGroup = Ticket.AgeGroup.UNKNOWN,
    val outTicketName : String? = null,
    val returnTicketName : String? = null,
    val ticketType : String? = null,
    val tripId : Int? = null,
    val price : Int? = null,
    val allTickets : Boolean = false,
    var isSelectedTicket: Boolean = false,
    val refundStatus: RefundStatus? = null,
    val deliveryMethod: Delivery.DeliveryMethod? = null,
    val operatorNames: List<String> = emptyList(),
    var seating: String? = null,
    val todOrItsoAdultCount: Int? = 0,
    val todOrItsoChildCount: Int? = 0,
    val ticketPortion: Ticket.TicketPortion? = null
) {

    /**
     * RefundState counts tickets with no refund status to decide whether exactly one ticket
     * remains to refund.
     */
    fun hasNoRefundStatus() = refundStatus == null
}
