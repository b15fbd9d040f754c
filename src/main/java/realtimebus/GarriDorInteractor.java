package realtimebus;

import android.os.Bundle;
import android.view.View;

import app.realtime.bus.GarriDorView;

import com.selridex.app.model.bus.GarriDor;

import java.util.Calendar;

/**
 * What the bus stop board (garridor.GarriDorFragment) asks of its screen, in the board's own
 * terms, each mapped onto the list view's methods.
 */
public interface GarriDorInteractor extends GarriDorView {

    default void init(View view, Bundle savedInstanceState) {
        onViewCreated(view, savedInstanceState);
    }

    default void setLoading(boolean loading) {
        setSpinnerVisible(loading);
    }

    default boolean isEmpty() {
        return isListEmpty();
    }

    /** The title line under the toolbar: the stop name, or line and stop. */
    default void setTitle(String title) {
        showWarning(title);
    }

    default void showRealTime(GarriDor garriDor, boolean showAll) {
        showDepartures(garriDor, showAll);
    }

    /** The "show all" row, offered when the board is filtered to one line. */
    default void setLineActionVisible(boolean visible) {
        setShowAllVisible(visible);
    }

    /** Writes the chosen time into the leaving-time row. */
    default void setDateTime(Calendar calendar, boolean departAfter) {
        setDate(calendar, departAfter);
    }

    default void clearResults() {
        clearDepartures();
    }

    /** Opens the time picker at the chosen time; tag names the board for the picker's analytics. */
    default void showTimePicker(Calendar calendar, boolean departAfter, String tag) {
        setDateTime(calendar, departAfter, tag);
    }
}
