/*
 * Declares member injection into SearchLocationsActivity for the search-locations dependency
 * graph.
 */
package app.searchlocations.di;

import com.selridex.main.tabs.plan.searchlocations.controller.SearchLocationsActivity;

public interface SearchLocationsComponent {
	void inject(SearchLocationsActivity activity);
}
