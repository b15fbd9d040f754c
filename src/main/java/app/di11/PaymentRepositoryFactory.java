package app.di11;

import app.analytics6.AnalyticsTracker;
import app.config2.RemoteConfigManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that resolves a RemoteConfigManager from its provider and passes it to the module to
 * obtain an AnalyticsTracker.
 */
public final class PaymentRepositoryFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<RemoteConfigManager> provider;

  public PaymentRepositoryFactory(AppModule module, Provider<RemoteConfigManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AnalyticsTracker get() {
    return provide(module, provider);
  }

  public static PaymentRepositoryFactory create(AppModule module,
      Provider<RemoteConfigManager> provider) {
    return new PaymentRepositoryFactory(module, provider);
  }

  public static AnalyticsTracker provide(AppModule instance,
      Provider<RemoteConfigManager> provider) {
    // The dependency is fetched from the provider on each call, before the module method runs.
    return provideChecked(instance, provider.get());
  }

  public static AnalyticsTracker provideChecked(AppModule instance, RemoteConfigManager provider) {
    // A null result is rejected with the message below rather than returned.
    return Preconditions.checkNotNull(instance.provideRemoteConfigProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
