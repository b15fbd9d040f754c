/*
 * Static setters that each write one dependency straight into a protected field of
 * LocationSearchActivity: permissionChecker, resultsPresenter, locationPresenter,
 * preferencesManager and navigator. They must run before onCreate, which uses navigator, and
 * before setupActivityViews, which uses locationPresenter. Each call replaces any earlier value.
 */
package app.ui;

import app.navigation2.SearchContract;
import app.permissions.PermissionFlow;
import app.search.LocationSearchPresenter;
import com.selridex.app.persistence.PreferencesManager;
import location.LocationProvider;

public final class LocationSearchInjector {

    public static void setPermissionChecker(LocationSearchActivity locationSearchActivity, LocationProvider provider) {
        locationSearchActivity.permissionChecker = provider;
    }

    public static void setResultsPresenter(LocationSearchActivity awardRepo, LocationSearchPresenter provider) {
        awardRepo.resultsPresenter = provider;
    }

    public static void setLocationPresenter(LocationSearchActivity tagManager, PermissionFlow permissionFlow) {
        tagManager.locationPresenter = permissionFlow;
    }

    public static void setPreferencesManager(LocationSearchActivity abtManager, PreferencesManager preferencesManager) {
        abtManager.preferencesManager = preferencesManager;
    }

    public static void setNavigator(LocationSearchActivity view, SearchContract navigator1) {
        view.navigator = navigator1;
    }
}
