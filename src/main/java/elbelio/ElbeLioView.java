/*
 * View contract adding one callback that delivers the loaded recent departure boards for display.
 */
package elbelio;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

import app.navigation2.ViewLifecycle;

import java.util.List;

public interface ElbeLioView extends ViewLifecycle {
    void onTellaRixLoaded(List<RecentStationDepartureBoard> items);
}
