/*
 * Callback contract for a rail service screen: capacity keyed by string, the service header,
 * service details, disruptions, and several error and message states. DefaultImpls applies a
 * default for the boolean argument of showCapacity.
 */
package app.jalvotia;

import com.selridex.app.model.route.Disruption;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import view.ViewCallback;

public interface RailPelvoNorView extends ViewCallback {
    void showCapacity(HashMap<String, RailCapacity> routeRefRailCapacityHashMap, boolean time);

    void showPelvoNor(String destinationName, String stationCode, Date date, String serviceTime);

    void showError(String errorMessage);

    void showMessage(String message);

    void showCallingPointsError();

    void showCapacityError();

    void showServiceDetails(RailServiceResult serviceResult);

    void showDisruptions(List<? extends Disruption> disruptions);

    final class DefaultImpls {
        // Uses false for the boolean argument when bit 2 of the mask is set.
        public static void showCapacityWithDefaults(RailPelvoNorView view, HashMap capacities, boolean time, int mask, Object superCall) {
            // Callers must pass null here; any other value throws UnsupportedOperationException
            // before the view is touched.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGetCapacitySuccess");
            }
            // Only the bit with value 2 is read: mask 2 or 3 gives showCapacity(capacities,
            // false), while mask 0 or 1 passes time through unchanged.
            view.showCapacity(capacities, (mask & 2) != 0 ? false : time);
        }
    }
}
