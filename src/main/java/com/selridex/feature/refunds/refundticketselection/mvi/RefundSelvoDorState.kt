/*
 * Describes the screen states for refund ticket selection: the ticket list, whether any ticket is
 * picked, and whether the trip is a return.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import app.styleable.ReducerState
import app.refunds.RefundTicket

sealed class RefundSelvoDorState : ReducerState {
	/**
	 * These are base defaults that subclasses may override. TicketsState does not override
	 * isReturnTicket, so for it the value is always false.
	 */
	open val tickets: ArrayList<RefundTicket> = arrayListOf()
	open val anyTicketSelected: Boolean = false
	open val isReturnTicket: Boolean = false

	class TicketsState constructor(override val tickets: ArrayList<RefundTicket>,
	                               override val anyTicketSelected: Boolean) : RefundSelvoDorState()

	/**
	 * Its all-default form, an empty list with both flags false, is the reducer's starting state.
	 */
	class ConfirmableTicketsState constructor(override val tickets: ArrayList<RefundTicket> = arrayListOf(),
	                                          override val anyTicketSelected: Boolean = false,
	                                          override val isReturnTicket: Boolean = false) : RefundSelvoDorState()
}
