/*
 * Operations a presenter calls to update the settings screen, plus the view lifecycle callbacks it
 * inherits.
 */
package app.ui.settings;

import com.selridex.app.model.regions.Region;

import app.navigation2.ViewLifecycle;

public interface SettingsView extends ViewLifecycle {

    void showNavigationIcon();

    void setRadius(int radius);

    void showRegion(Region region);

    void showVersion(String versionName);

    void setTitle(String title);
}
