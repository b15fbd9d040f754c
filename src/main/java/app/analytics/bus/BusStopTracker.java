/*
 * Declares the bus stop analytics calls; through AnalyticsReadyListener, implementers must also
 * supply an onReady callback.
 */
package app.analytics.bus;

import app.analytics5.AnalyticsReadyListener;

public interface BusStopTracker extends AnalyticsReadyListener {
  void trackFavouriteStop();

  void trackDeparturesBoard(boolean forAllBus);

  void trackTimeSelection(boolean leaveAt);

  void trackShowAllServices();
}
