/*
 * Turns TicketListState events into RefundSelvoDorState snapshots and publishes each one through
 * setState.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import app.styleable.ReducerStore

class RefundSelvoDorReducer constructor(initial: RefundSelvoDorState =
                                               RefundSelvoDorState.ConfirmableTicketsState()) : ReducerStore<RefundSelvoDorState, TicketListState>(initial) {
	override fun reduce(oldState: RefundSelvoDorState, event: TicketListState) {
		// Empty yields a TicketsState, which leaves isReturnTicket at its false default. Loaded
		// works out anyTicketSelected again from the flags on the event's tickets.
		when (event) {
			is TicketListState.Empty -> setState(RefundSelvoDorState.TicketsState(
					tickets = oldState.tickets,
					anyTicketSelected = false
			))
			is TicketListState.Loaded -> setState(RefundSelvoDorState.ConfirmableTicketsState(
					tickets = event.tickets,
					anyTicketSelected = event.tickets.any { return@any it.isSelectedTicket },
					isReturnTicket = event.returnTrip
			))
		}
	}
}
