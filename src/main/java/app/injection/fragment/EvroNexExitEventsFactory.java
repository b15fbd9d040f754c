/*
 * Exposes an EvroNexExitTracker under its EvroNexExitEvents interface. get() pulls a tracker from
 * trackerProvider, passes it to FragmentModule.provideEvroNexExitEvents, which returns it as is,
 * and then rejects a null result.
 */
package app.injection.fragment;

import app.evronex.EvroNexExitEvents;
import evronex.EvroNexExitTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies EvroNexExitEvents from the tracker by way of the module, with no caching.
 */
public final class EvroNexExitEventsFactory implements Factory<EvroNexExitEvents> {
  private final FragmentModule module;

  private final Provider<EvroNexExitTracker> trackerProvider;

  public EvroNexExitEventsFactory(FragmentModule module, Provider<EvroNexExitTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static EvroNexExitEventsFactory create(FragmentModule module,
      Provider<EvroNexExitTracker> trackerProvider) {
    return new EvroNexExitEventsFactory(module, trackerProvider);
  }

  public static EvroNexExitEvents provideInstance(FragmentModule module,
      Provider<EvroNexExitTracker> trackerProvider) {
    // The tracker is resolved before the module is called, so an exception thrown inside
    // trackerProvider surfaces here and the module method never runs.
    return provideNonNull(module, trackerProvider.get());
  }

  public static EvroNexExitEvents provideNonNull(FragmentModule module, EvroNexExitTracker tracker) {
    // The module returns its argument unchanged, so this check fails exactly when trackerProvider
    // yielded null.
    return Preconditions.checkNotNull(module.provideEvroNexExitEvents(tracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EvroNexExitEvents get() {
    return provideInstance(module, trackerProvider);
  }
}
