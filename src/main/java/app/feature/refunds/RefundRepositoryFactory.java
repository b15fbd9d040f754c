/*
 * A Dagger Factory whose get() chain (provideInstance, then proxyProvide) calls
 * RefundOptionsModule.provideInitialState each time, with no caching here.
 */
package app.feature.refunds;

import alsano.AlsaNoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the initial AlsaNoStore state from the module.
 */
public final class RefundRepositoryFactory implements Factory<AlsaNoStore> {
  private final RefundOptionsModule module;

  public RefundRepositoryFactory(RefundOptionsModule module) {
    this.module = module;
  }

  @Override
  public AlsaNoStore get() {
    return provideInstance(module);
  }

  public static RefundRepositoryFactory create(RefundOptionsModule module) {
    return new RefundRepositoryFactory(module);
  }

  public static AlsaNoStore provideInstance(RefundOptionsModule module) {
    return proxyProvide(module);
  }

  public static AlsaNoStore proxyProvide(RefundOptionsModule instance) {
    // A null state from the module throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideInitialState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
