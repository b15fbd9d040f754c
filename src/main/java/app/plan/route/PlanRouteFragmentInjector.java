/*
 * Static setters that assign each of PlanRouteFragment's nine injected fields from outside the
 * class, one field per method. They depend on those fields being package-visible and on sharing
 * the app.plan.route package. The calls need no particular order, but every field the fragment
 * uses must be set before its lifecycle callbacks run, or that field stays null.
 */
package app.plan.route;

import com.selridex.app.persistence.PreferencesManager;

import app.evvaro.EvvaRoView;
import app.permissions.PermissionFlow;
import app.planroute.RoutePlanPresenter;
import journey.options.RouteOptionListener;
import journey.results2.EvvaRoListener;
import journey.tracking.JourneyPlannerTracker;
import location.LocationProvider;
import app.analytics.AnalyticsImpl;

public final class PlanRouteFragmentInjector {
  public static void setAnalyticsTracker(
      PlanRouteFragment instance, AnalyticsImpl analyticsTracker) {
    // Each setter overwrites whatever the field held, so calling one after injection replaces the
    // injected value.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setRouteTracker(PlanRouteFragment instance, RouteOptionListener routeTracker) {
    instance.routeTracker = routeTracker;
  }

  public static void setLocationProvider(
      PlanRouteFragment instance, LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void setRouteService(
      PlanRouteFragment instance, RoutePlanPresenter routeService) {
    instance.routeService = routeService;
  }

  public static void setPermissionHelper(
      PlanRouteFragment instance, PermissionFlow permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void setNavigator(
      PlanRouteFragment instance, EvvaRoListener navigator) {
    instance.navigator = navigator;
  }

  public static void setPreferences(
      PlanRouteFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void setLoadingView(
      PlanRouteFragment instance, EvvaRoView loadingView) {
    instance.loadingView = loadingView;
  }

  public static void setSearchPresenter(
      PlanRouteFragment instance, JourneyPlannerTracker searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }
}
