/*
 * Declares injection of dependencies into a SearchSavedPlacesActivity.
 */
package dravetra;

import com.selridex.main.tabs.plan.savedplaces.search.controller.SearchSavedPlacesActivity;

public interface SearchSavedPlacesInjector {

  void inject(SearchSavedPlacesActivity target);
}
