/*
 * Contract between the route-results presenter and its screen: lifecycle from ViewLifecycle, plus
 * calls for routes, loading, errors, the time label and the date-time picker.
 */
package app.evvaro;

import com.selridex.app.model.route.Route;

import java.util.Calendar;
import java.util.List;

import app.navigation2.ViewLifecycle;

public interface EvvaRoView extends ViewLifecycle {
    void showLocationDisabled();

    void showPermissionDenied();

    void showLoading();

    boolean isEmpty();

    void showRoutes(List<Route> routeList);

    void showError();

    void hideMessage();

    void clearRoutes();

    void updateTime(Calendar time, boolean isLeaveAt);

    void showDateTimePicker(String title, Calendar time, boolean isLeaveAt);

    void hideLoading();
}
