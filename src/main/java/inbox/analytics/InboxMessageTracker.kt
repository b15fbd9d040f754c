/*
 * Turns inbox-message listener callbacks into analytics calls. Each message callback sends one
 * event with a fixed category and action, labelled with the message id. Opening the inbox records
 * a screen view instead. Calls share only the injected tracker and keep no state, so their order
 * does not matter.
 */
package inbox.analytics

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent
import app.inbox.InboxMessageListener

class InboxMessageTracker(
    private val analytics: AnalyticsTracker
) : InboxMessageListener {

    override fun onCtaTapped(messageId: String) {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Customer Engagement")
                .action("CTA tapped from Inbox Message")
                .label(messageId)
                .build()
        )
    }

    override fun onNotificationOpened(messageId: String) {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Customer Engagement")
                .action("Push Message Notification Opened")
                .label(messageId)
                .build()
        )
    }

    /**
     * Link events go under the "Cloud Page CTA" category, apart from the "Customer Engagement"
     * events above.
     */
    override fun onDeepLinkOpened(messageId: String) {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Cloud Page CTA")
                .action("Deep link opened from Inbox Message CTA")
                .label(messageId)
                .build()
        )
    }

    override fun onExternalLinkOpened(messageId: String) {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Cloud Page CTA")
                .action("External link opened from Inbox Message CTA")
                .label(messageId)
                .build()
        )
    }

    /**
     * This is tracked as a screen view rather than an event, so it carries no message id.
     */
    override fun onInboxOpened() {
        val event = ScreenViewEvent.builder()
            .screenName("salesforce_message")
            .build()
        analytics.trackScreen(event)
    }
}
