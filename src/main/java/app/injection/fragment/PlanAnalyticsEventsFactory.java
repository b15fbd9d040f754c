/*
 * Supplies PlanAnalyticsEvents by resolving a PlanAnalyticsTracker and returning it through
 * FragmentModule.providePlanAnalyticsEvents, which performs no conversion. Every get() calls
 * trackerProvider.get() anew and null-checks the result. The factory keeps no state beyond the
 * module and provider it was built with.
 */
package app.injection.fragment;

import app.analytics2.PlanAnalyticsEvents;
import app.analytics2.PlanAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlanAnalyticsEventsFactory implements Factory<PlanAnalyticsEvents> {
  private final FragmentModule module;

  private final Provider<PlanAnalyticsTracker> trackerProvider;

  public PlanAnalyticsEventsFactory(FragmentModule module, Provider<PlanAnalyticsTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static PlanAnalyticsEventsFactory create(FragmentModule module,
      Provider<PlanAnalyticsTracker> trackerProvider) {
    return new PlanAnalyticsEventsFactory(module, trackerProvider);
  }

  /**
   * Static counterpart of get() for callers holding only the module and the provider; the tracker
   * is resolved before the module method runs.
   */
  public static PlanAnalyticsEvents provideInstance(FragmentModule module,
      Provider<PlanAnalyticsTracker> trackerProvider) {
    return provideNonNull(module, trackerProvider.get());
  }

  public static PlanAnalyticsEvents provideNonNull(FragmentModule module,
      PlanAnalyticsTracker tracker) {
    return Preconditions.checkNotNull(module.providePlanAnalyticsEvents(tracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlanAnalyticsEvents get() {
    return provideInstance(module, trackerProvider);
  }
}
