/*
 * Dagger factory for JourneyPlannerTracker. On each get() it pulls a JourneyPlannerTrackerImpl
 * from trackerImplProvider and passes it to FragmentModule.bindJourneyPlannerTracker. That method
 * returns the same object typed as the interface, so consumers receive the impl that the provider
 * built.
 */
package app.di.fragment5;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import journey.tracking.JourneyPlannerTracker;
import journey.tracking.JourneyPlannerTrackerImpl;

public final class JourneyPlannerTrackerProvider implements Factory<JourneyPlannerTracker> {
  private final FragmentModule module;
  private final Provider<JourneyPlannerTrackerImpl> trackerImplProvider;

  public JourneyPlannerTrackerProvider(FragmentModule module, Provider<JourneyPlannerTrackerImpl> trackerImplProvider) {
    this.module = module;
    this.trackerImplProvider = trackerImplProvider;
  }

  public static JourneyPlannerTrackerProvider create(FragmentModule fragmentModule, Provider<JourneyPlannerTrackerImpl> trackerImplProvider) {
    return new JourneyPlannerTrackerProvider(fragmentModule, trackerImplProvider);
  }

  public static JourneyPlannerTracker provideInstance(FragmentModule fragmentModule, Provider<JourneyPlannerTrackerImpl> trackerImplProvider) {
    // The impl is fetched once for each call, and its provider's binding decides whether repeated
    // calls share one tracker.
    return provide(fragmentModule, trackerImplProvider.get());
  }

  public static JourneyPlannerTracker provide(FragmentModule fragmentModule, JourneyPlannerTrackerImpl journeyPlannerTrackerImpl) {
    // The module returns its argument unchanged, so the null check fails only when
    // trackerImplProvider yields null.
    return Preconditions.checkNotNull(fragmentModule.bindJourneyPlannerTracker(journeyPlannerTrackerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JourneyPlannerTracker get() {
    return provideInstance(module, trackerImplProvider);
  }
}
