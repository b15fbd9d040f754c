package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import scheduling.Counter;
import app.config.DispatcherProvider;

/**
 * Factory for DispatcherProvider, built by the app module from a Counter resolved on each call.
 */
public final class ServiceFactory implements Factory<DispatcherProvider> {
  private final AppModule module;

  private final Provider<Counter> provider;

  public ServiceFactory(AppModule module, Provider<Counter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DispatcherProvider get() {
    return provide(module, provider);
  }

  public static ServiceFactory create(AppModule module, Provider<Counter> provider) {
    return new ServiceFactory(module, provider);
  }

  public static DispatcherProvider provide(AppModule instance, Provider<Counter> provider) {
    return provideChecked(instance, provider.get());
  }

  public static DispatcherProvider provideChecked(AppModule instance, Counter provider) {
    // A null from provideDispatcherProvider is rejected with the message below.
    return Preconditions.checkNotNull(instance.provideDispatcherProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
