/*
 * Sends analytics for the car park search screen by implementing RouteOptionsView. trackScreenView
 * logs the search screen name, and each show or hide callback sends a "Car Park" event through
 * trackEvent.
 */
package app.analytics.carpark

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent

class CarParkSearchTracker(

    private val analytics: AnalyticsTracker

) : RouteOptionsView {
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
                .screenName("car_park_search")
                .build()
        )
    }

    /**
     * This callback and hideRouteOptions send the same action, so analytics can tell success from
     * failure only by the label.
     */
    override fun showRouteOptions() {
        trackEvent("Car Park searched", "Car Park search successful")
    }

    /**
     * Nothing is hidden here; the failure is only recorded.
     */
    override fun hideRouteOptions() {
        trackEvent("Car Park searched", "Car Park search failed")
    }

}
