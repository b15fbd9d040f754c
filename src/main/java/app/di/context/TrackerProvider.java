/*
 * Factory for DisruptionView. On every get() it takes a DisruptionViewImpl from its source
 * provider and hands it to ContextModule.bindTracker, which returns it as the interface type. A
 * null result throws a NullPointerException.
 */
package app.di.context;

import app.disruption.DisruptionView;
import app.disruption.DisruptionViewImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerProvider implements Factory<DisruptionView> {
  private final ContextModule module;

  /**
   * This provider supplies the concrete implementation, and its own scoping decides whether
   * callers share an instance, since this class stores none.
   */
  private final Provider<DisruptionViewImpl> trackerSource;

  public TrackerProvider(ContextModule module, Provider<DisruptionViewImpl> trackerSource) {
    this.module = module;
    this.trackerSource = trackerSource;
  }

  @Override
  public DisruptionView get() {
    return provideTracker(module, trackerSource);
  }

  public static TrackerProvider create(ContextModule module,
      Provider<DisruptionViewImpl> trackerSource) {
    return new TrackerProvider(module, trackerSource);
  }

  public static DisruptionView provideTracker(ContextModule instance,
      Provider<DisruptionViewImpl> trackerSource) {
    return proxyBindTracker(instance, trackerSource.get());
  }

  public static DisruptionView proxyBindTracker(ContextModule instance, DisruptionViewImpl tracker) {
    return Preconditions.checkNotNull(instance.bindTracker(tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
