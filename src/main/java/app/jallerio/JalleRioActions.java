package app.jallerio;

import app.analytics5.AnalyticsReadyListener;

/**
 * Train-select analytics calls; trackScreen comes from the inherited listener.
 */
public interface JalleRioActions extends AnalyticsReadyListener {
  void trackSingleTicketDetails();

  void trackMoreSingleTicketOptions();

  void trackBasketError();

  void trackDoubleSingleTicket();

  void trackDoubleSingleTicketDetails();

  void trackSingleTicket();
}
