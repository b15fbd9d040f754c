/*
 * Adapts EvvaRoScreen construction to Dagger's Factory interface. create stores the five
 * providers, and get or the static provideInstance resolves each one and calls the screen's
 * constructor.
 */
package app.evvaro;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.plan.route.PlanRouteView;

import config.ConfigManager;

/**
 * Builds a new EvvaRoScreen from five providers each time get() is called; nothing is
 * cached here.
 */
public final class EvvaRoScreenFactory implements Factory<EvvaRoScreen> {
  private final Provider<PlanRouteView> presenter;

  private final Provider<RouteListAdapter> adapter;

  private final Provider<Context> context;

  private final Provider<Activity> activity;

  private final Provider<ConfigManager> featureFlags;

  public EvvaRoScreenFactory(
      Provider<PlanRouteView> presenter,
      Provider<RouteListAdapter> adapter,
      Provider<Context> context,
      Provider<Activity> activity,
      Provider<ConfigManager> featureFlags) {
    this.presenter = presenter;
    this.adapter = adapter;
    this.context = context;
    this.activity = activity;
    this.featureFlags = featureFlags;
  }

  @Override
  public EvvaRoScreen get() {
    return provideInstance(presenter, adapter, context, activity, featureFlags);
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static EvvaRoScreenFactory create(
      Provider<PlanRouteView> presenter,
      Provider<RouteListAdapter> adapter,
      Provider<Context> context,
      Provider<Activity> activity,
      Provider<ConfigManager> featureFlags) {
    return new EvvaRoScreenFactory(presenter, adapter, context, activity, featureFlags);
  }

  /**
   * Each provider is called once per screen, in the order presenter, adapter, context, activity,
   * flags. The activity provider must yield an AppCompatActivity, or the screen constructor
   * throws.
   */
  public static EvvaRoScreen provideInstance(
      Provider<PlanRouteView> presenter,
      Provider<RouteListAdapter> adapter,
      Provider<Context> context,
      Provider<Activity> activity,
      Provider<ConfigManager> featureFlags) {
    return new EvvaRoScreen(
        presenter.get(), adapter.get(), context.get(), activity.get(), featureFlags.get());
  }
}
