package app.refunds

import analytics.RefundAnalytics.ErrorData2
import analytics.RefundAnalytics.TicketData
import app.constraint.ListJoiner
import com.selridex.app.model.TicketType
import com.selridex.feature.refunds.models.BeginRefundData
import refunds.seasonoptions.RefundSeasonOption
import java.util.ArrayList
import java.util.Calendar

class RefundState {

    var bookingRef : String ? = null
    var beginRefundData : BeginRefundData ? = null
    var sessionRef : String ? = null
    var totalTickets : Int? = null
    var ticketDate : String ? = null
    var refundDate : String ? = null
    var tickets: ArrayList<RefundTicket> = ArrayList()
    var ticketType: TicketType = TicketType.SINGLE
    var travelDate : Calendar ? = null
    var refundMethod : RefundSeasonOption = RefundSeasonOption.NONE
    var allTicketsSelected: Boolean? = null
    var promoCode: String ? = null
    var analyticsInfo : ErrorData2 = ErrorData2(null, null)

    /**
     * Every field comes from the first ticket only; with no tickets the operator list becomes ""
     * and the other ticket fields are null.
     */
    fun buildAnalytics() : TicketData =
        TicketData(
            tickets?.firstOrNull()?.outTicketName,
            tickets?.firstOrNull()?.deliveryMethod?.analyticsLabel,
            ticketType.getParamName(),
            tickets?.firstOrNull()?.operatorNames?.toList()?.let { ListJoiner.join(it, ", ") } ?: "",
            tickets?.firstOrNull()?.origin,
            tickets?.firstOrNull()?.destination
        )

    /**
     * This counts tickets without a refund status and ignores isSelected, so it can differ from
     * getSelectedTickets().size.
     */
    fun hasSingleSelectedTicket() = tickets.count { it.hasNoRefundStatus() } == 1

    fun getSelectedTickets() = tickets.filter { it.isSelected }

    /**
     * Open returns count as returns, so isReturnTicket is true whenever isOpenReturn is.
     */
    fun isReturnTicket(): Boolean = ticketType in listOf(TicketType.RETURN, TicketType.OPEN_RETURN)
    fun isOpenReturn(): Boolean = ticketType == TicketType.OPEN_RETURN
    fun isSeasonOrFlexi() = ticketType == TicketType.SEASON || ticketType == TicketType.FLEXI
    fun isSeason() = ticketType == TicketType.SEASON
}
