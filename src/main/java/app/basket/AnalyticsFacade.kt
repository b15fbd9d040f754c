package app.basket

import app.analytics.Analytics

/**
 * Forwards FareSelectionView callbacks to analytics; the target of each call is fixed here, so
 * renaming a call here changes which event is sent.
 */
class AnalyticsFacade(private val firstAnalytics: Analytics,
                      private val selectServiceAnalytics: BasketView) : FareSelectionView {

    override fun showLoading() {
        selectServiceAnalytics.showProgress()
    }

    override fun hideLoading() {
        selectServiceAnalytics.hideProgress()
    }

    /**
     * Price and fare class tracking go to the general analytics instead of the select service
     * tracker.
     */
    override fun showPrice(amount: Double, dateTime: String) {
        firstAnalytics.trackPrice(amount, dateTime)
    }

    override fun showFareClasses() {
        firstAnalytics.trackFareClasses()
    }

    override fun showTicketTypes() {
        selectServiceAnalytics.showFareList()
    }

    override fun showJourneyDirections() {
        selectServiceAnalytics.showBasketEmpty()
    }

    override fun showPassengerPicker() {
        selectServiceAnalytics.showPaymentOptions()
    }

    override fun showDateSelector() {
        selectServiceAnalytics.showError()
    }

    override fun trackSelectServiceAction() {
        selectServiceAnalytics.trackSelectServiceEvent()
    }
}
