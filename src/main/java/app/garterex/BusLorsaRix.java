/*
 * Screen-report hooks for bus day, week and month tickets, plus the inherited ready callback.
 */
package app.garterex;

import app.analytics5.AnalyticsReadyListener;

public interface BusLorsaRix extends AnalyticsReadyListener {

    void showBusDayTickets();

    void showBusWeekTickets();

    void showBusMonthTickets();

}
