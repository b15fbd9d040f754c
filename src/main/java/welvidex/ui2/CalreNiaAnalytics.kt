/*
 * Turns each callback of the WelviDexView interface into an analytics report through the injected
 * AnalyticsTracker; no screen is drawn. Each method builds one event under the category
 * "seat_picker" with a fixed "action" parameter and sends it at once, and navigateNext also sends
 * a screen view first. The class keeps no state of its own, so the callbacks can come in any order
 * and any number of times. Most events report the screen name "seat picker - change seat", and
 * showEmpty uses its own screen name.
 */
package welvidex.ui2

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent

/**
 * Tracks seat picker screen views and user actions.
 */
class CalreNiaAnalytics(
    private val analytics: AnalyticsTracker
) : WelviDexView {
    override fun showLoading() {
        val analyticsEvent =
            AnalyticsEvent.builder()
                .category("seat_picker")
                .param("screen_name", "seat picker - change seat")
                .param("action", "cancel")
                .build()
        analytics.trackEvent(analyticsEvent)
    }

    override fun showError() {
        val analyticsEvent =
            AnalyticsEvent.builder()
                .category("seat_picker")
                .param("screen_name", "seat picker - change seat")
                .param("action", "open")
                .build()
        analytics.trackEvent(analyticsEvent)
    }

    /**
     * The message is cut to its first 100 characters before it is joined to "seat features - ". A
     * null message makes the action "seat features - null", because Kotlin string joining writes
     * null as that text.
     */
    override fun showMessage(message: String?) {
        val analyticsEvent =
            AnalyticsEvent.builder()
                .category("seat_picker")
                .param("screen_name", "seat picker - change seat")
                .param(
                    "action", "seat features - " +
                            message?.take(100)

                )
                .build()
        analytics.trackEvent(analyticsEvent)
    }

    override fun hideLoading() {
        val analyticsEvent =
            AnalyticsEvent.builder()
                .category("seat_picker")
                .param("screen_name", "seat picker - change seat")
                .param("action", "save selection failed")
                .build()
        analytics.trackEvent(analyticsEvent)
    }

    /**
     * This is the only event whose screen_name is not the change seat screen. It still uses the
     * same category.
     */
    override fun showEmpty() {
        val analyticsEvent =
            AnalyticsEvent.builder()
                .category("seat_picker")
                .param("screen_name", "covid 19 notification")
                .param("action", "viewed")
                .build()
        analytics.trackEvent(analyticsEvent)
    }

    /**
     * Sends two records in order: a screen view named "seat_picker", then an "open" event. The
     * "open" event matches the one from showError.
     */
    override fun navigateNext() {
        val screenViewEvent = ScreenViewEvent.builder()
            .screenName("seat_picker")
            .build()
        analytics.trackScreenView(screenViewEvent)
        val analyticsEvent =
            AnalyticsEvent.builder()
                .category("seat_picker")
                .param("screen_name", "seat picker - change seat")
                .param("action", "open")
                .build()
        analytics.trackEvent(analyticsEvent)
    }

    /**
     * A null message becomes an empty string, so the "message" parameter is always present. It
     * holds at most 100 characters.
     */
    override fun showTitle(message: String?) {
        val analyticsEvent =
            AnalyticsEvent.builder()
                .category("seat_picker")
                .param("screen_name", "seat picker - change seat")
                .param("action", "save selection success")
                .param("message", (message ?: "").take(100))
                .build()
        analytics.trackEvent(analyticsEvent)
    }

    override fun clearSelection() {
        val analyticsEvent =
            AnalyticsEvent.builder()
                .category("seat_picker")
                .param("screen_name", "seat picker - change seat")
                .param("action", "assisted travel")
                .build()
        analytics.trackEvent(analyticsEvent)
    }

    override fun refreshJourneys() {
        val analyticsEvent =
            AnalyticsEvent.builder()
                .category("seat_picker")
                .param("screen_name", "seat picker - change seat")
                .param("action", "save selection attempted")
                .build()
        analytics.trackEvent(analyticsEvent)
    }

    companion object
}
