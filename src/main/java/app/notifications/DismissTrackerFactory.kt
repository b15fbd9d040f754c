/*
 * Builds a NotificationDismissTracker around the AnalyticsTracker passed in and returns it typed
 * only as a StringListener, creating a new tracker on every call.
 */
package app.notifications

import inbox.analytics.NotificationDismissTracker
import inbox.analytics.StringListener
import app.analytics6.AnalyticsTracker
import com.selridex.app.notifications.NotificationDismissReceiver
import javax.inject.Inject

class DismissTrackerFactory @Inject constructor(private val receiver: NotificationDismissReceiver) {

    fun createTracker(analytics: AnalyticsTracker): StringListener =
            NotificationDismissTracker(analytics)
}
