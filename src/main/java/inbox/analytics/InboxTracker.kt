/*
 * Reports inbox-level activity to analytics. A deleted message becomes an engagement event
 * labelled with its id, and viewing the inbox records the "inbox" screen. No state is kept between
 * calls.
 */
package inbox.analytics

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent
import app.inbox.InboxListener

class InboxTracker(
    private val analytics: AnalyticsTracker
) : InboxListener {

    override fun onMessageDeleted(messageId: String) {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Customer Engagement")
                .action("Deleted Inbox Message")
                .label(messageId)
                .build()
        )
    }

    override fun onInboxViewed() {
        val event = ScreenViewEvent.builder()
            .screenName("inbox")
            .build()
        analytics.trackScreen(event)
    }
}
