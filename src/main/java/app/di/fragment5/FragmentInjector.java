/*
 * Declares a single method that fills the dependencies of a PlanRouteFragment.
 */
package app.di.fragment5;

import app.plan.route.PlanRouteFragment;

public interface FragmentInjector {
  void inject(PlanRouteFragment planRouteFragment);
}
