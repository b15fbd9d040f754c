/*
 * Supplies DispatcherProvider by resolving a CoroutineDispatcherProvider and passing it to
 * AppModule.provideDispatcherProvider. The static provide takes the Provider and calls get() on
 * it, while provideChecked takes an already resolved instance, so code holding a dispatcher
 * provider can skip the lookup. Both paths end with a null check that throws NullPointerException
 * on a null module result.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.core.CoroutineDispatcherProvider;
import app.config.DispatcherProvider;

public final class ServiceFactory implements Factory<DispatcherProvider> {
  private final AppModule module;

  private final Provider<CoroutineDispatcherProvider> provider;

  public ServiceFactory(AppModule module, Provider<CoroutineDispatcherProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DispatcherProvider get() {
    return provide(module, provider);
  }

  public static ServiceFactory create(AppModule module, Provider<CoroutineDispatcherProvider> provider) {
    return new ServiceFactory(module, provider);
  }

  public static DispatcherProvider provide(AppModule instance, Provider<CoroutineDispatcherProvider> provider) {
    return provideChecked(instance, provider.get());
  }

  public static DispatcherProvider provideChecked(AppModule instance, CoroutineDispatcherProvider provider) {
    return Preconditions.checkNotNull(instance.provideDispatcherProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
