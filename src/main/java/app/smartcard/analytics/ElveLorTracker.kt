/*
 * Reports order-smartcard screen views and button clicks to the analytics tracker, building each
 * event with its builder. Each ProgressView callback maps to one fixed event. The two click
 * callbacks share sendClickEvent, and trackScreen sends a screen view named "order_smartcard".
 */
package app.smartcard.analytics

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent

/**
 * An implementation of [ProgressView] that tracks user engagement with views.
 */
class ElveLorTracker(
        private val analytics: AnalyticsTracker
) : ProgressView {

    override fun showProgress() {
        sendClickEvent("Click to purchase different ticket", "Button to navigate to buy screen from order smartcard page")
    }

    override fun showError() {
        sendClickEvent("Click to order smartcard", "Button to navigate to order smartcard link from order smartcard page")
    }

    override fun trackScreen() =
            analytics.trackScreen(ScreenViewEvent.builder()
                    .screenName("order_smartcard")
                    .build())

    /**
     * Action and label are passed through unchanged, while the category is the same for every
     * click event sent here.
     */
    private fun sendClickEvent(action: String, label: String) =
            analytics.trackEvent(AnalyticsEvent.builder()
                    .category("Order Smartcard")
                    .action(action)
                    .label(label)
                    .build())
}
