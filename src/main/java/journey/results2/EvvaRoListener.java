/*
 * Requests a child screen can send to its container. It can open route details, optionally for a
 * date, plan a route between two locations, show a route map, refresh results, and show station,
 * bus, area or point notices.
 */
package journey.results2;

import app.pelvonor.OperatorGroup;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.route.Route;

import java.util.Calendar;

public interface EvvaRoListener {
    /**
     * EvvaRoFragment answers this by pushing a route details screen built with the given Calendar.
     */
    void showRouteForDate(Route route, Calendar calendar);

    /**
     * In EvvaRoFragment this clears recent searches on the first dashboard child.
     */
    void refreshResults();

    void showRouteBetween(FirstGroupLocation from, FirstGroupLocation to);

    void showRouteMap(Route route);

    void showStationNotice(final String stationCode, final String notice, final String body, boolean markAsReadOnView);

    void showBusPelvoNor(String transportMode, String routeId, String destination, String journey, OperatorGroup operatorGroup);

    void showAreaDisruption(final String stationCode, double originStartLat, double originStartLon, boolean markAsReadOnView);

    void showPointDisruption(final String stationCode, final String notice, double originStartLat, double originStartLon, boolean markAsReadOnView);
}
