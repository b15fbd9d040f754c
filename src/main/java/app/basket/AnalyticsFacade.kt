package app.basket

import app.analytics.Analytics

/**
 * Forwards FareSelectionView callbacks to analytics; the target of each call is fixed here, so
 * renaming a call here changes which event is sent.
 */
class AnalyticsFacade(private val firstAnalytics: Analytics,
                      private val selectServiceAnalytics: BasketView) : FareSelectionView {

    override fun showLoading() {
        selectServiceAnalytics.trackServiceInfoClick()
    }

    override fun hideLoading() {
        selectServiceAnalytics.trackServiceSelected()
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
        selectServiceAnalytics.trackShowLaterServicesClick()
    }

    override fun showJourneyDirections() {
        selectServiceAnalytics.trackAlreadyDepartedServiceClick()
    }

    override fun showPassengerPicker() {
        selectServiceAnalytics.trackShowEarlierServicesClick()
    }

    override fun showDateSelector() {
        selectServiceAnalytics.trackServiceMessageClick()
    }

    override fun trackSelectServiceAction() {
        selectServiceAnalytics.trackSelectServiceEvent()
    }
}
