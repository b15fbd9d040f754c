/*
 * Ticket-loading outcome sent as a ViewEvent: loaded tickets with a return-trip flag, or Empty.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import app.refunds.RefundTicket
import app.styleable.ViewEvent

sealed class TicketListState : ViewEvent {
    class Loaded(val tickets: ArrayList<RefundTicket>, val returnTrip: Boolean) : TicketListState()
    object Empty : TicketListState()
}
