package app.evvaro;

import android.app.Activity;
import android.content.Context;

import d10.d_2;
import f20.a_2;

import app.plan.route.PlanRouteView;

import config.ConfigManager2;

/**
 * Builds a new EvvaRoScreen from five providers each time get() is called; nothing is
 * cached here.
 */
public final class EvvaRoScreenFactory implements d_2<EvvaRoScreen> {
  private final a_2<PlanRouteView> presenter;

  private final a_2<RouteListAdapter> adapter;

  private final a_2<Context> context;

  private final a_2<Activity> activity;

  private final a_2<ConfigManager2> featureFlags;

  public EvvaRoScreenFactory(
      a_2<PlanRouteView> presenter,
      a_2<RouteListAdapter> adapter,
      a_2<Context> context,
      a_2<Activity> activity,
      a_2<ConfigManager2> featureFlags) {
    this.presenter = presenter;
    this.adapter = adapter;
    this.context = context;
    this.activity = activity;
    this.featureFlags = featureFlags;
  }

  @Override
  public EvvaRoScreen get() {
    // Every get() makes a new screen and reads each provider again.
    return provideInstance(presenter, adapter, context, activity, featureFlags);
  }

  public static EvvaRoScreenFactory create(
      a_2<PlanRouteView> presenter,
      a_2<RouteListAdapter> adapter,
      a_2<Context> context,
      a_2<Activity> activity,
      a_2<ConfigManager2> featureFlags) {
    return new EvvaRoScreenFactory(presenter, adapter, context, activity, featureFlags);
  }

  /**
   * Calls get() on each provider in constructor order; the activity provider must yield an
   * AppCompatActivity or the screen constructor throws.
   */
  public static EvvaRoScreen provideInstance(
      a_2<PlanRouteView> presenter,
      a_2<RouteListAdapter> adapter,
      a_2<Context> context,
      a_2<Activity> activity,
      a_2<ConfigManager2> featureFlags) {
    return new EvvaRoScreen(
        presenter.get(), adapter.get(), context.get(), activity.get(), featureFlags.get());
  }
}
