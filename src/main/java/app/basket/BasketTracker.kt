package app.basket

import app.fares.JourneyDirection
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData

/**
 * The shop's e-commerce events for the ticket purchase (BasketTicketPresenter sends them): fares
 * listed and added in the fare step, then the basket viewed, checkout begun, payment chosen and
 * the purchase made on the review screen.
 */
interface BasketTracker {

    fun trackFareSelected(fareClassType: FareClassType, journeyDirection: JourneyDirection, recommendedFares: List<Fare>?, doubleSingleFare: DoubleSingleFare?)

    /** Two singles chosen as a return are reported as singles. */
    fun trackProductAddedToBasket(fares: List<Fare>, totalItems: Int, isReturnTicket: Boolean = false)

    fun trackBasketViewed(journey: BasketData?)

    fun trackPaymentSelected(journey: BasketData?, paymentType: PaymentType?)

    fun trackBasketError(basketData: BasketData?, transactionId: String)

    fun trackBasketCleared(basketData: BasketData?)

    fun trackBasketCheckout(basketData: BasketData?)
}
