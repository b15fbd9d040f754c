/*
 * Sends analytics for the car park info screen by implementing RouteSelectionView. trackScreenView
 * logs one fixed screen name. The two route callbacks each send one "Car Park" event through the
 * private trackEvent helper.
 */
package app.analytics.carpark

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent

class CarParkInfoTracker(

    private val analytics: AnalyticsTracker

) : RouteSelectionView {
    /**
     * Every event from this class gets the same "Car Park" category, so only the action and label
     * differ between the two callbacks.
     */
    private fun trackEvent(action: String, label: String) {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Car Park")
                .action(action)
                .label(label)
                .build()
        )
    }

    override fun trackScreenView() {
        analytics.logScreenView(
            ScreenViewEvent.builder()
                .screenName("car_park_info")
                .build()
        )
    }

    /**
     * No route list is shown here; the callback only records an event.
     */
    override fun showRouteList() {
        trackEvent("Car Park Info Map", "Car Park info map directions triggered")
    }

    override fun showEmptyState() {
        trackEvent("Car Park Info Refresh", "Car Park info refresh triggered")
    }


}
