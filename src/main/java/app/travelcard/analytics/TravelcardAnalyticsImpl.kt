/*
 * Maps each Travelcard screen callback to one call on the injected AnalyticsTracker. A resume
 * becomes a ScreenViewEvent sent through trackScreen, while the add and an error become
 * AnalyticsEvents under one shared category sent through track. No state is kept between calls, so
 * the callbacks may arrive in any order.
 */
package app.travelcard.analytics

import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent
import app.analytics6.AnalyticsTracker

/** Sends the Travelcard screen's view, add and errors to the analytics tracker. */
class TravelcardAnalyticsImpl(private val analyticsTracker: AnalyticsTracker) : TravelcardAnalytics {

    override fun onScreenResumed() {
        analyticsTracker.trackScreen(ScreenViewEvent.builder().screenName("travelcard_reservation").build())
    }

    override fun onTravelcardAdded() {
        analyticsTracker.track(AnalyticsEvent.builder()
            .category("Travelcard Reservation")
            .action("Add Travelcard clicked")
            .label("Button to add a Travelcard")
            .build())
    }

    override fun onError(message: String) {
        analyticsTracker.track(AnalyticsEvent.builder()
            .category("Travelcard Reservation")
            .action("Travelcard reservation error occurred")
            .label("Travelcard reservation error message: $message")
            .build())
    }
}
