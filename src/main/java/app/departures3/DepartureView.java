/*
 * Presenter contract: poll a stop's departures or look up nearby stops, and stop both through
 * Cancelable.
 */
package app.departures3;

import api.Cancelable;

public interface DepartureView extends Cancelable {
    void showStopDepartures(String busCode, String selectedLine, String stopCode);

    void showNearbyStops(String lat, double lng, double radius, String minimiseByProximity);
}
