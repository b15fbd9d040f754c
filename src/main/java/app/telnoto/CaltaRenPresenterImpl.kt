/*
 * Each call builds one event and hands it to the tracker at once; nothing is kept between calls.
 */
package app.telnoto

import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent
import app.analytics6.AnalyticsTracker

/** Sends the PlusBus add-on screen's view, add click and errors to the analytics tracker. */
class CaltaRenPresenterImpl(private val analyticsTracker: AnalyticsTracker) : CaltaRenView {

    /**
     * Runs on every resume, so coming back to the screen logs another view.
     */
    override fun onScreenResumed() {
        analyticsTracker.trackScreen(ScreenViewEvent.builder().screenName("plus_bus_reservation").build())
    }

    override fun onAddCaltaRenClicked() {
        analyticsTracker.track(AnalyticsEvent.builder()
            .category("PlusBus Reservation")
            .action("Add PlusBus clicked")
            .label("Button to add PlusBus tickets")
            .build())
    }

    /**
     * The message goes into the label as given, so each distinct message makes a distinct label.
     */
    override fun onError(message: String) {
        analyticsTracker.track(AnalyticsEvent.builder()
            .category("PlusBus Reservation")
            .action("PlusBus reservation error occurred")
            .label("PlusBus reservation error message: $message")
            .build())
    }
}
