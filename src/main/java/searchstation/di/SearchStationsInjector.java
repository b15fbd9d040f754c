/*
 * Component contract that fills the injected members of a SearchStationsActivity.
 */
package searchstation.di;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity;

public interface SearchStationsInjector {

    void inject(SearchStationsActivity searchStationsActivity);
}
