/*
 * Calls a presenter makes on the real-time rail screen: refresh, loading and empty states,
 * filter-button label and enablement, tabbed or departures-only layout, and arrivals or departures
 * data.
 */
package app.realtime.rail;

import app.favourites2.ScheduleView;
import com.selridex.app.model.train.TrainDepartures;

public interface RealTimeScreenView extends ScheduleView {

    void startRefresh();

    void stopRefresh();

    void showFilterByStationLabel();

    void showAllStationsLabel();

    void setUnfilteredEnabled(boolean enabled);

    void showTabbedView();

    void showDeparturesView();

    void clearDisplay();

    void showLoadingState();

    void showEmptyState();

    void setArrivalsData(TrainDepartures data);

    void setDeparturesData(TrainDepartures data);

}
