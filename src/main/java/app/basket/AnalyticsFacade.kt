/*
 * Routes each FareSelectionView tracking call to one of two delegates: price and fare-class calls
 * go to the Analytics instance, and the click and screen calls go to the BasketView. The class
 * holds no state of its own, so calls can arrive in any order.
 */
package app.basket

import app.analytics.Analytics

class AnalyticsFacade(private val firstAnalytics: Analytics,
                      private val selectServiceAnalytics: BasketView) : FareSelectionView {

    override fun trackServiceInfoClick() {
        selectServiceAnalytics.trackServiceInfoClick()
    }

    override fun trackServiceSelected() {
        selectServiceAnalytics.trackServiceSelected()
    }

    override fun trackPrice(amount: Double, dateTime: String) {
        firstAnalytics.trackPrice(amount, dateTime)
    }

    override fun trackFareClasses() {
        firstAnalytics.trackFareClasses()
    }

    override fun trackShowLaterServicesClick() {
        selectServiceAnalytics.trackShowLaterServicesClick()
    }

    override fun trackAlreadyDepartedServiceClick() {
        selectServiceAnalytics.trackAlreadyDepartedServiceClick()
    }

    override fun trackShowEarlierServicesClick() {
        selectServiceAnalytics.trackShowEarlierServicesClick()
    }

    override fun trackServiceMessageClick() {
        selectServiceAnalytics.trackServiceMessageClick()
    }

    /**
     * The name changes here: the call is forwarded as trackSelectServiceEvent, which
     * SelectServiceAnalytics records as a screen view rather than a click event.
     */
    override fun trackSelectServiceAction() {
        selectServiceAnalytics.trackSelectServiceEvent()
    }
}
