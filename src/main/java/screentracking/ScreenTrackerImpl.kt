package screentracking

import app.analytics.event.ScreenViewEvent
import app.analytics6.AnalyticsTracker

/**
 * Reports the railcards screen of the ticket search to the app's analytics.
 */
class ScreenTrackerImpl(private val analytics: AnalyticsTracker) : ScreenTracker {

    override fun trackScreen() {
        analytics.trackScreenView(ScreenViewEvent.builder().setScreenName("tickets_rail_railcards").build())
    }
}
