package app.basket

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent

/**
 * Each BasketView callback is repurposed to emit one fixed "Select Train" event; the event text,
 * not the method name, gives the user action tracked.
 */
class SelectServiceAnalytics(private val mAnalytics: AnalyticsTracker) : BasketView {

    /**
     * Sends the service info click event.
     */
    override fun showProgress() {
        AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to service info")
                .label("Button to open service info")
                .build()
                .let {
                    mAnalytics.trackEvent(it)
                }
    }

    /**
     * Sends the service selection event.
     */
    override fun hideProgress() {
        AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to service")
                .label("Selection of service")
                .build()
                .let {
                    mAnalytics.trackEvent(it)
                }
    }

    /**
     * Sends the show later services event.
     */
    override fun showFareList() {
        AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to show later services")
                .label("Selection of show later services")
                .build()
                .let {
                    mAnalytics.trackEvent(it)
                }
    }

    /**
     * Sends the already departed service event.
     */
    override fun showBasketEmpty() {
        AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to already departed service")
                .label("Selection of already departed service")
                .build()
                .let {
                    mAnalytics.trackEvent(it)
                }
    }

    /**
     * Sends the show earlier services event.
     */
    override fun showPaymentOptions() {
        AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to show earlier services")
                .label("Selection of show earlier services")
                .build()
                .let {
                    mAnalytics.trackEvent(it)
                }
    }

    /**
     * Sends the service message event.
     */
    override fun showError() {
        AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to service message")
                .label("Selection of service message")
                .build()
                .let {
                    mAnalytics.trackEvent(it)
                }
    }

    /**
     * Records a screen view instead of an event.
     */
    override fun trackSelectServiceEvent() {
        ScreenViewEvent.builder()
                .screenName("select_service")
                .build()
                .let {
                    mAnalytics.trackScreenView(it)
                }
    }
}
