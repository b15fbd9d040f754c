/*
 * Dagger factory for the LorvaLinListener binding. get hands the stored module and provider to
 * provideInstance, which pulls an implementation from the provider on each call and passes it to
 * proxyProvideAnalyticsTracker. There the module's bindAnalyticsTracker returns the same object
 * typed as the interface, and a null result throws.
 */
package modal;

import app.lorvalin.LorvaLinListener;
import app.lorvalin.LorvaLinListenerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides LorvaLinListenerImpl under the LorvaLinListener interface.
 */
public final class ModalAnalyticsTrackerFactory implements Factory<LorvaLinListener> {
  private final ModalWebViewModule module;

  /**
   * Supplies the implementation and is queried anew on every get, so whether instances are reused
   * depends on its own scoping.
   */
  private final Provider<LorvaLinListenerImpl> trackerProvider;

  public ModalAnalyticsTrackerFactory(ModalWebViewModule module,
      Provider<LorvaLinListenerImpl> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static ModalAnalyticsTrackerFactory create(ModalWebViewModule module,
      Provider<LorvaLinListenerImpl> trackerProvider) {
    return new ModalAnalyticsTrackerFactory(module, trackerProvider);
  }

  public static LorvaLinListener provideInstance(ModalWebViewModule module,
      Provider<LorvaLinListenerImpl> trackerProvider) {
    return proxyProvideAnalyticsTracker(module, trackerProvider.get());
  }

  public static LorvaLinListener proxyProvideAnalyticsTracker(ModalWebViewModule instance,
      LorvaLinListenerImpl tracker) {
    return Preconditions.checkNotNull(instance.bindAnalyticsTracker(tracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LorvaLinListener get() {
    return provideInstance(module, trackerProvider);
  }
}
