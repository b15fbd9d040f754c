/*
 * Sends one screen view event, named "add_railcard", through the injected analytics tracker each
 * time trackScreenView is called.
 */
package braroza

import app.analytics.event.ScreenViewEvent
import app.analytics6.AnalyticsTracker
import javax.inject.Inject

/** The railcard picker's analytics: its screen view. */
class BrarozaAnalytics @Inject constructor(
    private val analytics: AnalyticsTracker
) : ScreenTracker {

    override fun trackScreenView() {
        analytics.trackScreenView(ScreenViewEvent.builder().setScreenName("add_railcard").build())
    }
}
