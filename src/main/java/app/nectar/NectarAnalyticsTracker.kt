/*
 * Each of the seven NectarAnalytics callbacks passes its own fixed phrase to the private track,
 * which builds and sends one event per call. No state is kept between calls.
 */
package app.nectar

import analytics.NectarAnalytics
import app.analytics.event.AnalyticsEvent
import app.analytics6.AnalyticsTracker

/** Sends the Nectar card screen's events under the "Nectar" category, action and label the same text. */
class NectarAnalyticsTracker(private val analytics: AnalyticsTracker) : NectarAnalytics {

    override fun trackAddCardClicked() = track("Add card clicked")

    override fun trackCardAdded() = track("Card added")

    override fun trackUnknownError() = track("Unknown error")

    override fun trackAddCardFailed() = track("Add card failed")

    override fun trackInvalidCardNumber() = track("Invalid card number")

    override fun trackEmptyCardNumber() = track("Empty card number")

    override fun trackSkipClicked() = track("Skip clicked")

    /**
     * Changing a phrase changes both the action and the label that reports see.
     */
    private fun track(action: String) {
        analytics.trackEvent(AnalyticsEvent.builder().category("Nectar").action(action).label(action).build())
    }
}
