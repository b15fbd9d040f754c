/*
 * Reports three ticket action callbacks as analytics events, each tagged with the booking
 * reference, through a tracker that Koin injects.
 */
package app.welvidex.events

import app.analytics6.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics7.EventParameter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WelviDexEventReporter : TicketActionCallbacks, KoinComponent {

    /**
     * Koin resolves this lazily on first use, so a tracker must be registered before any callback
     * fires.
     */
    private val eventTracker by inject<AnalyticsTracker>()

    /**
     * Every event carries exactly one string parameter, under the key booking_ref.
     */
    private fun buildBookingRefParams(bookingRef: String): List<EventParameter> {
        return listOf(
            EventParameter.StringParameter("booking_ref", bookingRef),
        )
    }

    /**
     * Each callback sends a fixed event name and differs only in that name.
     */
    override fun onFirst(bookingRef: String) {
        eventTracker.logEvent(
            AnalyticsEvent(
                "failed_event",
                buildBookingRefParams(bookingRef),
            ),
        )
    }

    override fun onSecond(bookingRef: String) {
        eventTracker.logEvent(
            AnalyticsEvent(
                "retry_failed_event",
                buildBookingRefParams(bookingRef),
            ),
        )
    }

    override fun onThird(bookingRef: String) {
        eventTracker.logEvent(
            AnalyticsEvent(
                "retry_success_event",
                buildBookingRefParams(bookingRef),
            ),
        )
    }
}
