/*
 * Declares one method that injects a SearchPlacesActivity's dependencies.
 */
package app.searchplaces.di;

import com.selridex.main.tabs.plan.searchplaces.controller.SearchPlacesActivity;

public interface SearchPlacesComponent {
    void inject(SearchPlacesActivity searchPlacesActivity);
}
