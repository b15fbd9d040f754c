/*
 * Records a screen view for a rail ticket-details screen, choosing the screen name by ticket type.
 * openTicketDetails maps the given type through Ticket.TicketType.init, builds one event for the
 * matched case and then sends it to the tracker from the constructor.
 */
package tickets.rail.ticketdetails;

import app.analytics.event.ScreenViewEvent;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import app.analytics6.AnalyticsTracker;

public class TicketDetailsNavigatorImpl implements TicketDetailsNavigator {

    private AnalyticsTracker tracker;

    public TicketDetailsNavigatorImpl(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void openTicketDetails(Ticket.TicketType type) {

        ScreenViewEvent event;

        // The switch runs on the value returned by init, not on the raw argument, so the cases
        // match whatever init maps the argument to.
        switch (Ticket.TicketType.init(type)) {
            case ADVANCE:
                event = ScreenViewEvent
                        .builder()
                        .screenName("M_tickets_rail_advance_ticket_details")
                        .build();
                break;
            case SEASON:
                event = ScreenViewEvent
                        .builder()
                        .screenName("M_tickets_rail_season_ticket_details")
                        .build();
                break;
            // For example, a FLEXIBLE type sets the flexible details screen name and breaks out of
            // the switch before the tracking call.
            case FLEXIBLE:
                event = ScreenViewEvent
                        .builder()
                        .screenName("M_tickets_rail_flexible_ticket_details")
                        .build();
                break;
            // Any type other than the three named cases falls back to the same screen name as
            // FLEXIBLE, so event is always assigned before it is tracked.
            default:
                event = ScreenViewEvent
                        .builder()
                        .screenName("M_tickets_rail_flexible_ticket_details")
                        .build();

        }

        // The event is tracked exactly once per call, whichever branch set it.
        tracker.trackScreenView(event);

    }
}
