/*
 * Operations PlanRouteFragment implements for starting route searches, showing results or errors,
 * opening the time picker and handling a chosen route.
 */
package app.plan.route;

import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.app.model.route.Route;

public interface PlanRouteView {
    void refreshRoute();
    void refreshOrRequestLocation();
    void showError(Throwable throwable);
    void showRoutes(PlanRouteResult planRouteResult);
    void showRouteResults();
    void onRouteSelected(Route route);
}
