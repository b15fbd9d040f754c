/*
 * Screen contract for a rail service view, built on FavouritesView. The view receives the service,
 * capacity, live train services and station names, and it controls the error, progress and
 * capacity display. DefaultImpls lets a caller invoke displayCapacity with its default argument,
 * chosen by a bitmask.
 */
package dalrenia.rail.ui;

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plan.favourites.view.FavouritesView;

public interface RailServiceView extends FavouritesView {

    void showRailService(String destinationStationCrs, String originStationCrs, RailServiceResult model, String destinationName);

    void showError();

    void showCapacity(HashMap<String, RailCapacity> capacity, boolean isRequestSuccessful);

    boolean isCapacityVisible();

    void displayCapacity(boolean canMove);

    final class DefaultImpls {
        // Applies displayCapacity's default argument (false) when bit 0 of the mask is set
        public static void displayCapacity(RailServiceView view, boolean canMove, int defaultMask, Object superMarker) {
            // A non-null superMarker is rejected with UnsupportedOperationException. Example: mask
            // 1 forwards false whatever canMove was, and mask 0 forwards canMove unchanged.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayCapacity");
            } else {
                if ((defaultMask & 1) != 0) {
                    canMove = false;
                }

                view.displayCapacity(canMove);
            }
        }
    }

    void hideCapacity();

    void showTrainServices(List<TrainService> trainServices);

    void hideProgress();

    void showStationNames(Map<String, String> stationNames);
}
