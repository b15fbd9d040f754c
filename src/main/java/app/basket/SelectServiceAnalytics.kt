/*
 * Turns BasketView callbacks into analytics records sent through one AnalyticsTracker. The six
 * click callbacks each build an AnalyticsEvent with fixed category, action and label strings and
 * pass it to trackEvent. trackSelectServiceEvent instead builds a ScreenViewEvent named
 * select_service and passes it to trackScreenView. Nothing is cached or shared between calls, so
 * they can come in any order.
 */
package app.basket

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent

/**
 * Each BasketView callback emits one fixed "Select Train" event, the one it is named after.
 */
class SelectServiceAnalytics(private val mAnalytics: AnalyticsTracker) : BasketView {

    /**
     * The built event goes straight to the tracker inside let and is not kept. Each call builds a
     * new event.
     */
    override fun trackServiceInfoClick() {
        AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to service info")
                .label("Button to open service info")
                .build()
                .let {
                    mAnalytics.trackEvent(it)
                }
    }

    override fun trackServiceSelected() {
        AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to service")
                .label("Selection of service")
                .build()
                .let {
                    mAnalytics.trackEvent(it)
                }
    }

    override fun trackShowLaterServicesClick() {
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
     * Uses the same "Select Train" category as the other clicks, so only the action and label
     * strings tell this tap apart from them.
     */
    override fun trackAlreadyDepartedServiceClick() {
        AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to already departed service")
                .label("Selection of already departed service")
                .build()
                .let {
                    mAnalytics.trackEvent(it)
                }
    }

    override fun trackShowEarlierServicesClick() {
        AnalyticsEvent.builder()
                .category("Select Train")
                .action("Click to show earlier services")
                .label("Selection of show earlier services")
                .build()
                .let {
                    mAnalytics.trackEvent(it)
                }
    }

    override fun trackServiceMessageClick() {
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
     * This is the one exception to the class comment: it records a screen view, with no category,
     * action or label, on the tracker's screen-view path.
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
