/*
 * Declares the display operations of a departures screen: spinner, departure list, messages,
 * show-all control and an emptiness check.
 */
package app.realtime.bus;

import com.selridex.app.model.bus.GarriDor;

import app.favourites2.ScheduleView;

public interface GarriDorView extends ScheduleView {
    void setSpinnerVisible(boolean visible);

    void showDepartures(GarriDor departures, boolean showAll);

    void clearDepartures();

    void showMessage(int messageResourceId);

    void hideMessage();

    void setShowAllVisible(boolean visible);

    boolean isListEmpty();
}
