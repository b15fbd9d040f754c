package app.obteza;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups;

import java.util.List;

import app.tracking.AnalyticsView;

/**
 * Analytics-aware view that receives the garvoria passenger groups list to display.
 */
public interface GarvoriaPassengerGroupsView extends AnalyticsView {

    void showGarvoriaPassengerGroups(List<GarvoriaPassengerGroups> garvoriaPassengerGroups);

}
