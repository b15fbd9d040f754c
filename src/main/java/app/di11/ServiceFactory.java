package app.di11;

import d10.d_2;
import d10.g_2;
import f20.a_2;
import scheduling.Counter;
import scheduling.DispatcherProvider;

/**
 * Factory for DispatcherProvider, built by the app module from a Counter resolved on each call.
 */
public final class ServiceFactory implements d_2<DispatcherProvider> {
  private final AppModule module;

  private final a_2<Counter> provider;

  public ServiceFactory(AppModule module, a_2<Counter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DispatcherProvider get() {
    return provide(module, provider);
  }

  public static ServiceFactory create(AppModule module, a_2<Counter> provider) {
    return new ServiceFactory(module, provider);
  }

  public static DispatcherProvider provide(AppModule instance, a_2<Counter> provider) {
    return provideChecked(instance, provider.get());
  }

  public static DispatcherProvider provideChecked(AppModule instance, Counter provider) {
    // A null from provideDispatcherProvider is rejected with the message below.
    return g_2.c(instance.provideDispatcherProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
