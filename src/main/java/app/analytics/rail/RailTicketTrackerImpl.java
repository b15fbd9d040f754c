/*
 * Maps rail ticket wallet actions to analytics. The event methods build an AnalyticsEvent under
 * category Rail Tickets, and the screen methods build a ScreenViewEvent with a fixed name. Each
 * result goes at once to the final AnalyticsTracker field, and no other state is kept.
 */
package app.analytics.rail;

import app.analytics6.AnalyticsTracker;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;

public class RailTicketTrackerImpl implements RailTicketTracker {

  private final AnalyticsTracker analytics;

  public RailTicketTrackerImpl(AnalyticsTracker analyticsTracker) {
    this.analytics = analyticsTracker;
  }

  @Override
  public void trackSignInWithTickets() {
    AnalyticsEvent event = AnalyticsEvent.builder()
            .category("Rail Tickets")
            .action("Sign-in_with_tickets_in_wallet")
            .label("Button to sign in, in ticket wallet when users have tickets already in the ticket wallet")
            .build();
    analytics.trackEvent(event);
  }

  @Override
  public void trackMyTicketsSelected() {
    // Action and label carry the same text here, unlike the other events, whose labels describe
    // the button.
    analytics.trackEvent(AnalyticsEvent.builder().category("Rail Tickets").action("My Tickets selected").label("My Tickets selected").build());
  }

  @Override
  public void trackEmptyWalletScreen() {
    ScreenViewEvent screenEvent = ScreenViewEvent.builder()
            .screenName("M_tickets_rail_empty_ticket_wallet_screen")
            .build();
    analytics.trackScreen(screenEvent);
  }

  @Override
  public void trackElviRia(String type) {
    analytics.trackEvent(AnalyticsEvent.builder()
            .category("Rail Tickets")
            .action("Ticket Delivery clicked")
            .label("Ticket clicked type: " + type)
            .build());
  }

  @Override
  public void trackDashboardListScreen() {
    // Screen name logged for the wallet's ticket list; trackEmptyWalletScreen covers the empty
    // state.
    ScreenViewEvent screenEvent = ScreenViewEvent.builder()
            .screenName("M_tickets_rail_dashboard_list_tickets")
            .build();
    analytics.trackScreen(screenEvent);
  }

  @Override
  public void trackSignInEmptyWallet() {
    // Counterpart of trackSignInWithTickets for the empty wallet; the two differ only in action
    // and label text.
    AnalyticsEvent event = AnalyticsEvent.builder()
            .category("Rail Tickets")
            .action("Sign-in_empty_wallet_screen")
            .label("Button to sign in, in ticket wallet empty screen")
            .build();
    analytics.trackEvent(event);
  }
}
