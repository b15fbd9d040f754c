/*
 * Static setters that each assign one @Inject field of a RouteDetailsFragment, with one setter for
 * each of its eight such fields.
 */
package routedetails;

import config.ConfigManager;
import app.disruption.DisruptionView;
import app.analytics4.JourneyExitTracker;
import filter.OptionsView;
import app.permissions.PermissionFlow;

/**
 * Each setter writes the field directly, which needs package access to the fragment's fields.
 */
public final class RouteDetailsFragment_MembersInjector {
  public static void injectNavigator(RouteDetailsFragment instance,
      DisruptionView navigator) {
    instance.navigator = navigator;
  }

  public static void injectTimer(RouteDetailsFragment instance,
      JourneyExitTracker timer) {
    instance.timer = timer;
  }

  /**
   * Three distinct RouteDetailsView types from different packages appear here, so each is written
   * with its full name.
   */
  public static void injectRouteTracker(RouteDetailsFragment instance,
      app.route.presenter.RouteDetailsView routeTracker) {
    instance.routeTracker = routeTracker;
  }

  public static void injectPermissionHelper(RouteDetailsFragment instance,
      PermissionFlow permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectPresenter(RouteDetailsFragment instance,
      app.routedetails.RouteDetailsView presenter) {
    instance.presenter = presenter;
  }

  public static void injectTicketNavigator(RouteDetailsFragment instance,
      OptionsView ticketNavigator) {
    instance.ticketNavigator = ticketNavigator;
  }

  /**
   * Fills stepTracker, which the fragment also returns as its analytics listener.
   */
  public static void injectStepTracker(RouteDetailsFragment instance,
      app.routedetails.presenter.RouteDetailsView stepTracker) {
    instance.stepTracker = stepTracker;
  }

  public static void injectFeatureFlags(RouteDetailsFragment instance,
      ConfigManager featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
