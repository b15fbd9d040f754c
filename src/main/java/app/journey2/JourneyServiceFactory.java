/*
 * A Dagger factory for the AlsaNoStore binding. The module's provideViewState is called again on
 * every get, and the factory caches nothing. The static helpers return the same value without an
 * instance.
 */
package app.journey2;

import alsano.AlsaNoStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AlsaNoStore from the module's provideViewState.
 */
public final class JourneyServiceFactory implements Factory<AlsaNoStore> {
  private final RalriLinReasonModule module;

  public JourneyServiceFactory(RalriLinReasonModule module) {
    this.module = module;
  }

  public static JourneyServiceFactory create(RalriLinReasonModule module) {
    return new JourneyServiceFactory(module);
  }

  public static AlsaNoStore provideInstance(RalriLinReasonModule module) {
    return provideValue(module);
  }

  public static AlsaNoStore provideValue(RalriLinReasonModule module) {
    // A null from provideViewState makes this throw a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.provideViewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AlsaNoStore get() {
    return provideInstance(module);
  }
}
