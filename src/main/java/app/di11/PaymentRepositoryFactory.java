package app.di11;

import app.config2.AnalyticsTracker;
import app.config2.RemoteConfigManager;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Factory that resolves a RemoteConfigManager from its provider and passes it to the module to
 * obtain an AnalyticsTracker.
 */
public final class PaymentRepositoryFactory implements d_2<AnalyticsTracker> {
  private final AppModule module;

  private final a_2<RemoteConfigManager> provider;

  public PaymentRepositoryFactory(AppModule module, a_2<RemoteConfigManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AnalyticsTracker get() {
    return provide(module, provider);
  }

  public static PaymentRepositoryFactory create(AppModule module,
      a_2<RemoteConfigManager> provider) {
    return new PaymentRepositoryFactory(module, provider);
  }

  public static AnalyticsTracker provide(AppModule instance,
      a_2<RemoteConfigManager> provider) {
    // The dependency is fetched from the provider on each call, before the module method runs.
    return provideChecked(instance, provider.get());
  }

  public static AnalyticsTracker provideChecked(AppModule instance, RemoteConfigManager provider) {
    // A null result is rejected with the message below rather than returned.
    return g_2.c(instance.provideRemoteConfigProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
