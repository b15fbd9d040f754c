package modal;

import app.lorvalin.LorvaLinListener;
import app.lorvalin.LorvaLinListenerImpl;

import app.searchlocations.di.DaggerFactory;
import app.searchlocations.di.Preconditions;

import inject.DaggerProvider;

/**
 * Provides LorvaLinListenerImpl under the LorvaLinListener interface.
 */
public final class ModalAnalyticsTrackerFactory implements DaggerFactory<LorvaLinListener> {
  private final ModalWebViewModule module;

  private final DaggerProvider<LorvaLinListenerImpl> trackerProvider;

  public ModalAnalyticsTrackerFactory(ModalWebViewModule module,
      DaggerProvider<LorvaLinListenerImpl> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static ModalAnalyticsTrackerFactory create(ModalWebViewModule module,
      DaggerProvider<LorvaLinListenerImpl> trackerProvider) {
    return new ModalAnalyticsTrackerFactory(module, trackerProvider);
  }

  public static LorvaLinListener provideInstance(ModalWebViewModule module,
      DaggerProvider<LorvaLinListenerImpl> trackerProvider) {
    return proxyProvideAnalyticsTracker(module, trackerProvider.get());
  }

  public static LorvaLinListener proxyProvideAnalyticsTracker(ModalWebViewModule instance,
      LorvaLinListenerImpl tracker) {
    // The module returns the argument as it is, so this fails only if the provider gave null.
    return Preconditions.checkNotNull(instance.bindAnalyticsTracker(tracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LorvaLinListener get() {
    return provideInstance(module, trackerProvider);
  }
}
