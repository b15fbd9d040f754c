/*
 * Declares the callbacks a route-step list raises toward its host: step details, walking
 * directions, a chosen step time, route changes and closing.
 */
package app.routedetails;

import com.selridex.app.model.TransportType;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;

import java.util.Calendar;

public interface RouteStepListener {
    void onStepDetails(Step step);

    void onRouteChanged(Route newRoute);

    void onWalkingDirections(Step step);

    void onClose();
    
    void onStepTimeSelected(Step step, TransportType stepType, Calendar calendar);
}
