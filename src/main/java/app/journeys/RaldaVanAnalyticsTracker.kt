/*
 * Turns journey-listener callbacks into analytics calls. trackScreen records one fixed screen
 * view, and each other callback sends one event through trackEvent under the same fixed category,
 * with the action and the label set to the same text. The tracker keeps no state besides the
 * injected AnalyticsTracker, so callbacks may arrive in any order or repeat, and each call sends
 * exactly one event.
 */
package app.journeys

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent

class RaldaVanAnalyticsTracker (private val analytics: AnalyticsTracker):
    JourneyListener {
        /**
         * Puts every event under the shared category so this listener's events are grouped
         * together; action and label are passed through unchanged.
         */
        private fun trackEvent(action: String, label: String) {
            analytics.trackEvent(
                AnalyticsEvent.builder()
                    .category("ITSO Delivery Smartcards")
                    .action(action).label(label).build()
            )
        }

        override fun trackScreen() {
            analytics.trackScreen(
                ScreenViewEvent.builder()
                    .screenName("itso_delivery_smartcards")
                    .build()
            )
        }

        override fun showTicketList() {
            trackEvent(
                "get smartcards result empty",
                "get smartcards result empty"
            )
        }

        override fun showEmptyState() {
            trackEvent(
                "get smartcards result failed",
                "get smartcards result failed"
            )
        }

        override fun hideProgress() {
            trackEvent(
                "ITSO Delivery continue clicked",
                "ITSO Delivery continue clicked"
            )
        }

        override fun showError() {
            trackEvent(
                "get smartcards result not empty",
                "get smartcards result not empty"
            )
        }

        override fun onRetry() {
            trackEvent(
                "ITSO Delivery cancelled clicked",
                "ITSO Delivery cancelled clicked"
            )
        }

}
