/*
 * Injection entry point that fills a SavedPlacesActivity's dependencies.
 */
package soldalix;

import com.selridex.main.tabs.plan.savedplaces.controller.SavedPlacesActivity;

public interface SavedPlacesActivityInjector {
    void inject(SavedPlacesActivity activity);
}
