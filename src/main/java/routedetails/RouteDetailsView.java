/*
 * Declares the operations a route details screen offers: location permission checks, directions,
 * ticket actions, loaded results, journey planner and live-times requests, disruptions, errors and
 * route line drawing.
 */
package routedetails;

import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.RouteDetailsResult;
import com.selridex.app.model.route.Step;

import java.util.Calendar;

public interface RouteDetailsView {
    void checkLocationPermission();

    void openDirections(Step step);

    void openTicketPurchase();

    void onRouteDetailsLoaded(RouteDetailsResult routeDetailsResult);

    void onStepTicketClick(Step step);

    /**
     * dateTime may be null; the fragment then uses another time source or falls back to an untimed
     * request.
     */
    void openJourneyPlanner(String startName, String startAddress, double startLatitude, double startLongitude, String endName, double endLatitude, double endLongitude, String operatorCode, Calendar dateTime);

    void showDisruptions(Route route);

    void showError(Throwable throwable);

    void showRouteLines();

    /**
     * isTrain is passed through to the navigator unchanged.
     */
    void openLiveTimes(String startName, String startAddress, double startLatitude, double startLongitude, String endName, double endLatitude, double endLongitude, boolean isTrain);
}
