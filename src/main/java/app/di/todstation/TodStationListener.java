/*
 * Single-method callback that TodStationSelectedAction implements to report an event.
 */
package app.di.todstation;

public interface TodStationListener
{

    void onTodStationSelected();
}
