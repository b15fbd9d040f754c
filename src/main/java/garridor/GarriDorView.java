/*
 * Callbacks a bus departure board implements: stop-code resolution, loading, live, empty and error
 * results, a tapped row, and opening the route map.
 */
package garridor;

import app.favourites.FavouriteStateView;
import app.realtime.bus.ListItem;

import com.selridex.app.model.bus.BusCode;
import com.selridex.app.model.bus.GarriDor;

public interface GarriDorView extends FavouriteStateView {
    void onBusCodeResolved(BusCode busCode);

    void openRouteMap();

    void showLoading();

    void showRealTime(GarriDor garriDor);

    void showRealTimeData(ListItem listItem);

    void showRealTimeEmpty();

    void showRealTimeError(Throwable throwable);

    void showError(Throwable throwable);
}
