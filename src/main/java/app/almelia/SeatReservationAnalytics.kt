/*
 * Turns the LorsaRixView callbacks into analytics events rather than screen updates. Each
 * overridden callback except onReady builds one event in the "Seat Reservation" category, with a
 * screen_name and an action, and hands it straight to the injected tracker. No state is kept, so
 * the callbacks can come in any order and each call sends its own event.
 */
package app.almelia

import app.analytics.event.AnalyticsEvent
import app.analytics6.AnalyticsTracker

class SeatReservationAnalytics(private val analytics: AnalyticsTracker) : LorsaRixView {

    override fun showProgress() = analytics.track(
        AnalyticsEvent.builder().category("Seat Reservation").param("screen_name", "Seat reservation").param("action", "open").build()
    )

    override fun hideProgress() = analytics.track(
        AnalyticsEvent.builder().category("Seat Reservation").param("screen_name", "seat reservation - onboarding").param("action", "viewed").build()
    )

    override fun showError() = analytics.track(
        AnalyticsEvent.builder().category("Seat Reservation").param("screen_name", "Seat reservation").param("action", "save selection attempted").build()
    )

    override fun showEmpty() = analytics.track(
        AnalyticsEvent.builder().category("Seat Reservation").param("screen_name", "Seat reservation").param("action", "save selection success").build()
    )

    override fun showMessage(message: String?) {
        // The message param is the given message capped at 100 characters; a null message is
        // sent as an empty string.
        analytics.track(
            AnalyticsEvent.builder().category("Seat Reservation").param("screen_name", "Seat reservation").param("message", (message ?: "").take(100)).param("action", "save selection failed").build()
        )
    }

    /**
     * onRetry and onRefresh both report the "cancel" action and differ only in screen_name: the
     * onboarding screen versus the main screen.
     */
    override fun onRetry() = analytics.track(
        AnalyticsEvent.builder().category("Seat Reservation").param("screen_name", "seat reservation - onboarding").param("action", "cancel").build()
    )

    override fun onRefresh() = analytics.track(
        AnalyticsEvent.builder().category("Seat Reservation").param("screen_name", "Seat reservation").param("action", "cancel").build()
    )

    /**
     * Sends no event.
     */
    override fun onReady() {

    }

    companion object
}
