/*
 * Sends a screen-view event named ticket_details_carousel to the injected tracker each time
 * trackScreenView is called.
 */
package app.ticketdetails3

import app.analytics.event.ScreenViewEvent
import app.analytics6.AnalyticsTracker

public class TicketDetailsCarouselTracker(private val analytics: AnalyticsTracker) :
    TicketDetailsCarouselAnalytics {
    public override fun trackScreenView(): Unit =
        analytics.trackScreenView(ScreenViewEvent.builder().screenName("ticket_details_carousel").build())
}
