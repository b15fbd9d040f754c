/*
 * Exposes a RailCapacityPresenter as JourneyStore by passing each presenter from the provider
 * through the module's bindJourneyStore and null-checking what comes back.
 */
package app.di14;

import app.journey.JourneyStore;
import app.journey.RailCapacityPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JourneyStoreFactory implements Factory<JourneyStore> {
  private final FragmentModule module;

  /**
   * Each get() calls this provider once, and no instance is cached here.
   */
  private final Provider<RailCapacityPresenter> screenProvider;

  public JourneyStoreFactory(FragmentModule module,
      Provider<RailCapacityPresenter> screenProvider) {
    this.module = module;
    this.screenProvider = screenProvider;
  }

  public static JourneyStoreFactory create(FragmentModule module,
      Provider<RailCapacityPresenter> screenProvider) {
    return new JourneyStoreFactory(module, screenProvider);
  }

  public static JourneyStore proxyProvideJourneyStore(FragmentModule instance,
      RailCapacityPresenter screen) {
    // The binding returns the presenter as it is, so a NullPointerException with this message
    // means the provider returned null.
    return Preconditions.checkNotNull(instance.bindJourneyStore(screen), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public JourneyStore get() {
    return provideInstance(module, screenProvider);
  }

  public static JourneyStore provideInstance(FragmentModule instance,
      Provider<RailCapacityPresenter> screenProvider) {
    return proxyProvideJourneyStore(instance, screenProvider.get());
  }
}
