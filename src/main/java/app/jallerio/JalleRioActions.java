package app.jallerio;

import app.analytics5.AnalyticsReadyListener;

/**
 * Train-select analytics calls; the screen view is the inherited listener's onReady.
 */
public interface JalleRioActions extends AnalyticsReadyListener {
  void trackSingleTicketDetails();

  void trackMoreSingleTicketOptions();

  void trackBasketError();

  void trackDoubleSingleTicket();

  void trackDoubleSingleTicketDetails();

  void trackSingleTicket();
}
