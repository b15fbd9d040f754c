package app.navigation3

import app.analytics.event.ScreenViewEvent
import app.analytics6.AnalyticsTracker

/** The upgrade screen's analytics: the screen view is recorded each time the screen shows. */
class UpgradeGatewayParams(private val analytics: AnalyticsTracker) : NavigationHost {
    override fun dismiss() {
        analytics.trackScreen(ScreenViewEvent.builder().setScreenName("upgrade").build())
    }
}
