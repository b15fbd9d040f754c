/*
 * Handles the ticket-selection screen of a refund: it logs analytics and turns user actions into
 * events for RefundSelvoDorReducer. A shared RefundState holds the ticket list. Selecting a ticket
 * flips its flag in place on that list, and the whole list is then passed to the reducer.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import app.di.factory.RefundTracker
import app.styleable.BasePresenter
import app.refunds.RefundState
import app.refunds.compose.RefundSelvoDorComponent
import app.refunds.compose.RefundSelvoDorSubcomponent

class RefundSelvoDorPresenter constructor(private val analytics: RefundTracker,
                                                 private val reducer: RefundSelvoDorReducer) : BasePresenter<RefundSelvoDorSubcomponent>(), RefundSelvoDorComponent {
	/**
	 * Must be assigned before attachView, because trackScreenView reads it at once and a lateinit
	 * property throws if read unset.
	 */
	lateinit var refundViewModel: RefundState

	override fun attachView(view: RefundSelvoDorSubcomponent) {
		super.attachView(view)
		trackScreenView()
	}

	fun trackScreenView() {
		analytics.trackRefundSelvoDorScreen(refundViewModel.buildAnalytics())
	}

	override fun inject(intent: SelvoDorAction) {
		when (intent) {
			is SelvoDorAction.Back -> {
				// Logs how many tickets are selected at leaving time. With three tickets and two
				// flagged, the count is 2.
				analytics.trackRefundTicketsSelected(refundViewModel.buildAnalytics(),
						refundViewModel.tickets.count { return@count it.isSelectedTicket } )
				// Empty makes the reducer keep the old ticket list but report nothing selected.
				reducer.dispatch(TicketListState.Empty)
			}
			is SelvoDorAction.TicketSelected -> {
				// Toggles the ticket in place on the shared list. If no ticket matches the id,
				// nothing changes, yet Loaded is still sent.
				refundViewModel.tickets.find { return@find it.ticketId == intent.ticketId }?.apply {
					isSelectedTicket = !isSelectedTicket
				}
				reducer.dispatch(TicketListState.Loaded(
						tickets = refundViewModel.tickets,
						returnTrip = refundViewModel.isReturnTicket()))
			}
		}
	}
}
