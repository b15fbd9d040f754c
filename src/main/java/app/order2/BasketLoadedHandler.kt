/*
 * Runs when a basket has loaded: it clears the loading indicator, shows the basket's tickets,
 * sends the purchase to analytics, then passes the basket's selected delivery option to the
 * presenter and returns that call's result.
 */
package app.order2

import app.constraint.AnalyticsHelper
import app.log.Logger2
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel

internal class BasketLoadedHandler(
    private val basketView: BasketView,
    private val presenter: OrderConfirmationPresenter
) : Function2<BasketTicketView.BasketViewState, PurchaseResultModel, Unit?> {

    override fun invoke(basketData: BasketTicketView.BasketViewState, purchaseResult: PurchaseResultModel): Unit? {

        basketView.setLoading(false)
        basketView.showTicketView(basketData)

        // A null from the tracking call is only logged; the delivery step below still runs.
        if (AnalyticsHelper.trackPurchase(purchaseResult.getBookingReference(presenter.config.isPicoEnabled),
            presenter.userSession.loginEmail, basketData.basket.totalDisplayCost, BasketLoadedCallback(basketView)) == null) {
            Logger2.verbose("Purchase Result data was null on init")
        }

        val basketDeliveryOption: FulfilmentType? = basketData.basket.selectedDeliveryOptionType
        // With no selected delivery type the presenter is not called and null is returned.
        return if (basketDeliveryOption != null)
            presenter.updateDeliveryOption(basketDeliveryOption, false)
        else
            null
    }
}
