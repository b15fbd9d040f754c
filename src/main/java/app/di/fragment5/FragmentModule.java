/*
 * Supplies the PlanRouteFragment graph from the one host fragment it is given at construction.
 * Some methods read from the host at call time, some return their argument under an interface
 * type, and one builds a new adapter. Each factory class in this package calls one of these
 * methods and rejects a null result, so these methods define what consumers actually receive.
 */
package app.di.fragment5;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.di11.JourneySearchFragmentModule;
import app.evvaro.EvvaRoScreen;
import app.evvaro.EvvaRoView;
import app.evvaro.RouteListAdapter;
import app.permissions.FragmentPermissionHandler;
import app.permissions.PermissionFlow;
import app.plan.route.PlanRouteFragment;
import app.plan.route.PlanRouteView;
import app.planroute.RoutePlanPresenter;
import app.planroute.RoutePlanPresenterImpl;
import journey.options.RouteOptionListener;
import journey.options.RouteOptionTracker;
import journey.results2.EvvaRoListener;
import journey.tracking.JourneyPlannerTracker;
import journey.tracking.JourneyPlannerTrackerImpl;

public class FragmentModule extends JourneySearchFragmentModule {

  private PlanRouteFragment host;

  public FragmentModule(PlanRouteFragment host) {
    // The host goes to the superclass constructor before this class keeps its own reference.
    super(host);
    this.host = host;
  }

  /**
   * Reads the activity at call time, so it is null before the fragment is attached and after it is
   * detached.
   */
  Activity activity() {
    return host.getActivity();
  }

  /**
   * Returns the handler unchanged; the method only widens its type to PermissionFlow.
   */
  PermissionFlow asAnalyticsTracker(FragmentPermissionHandler fragmentPermissionHandler) {
    return fragmentPermissionHandler;
  }

  PlanRouteView hostCallbacks() {
    return host;
  }

  Fragment getHost() {
    return host;
  }

  // The parent fragment is expected to implement EvvaRoListener
  protected EvvaRoListener parentCallbacks() {
    // getParentFragment() returns null for a top-level fragment, and the cast lets that null
    // through. A parent that is not an EvvaRoListener makes the cast throw a ClassCastException.
    return (EvvaRoListener) host.getParentFragment();
  }

  RouteOptionListener bindRouteOptionListener(RouteOptionTracker routeOptionTracker) {
    return routeOptionTracker;
  }

  RoutePlanPresenter bindRoutePlanPresenter(RoutePlanPresenterImpl routePlanPresenter) {
    return routePlanPresenter;
  }

  EvvaRoView bindEvvaRoView(EvvaRoScreen evvaRoScreen) {
    return evvaRoScreen;
  }

  JourneyPlannerTracker bindJourneyPlannerTracker(JourneyPlannerTrackerImpl trackerImpl) {
    return trackerImpl;
  }

  /**
   * Builds a new RouteListAdapter on every call; nothing here keeps or reuses it.
   */
  RouteListAdapter createRouteListAdapter() {
    return new RouteListAdapter();
  }
}
