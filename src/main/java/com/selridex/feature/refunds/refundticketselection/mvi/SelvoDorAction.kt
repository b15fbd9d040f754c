/*
 * Actions the selection screen emits: going back, or toggling a ticket by id.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

sealed class SelvoDorAction {
    object Back : SelvoDorAction()
    data class TicketSelected(val ticketId: String) : SelvoDorAction()
}
