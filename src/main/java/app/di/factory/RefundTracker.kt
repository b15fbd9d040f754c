/*
 * Declares one tracking call for each step of the refund flow, along with the value types those
 * calls take. TicketData and ErrorData have only nullable fields that default to null, so a caller
 * sets just the details it knows. The parameter builders then drop the null fields, except a
 * missing error message, which becomes fixed text.
 */
package app.di.factory

import app.core.BaseView

interface RefundTracker : BaseView {

    fun trackBeginRefundScreen()

    fun trackRefundUnavailableScreen()

    fun trackRefundBeginFailed(ticketData: TicketData, errorData: ErrorData)

    fun trackRefundBeginErrorDismissed(ticketData: TicketData, errorData: ErrorData)

    fun trackRefundBeginErrorAborted(
        ticketData: TicketData,
        errorData: ErrorData,
        abortType: AbortType
    )

    fun trackRefundSelvoDorScreen(ticketData: TicketData)

    fun trackRefundTicketsSelected(ticketData: TicketData, selectedTickets: Int)

    fun trackRefundReasonsScreen(ticketData: TicketData)

    fun trackReasonTrainLateOrCancelled()

    fun trackReasonDidNotTravel()

    fun trackReasonTicketNoLongerNeeded()

    fun trackReasonDifferentTicketNeeded()

    fun trackReasonOther()

    fun trackRefundReasonExplanationScreen(ticketData: TicketData)

    fun trackRefundReasonSelected(itemId: String?, itemName: String?, isDelayReason: Boolean)

    fun trackRefundSeasonDetailsScreen(ticketData: TicketData)

    fun trackRefundSeasonDetailsSubmitted(ticketData: TicketData, itemName: String?)

    fun trackRefundSummaryScreen(ticketData: TicketData)

    fun trackRefundSummary()

    fun trackRefundConfirmationScreen(ticketData: TicketData, amount: Int)

    fun trackRefundSubmitFailed(ticketData: TicketData, errorData: ErrorData)

    fun trackRefundSubmitErrorDismissed(ticketData: TicketData, errorData: ErrorData)

    fun trackRefundSubmitErrorAborted(ticketData: TicketData, errorData: ErrorData, abortType: AbortType)

    fun trackRefundSubmitted(ticketData: TicketData, value: Int, quantity: Int)

    fun trackRefundConfirmation()

    /**
     * The analyticsLabel string is the value sent as content_type by the two aborted-error events.
     */
    enum class AbortType(val analyticsLabel:String){
        WEBFORM("Webform"),
        ABORT("Abort")
    }

    /**
     * Each field becomes one parameter when it is not null: ticketName becomes item_name,
     * deliveryMethod item_variant, ticketType item_category, operator item_brand, and origin and
     * destination keep their own names.
     */
    data class TicketData(

        val ticketName: String? = null,

        val deliveryMethod: String? = null,

        val ticketType: String? = null,

        val operator: String? = null,

        val origin: String? = null,

        val destination: String? = null
    )

    /**
     * A null errorCode is left out of the parameters, while a null errorMessage is replaced with
     * fixed text.
     */
    data class ErrorData(

        val errorCode: String? = null,

        val errorMessage: String? = null
    )
}
