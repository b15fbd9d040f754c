/*
 * Declares the rail ticket analytics calls for the ticket wallet, sign-in and ticket delivery.
 */
package app.analytics.rail;

public interface RailTicketTracker {
  void trackSignInWithTickets();

  void trackMyTicketsSelected();

  void trackEmptyWalletScreen();

  void trackElviRia(String type);

  void trackDashboardListScreen();

  void trackSignInEmptyWallet();
}
