/*
 * View contract for setting and animating the journey's station fields.
 */
package app.journey.stations;

import app.navigation2.ViewLifecycle;

public interface StationsView extends ViewLifecycle {

    void showToStation(String toStation);

    void animateSwitch();

    void showFromStation(String fromStation);
}
