package app.refunds

import app.di.factory.RefundTracker.ErrorData
import app.di.factory.RefundTracker.TicketData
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
    var analyticsInfo : ErrorData = ErrorData(null, null)
    /** The refund option (reason) chosen, and the passenger's explanation when it needs one. */
    var amendmentDescription : String ? = null
    var amendmentId : Int ? = null
    var amendmentReason : String ? = null
    /** The evidence image picked for a gold card's refund (where it is kept). */
    var refundToken : String ? = null

    /**
     * Every field comes from the first ticket only; with no tickets the operator list becomes ""
     * and the other ticket fields are null.
     */
    fun buildAnalytics() : TicketData =
        TicketData(
            tickets?.firstOrNull()?.outTicketName,
            tickets?.firstOrNull()?.deliveryMethod?.analyticsLabel,
            ticketType.getParamName(),
            tickets?.firstOrNull()?.operatorNames?.toList()?.joinToString(", ") ?: "",
            tickets?.firstOrNull()?.origin,
            tickets?.firstOrNull()?.destination
        )

    /**
     * This counts tickets without a refund status and ignores isSelected, so it can differ from
     * getSelectedTickets().size.
     */
    fun hasSingleSelectedTicket() = tickets.count { it.hasNoRefundStatus() } == 1

    fun getSelectedTickets() = tickets.filter { it.isSelectedTicket }

    /**
     * Open returns count as returns, so isReturnTicket is true whenever isOpenReturn is.
     */
    fun isReturnTicket(): Boolean = ticketType in listOf(TicketType.RETURN, TicketType.OPEN_RETURN)
    fun isOpenReturn(): Boolean = ticketType == TicketType.OPEN_RETURN
    fun isSeasonOrFlexi() = ticketType == TicketType.SEASON || ticketType == TicketType.FLEXI
    fun isSeason() = ticketType == TicketType.SEASON

    /** A refund of one ticket (started from its ticket id) rather than of a booking's journey. */
    fun isTicketRefund() = bookingRef != null

    /** The refund went straight to the options, with no tickets to choose between. */
    fun isDirectRefund() = isTicketRefund() || hasSingleSelectedTicket()

    /** A season ticket held on a gold card, which the refund asks to be returned or destroyed. */
    val isGoldCard: Boolean get() = isSeason() && refundMethod != RefundSeasonOption.NONE

    fun isSeasonTicketRefund() = isSeason()

    /** The quoted refund amount, when the refund is only an estimate (a season ticket's). */
    fun estimatedRefundAmount(): Int? = beginRefundData?.refundAmountInPence?.takeIf { isSeason() }

    /** The booking has other tickets the passenger could refund instead. */
    fun canSwitchRefundType() = tickets.size > 1
}
