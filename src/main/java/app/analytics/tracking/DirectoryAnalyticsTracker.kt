/*
 * Reports which directory entry the user selected: each of the three overrides sends one
 * AnalyticsEvent in the "Directory" category, with the same text as action and label, and the
 * class keeps no state beyond the tracker.
 */
package app.analytics.tracking

import app.analytics.event.AnalyticsEvent
import app.analytics6.AnalyticsTracker
import app.directory.DirectoryAnalytics

class DirectoryAnalyticsTracker(private val mAnalytics: AnalyticsTracker) : DirectoryAnalytics {

    override fun onPersonalDetailsSelected() {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category(DIRECTORY_CATEGORY)
                .action("Personal Details selected")
                .label("Personal Details selected")
                .build()
        )
    }

    override fun onInboxSelected() {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category(DIRECTORY_CATEGORY)
                .action("Inbox selected")
                .label("Inbox selected")
                .build()
        )
    }

    override fun onMyTicketsSelected() {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category(DIRECTORY_CATEGORY)
                .action("My Tickets selected")
                .label("My Tickets selected")
                .build()
        )
    }

    companion object {
        /**
         * Category shared by all three events, so renaming it moves every directory event at once.
         */
        private const val DIRECTORY_CATEGORY = "Directory"
    }
}
