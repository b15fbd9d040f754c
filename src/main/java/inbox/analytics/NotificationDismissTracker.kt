/*
 * Records a dismissed push notification as a "Customer Engagement" event, using the message id
 * given to onString as the label.
 */
package inbox.analytics

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent

class NotificationDismissTracker(
    private val mAnalytics: AnalyticsTracker
) : StringListener {

    override fun onString(messageId: String) {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Customer Engagement")
                .action("Push Message Notification Dismissed")
                .label(messageId)
                .build()
        )
    }
}
