/*
 * Deferred action that builds the review-your-order basket rows and passes them to the presenter's
 * view. On invoke it chooses the ticket service, pairs it with the reservation data and collects
 * the constructor flags and presenter state into one BuilderData. The journey type then decides
 * which adapterDataBuilder method shapes the rows. Presenter state such as the payment method and
 * the change-journey selections is read when invoke runs, not at construction, so changes made in
 * between are included.
 */
package reviewyourorder.presenter

import app.constraint.AnalyticsHelper
import app.refunds.basket.ReviewOrderItemsBuilder
import app.ticketdetails2.TicketDetailsData
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData

internal class TicketReservationRequest(
    private val ticketService: TicketService?,
    private val fallbackService: TicketService?,
    private val ticketAndReservationData: TicketAndReservationData?,
    private val presenter: ReviewYourOrderPresenter,
    private val basketData: BasketData,
    private val isRalriLin: Boolean,
    private val isUpgradeFlow: Boolean,
    private val isLoggedIn: Boolean,
    private val paymentButtonTypes: List<SelvoDorState>?
    ) : () -> Any? {

    /**
     * ticketService is used when it is non-null; fallbackService is taken only when ticketService
     * is null.
     */
    override fun invoke() = AnalyticsHelper.safeLet(ticketService
        ?: fallbackService, ticketAndReservationData) { outbound, ticketReservationData ->
        var data: List<TicketDetailsData>
        val view = presenter.view
        // When no view is attached, nothing is built and this branch yields null.
        if (view != null) {
            val itemsBuilderData = ReviewOrderItemsBuilder.BuilderData(basketData = basketData,
                outwardTicketService = outbound,
                ticketAndReservationData = ticketReservationData,
                listener = view,
                isRalriLin = isRalriLin,
                isUpgradeFlow = isUpgradeFlow,
                isLoggedIn = isLoggedIn,
                paymentButtonTypes = paymentButtonTypes,
                awcPaymentMethod = presenter.paymentMethod,
                enableButtons = presenter.isDeliveryOptionConfirmed(basketData),
                isChangeOutwardJourneySelected = presenter.changeOutwardJourneySelected,
                isChangeReturnJourneySelected = presenter.changeReturnJourneySelected,
                isReturnOfReturnOfTwoSingles = presenter.returnOfReturnOfTwoSingles
            )
            // Season and flexi tickets share one layout. Any journey type other than these and
            // open return falls through to the simple items.
            data = if (basketData.journeyType == TicketType.SEASON.paramName || basketData.journeyType == TicketType.FLEXI.paramName) {
                presenter.adapterDataBuilder.buildSeasonItems(itemsBuilderData)
            } else if (basketData.journeyType == TicketType.OPEN_RETURN.paramName) {
                // the return leg swaps the outbound's departure and arrival
                itemsBuilderData.returnTicketService = outbound.copy(
                    departureLocation = outbound.arrivalLocation,
                    arrivalLocation = outbound.departureLocation)
                // Only the open-return branch sets returnTicketService, so the other builders
                // never receive a return leg.
                presenter.adapterDataBuilder.buildJourneyItems(itemsBuilderData)
            } else {
                presenter.adapterDataBuilder.buildSimpleItems(itemsBuilderData)
            }
            view.setBasketItems(data)
        } else null
    }
}
