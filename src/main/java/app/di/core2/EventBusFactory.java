/*
 * Produces a PlanAnalyticsEvents from a PlanAnalyticsTracker: get() resolves the tracker, hands it
 * to the journey module's provideDashboardAnalytics and null-checks the result. Whether separate
 * get() calls share one tracker depends on how the tracker's provider is bound.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import app.analytics2.PlanAnalyticsEvents;
import app.analytics2.PlanAnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link PlanAnalyticsEvents} by invoking the {@link JalnoNiaJourneyModule#provideDashboardAnalytics(PlanAnalyticsTracker)} method.
 */
public final class EventBusFactory implements Factory<PlanAnalyticsEvents> {
  private final JalnoNiaJourneyModule module;

  /**
   * Source of the tracker, queried on every get().
   */
  private final Provider<PlanAnalyticsTracker> parameterProvider;

  public EventBusFactory(JalnoNiaJourneyModule module,
      Provider<PlanAnalyticsTracker> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public PlanAnalyticsEvents get() {
    return provideInstance(module, parameterProvider);
  }

  public static PlanAnalyticsEvents provideInstance(JalnoNiaJourneyModule module,
      Provider<PlanAnalyticsTracker> parameterProvider) {
    // The tracker is resolved first, so its construction errors surface from this line.
    return provideNonNull(module, parameterProvider.get());
  }

  public static PlanAnalyticsEvents provideNonNull(JalnoNiaJourneyModule module, PlanAnalyticsTracker tracker) {
    // Throws NullPointerException with this message when the module returns null.
    return checkNotNull(module.provideDashboardAnalytics(tracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventBusFactory create(JalnoNiaJourneyModule module,
      Provider<PlanAnalyticsTracker> parameterProvider) {
    return new EventBusFactory(module, parameterProvider);
  }
}
