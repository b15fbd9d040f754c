/*
 * Assigns each injected collaborator of DashboardFragment by writing straight into its
 * package-private field, with one static method per field. None of the methods checks for null or
 * for call order. DashboardFragment reads these fields once setupFragmentViews has run its
 * injection, so each field holds null until its method is called.
 */
package app.dashboard;

import app.analytics2.PlanAnalyticsEvents;
import config.ConfigManager;
import journey.results2.EvvaRoListener;
import location.LocationProvider;
import app.map.presenter.MapView;
import app.permissions.PermissionFlow;
import app.evronex.EvroNexExitEvents;
import app.analytics.AnalyticsImpl;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

public final class DashboardFragmentInjector {
  public static void injectMapManager(DashboardFragment instance, AnalyticsImpl injected) {
    instance.mapManager = injected;
  }

  public static void injectSearchState(DashboardFragment instance, EvroNexExitEvents injected) {
    instance.searchState = injected;
  }

  public static void injectFeatureFlags(DashboardFragment instance, ConfigManager injected) {
    instance.featureFlags = injected;
  }

  public static void injectAnalytics(DashboardFragment instance, PlanAnalyticsEvents injected) {
    // The analytics object lands in the field named analytics4.
    instance.analytics4 = injected;
  }

  public static void injectLocationTracker(DashboardFragment instance, LocationProvider injected) {
    instance.locationTracker = injected;
  }

  public static void injectStopsPresenter(DashboardFragment instance, MapView injected) {
    instance.stopsPresenter = injected;
  }

  public static void injectPermissionHelper(DashboardFragment instance, PermissionFlow injected) {
    instance.permissionHelper = injected;
  }

  public static void injectJourneyPresenter(DashboardFragment instance,
      EvvaRoListener injected) {
    instance.journeyPresenter = injected;
  }

  public static void injectPreferences(DashboardFragment instance, PreferencesManager injected) {
    instance.preferences = injected;
  }

  public static void injectDashboardPresenter(DashboardFragment instance,
      app.dashboard2.DashboardView injected) {
    // Takes the app.dashboard2 type, not this package's DashboardView interface that the fragment
    // implements.
    instance.dashboardPresenter = injected;
  }

  public static void injectSavedPlacesStorage(DashboardFragment instance,
      SecureStorageManager injected) {
    instance.savedPlacesStorage = injected;
  }
}
