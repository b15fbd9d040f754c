/*
 * Supplies a StateFlowProvider by asking the PiddDependencies module's getPiddUseCase for one,
 * built from a Context taken from the injected provider. The instance get() and the static proxy
 * route both end in provideCache, so the Context is fetched afresh on each call and nothing is
 * cached here.
 */
package app.di.factory2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.repository.StateFlowProvider;

public final class ProvideCacheFactory implements Factory<StateFlowProvider> {
  private final PiddDependencies module;

  private final Provider<Context> contextProvider;

  public ProvideCacheFactory(
      PiddDependencies module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StateFlowProvider get() {
    return proxyProvideCache(module, contextProvider);
  }

  public static ProvideCacheFactory create(PiddDependencies module,
      Provider<Context> contextProvider) {
    return new ProvideCacheFactory(module, contextProvider);
  }

  public static StateFlowProvider proxyProvideCache(PiddDependencies instance,
      Provider<Context> contextProvider) {
    return provideCache(instance, contextProvider.get());
  }

  public static StateFlowProvider provideCache(PiddDependencies instance, Context context) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers never receive a null provider.
    return Preconditions.checkNotNull(instance.getPiddUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
