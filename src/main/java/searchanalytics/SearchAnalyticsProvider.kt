/*
 * Turns each search-form action into one call on the injected tracker: every event method builds
 * an event with a fixed category and action and passes it to trackEvent, while onReady sends a
 * screen view instead. It keeps no state between calls, so the methods can come in any order and
 * repeated calls send repeated events.
 */
package searchanalytics

import app.analytics.event.AnalyticsEvent
import app.analytics6.AnalyticsTracker
import javax.inject.Inject

/** [SearchAnalytics] sent through the app's analytics tracker. */
class SearchAnalyticsProvider @Inject constructor(
    private val tracker: AnalyticsTracker
) : SearchAnalytics {

    /** The bus route search screen is shown (the only screen that hands this on as its analytics listener). */
    override fun onReady() {
        tracker.trackScreenView(app.analytics.event.ScreenViewEvent.builder().screenName("bus_route_search").build())
    }

    override fun trackSearch() {
        // Both bus route events share the category "Bus Route Search" and differ only in their
        // action.
        tracker.trackEvent(AnalyticsEvent.builder().category("Bus Route Search").action("Search").build())
    }

    override fun trackRouteSelected() {
        tracker.trackEvent(AnalyticsEvent.builder().category("Bus Route Search").action("Route selected").build())
    }

    override fun trackStationsSwapped() {
        tracker.trackEvent(
            AnalyticsEvent.builder()
                .category("Journey search")
                .action("Swap stations")
                .build()
        )
    }

    override fun logOriginSelected() {
        tracker.trackEvent(AnalyticsEvent.builder().category("Journey search").action("Origin selected").build())
    }

    override fun logDestinationSelected() {
        tracker.trackEvent(AnalyticsEvent.builder().category("Journey search").action("Destination selected").build())
    }

    override fun logSelectionComplete() {
        tracker.trackEvent(AnalyticsEvent.builder().category("Journey search").action("Selection complete").build())
    }

    override fun trackTicketSearch(
        origin: String,
        destination: String,
        journeyType: String,
        adults: Int,
        children: Int,
        hasBraroza: Boolean,
        promoCode: String?
    ) {
        // Only the ticket search carries a label and parameters: origin "A" and destination "B"
        // give the label "A - B", and the counts and railcard flag go as text, so 2 adults gives
        // "2" and hasBraroza gives "true" or "false". The promo code itself is never sent, only
        // whether one was given, and a null or empty code gives "none".
        tracker.trackEvent(
            AnalyticsEvent.builder()
                .category("Rail Tickets")
                .action("Ticket search")
                .label("$origin - $destination")
                .putParam("journey_type", journeyType)
                .putParam("adults", adults.toString())
                .putParam("children", children.toString())
                .putParam("railcard", hasBraroza.toString())
                .putParam("promo_code", if (promoCode.isNullOrEmpty()) "none" else "applied")
                .build()
        )
    }
}
