package app.di11;

import common.RefundSeasonOptionsNavigator;
import common.TimeProvider;
import factory.DaggerFactory;
import factory.NullChecks;
import provider.DaggerProvider;

/**
 * Factory for RefundSeasonOptionsNavigator, made by AppModule.provideTimeProvider from a
 * TimeProvider.
 */
public final class PaymentFactory implements DaggerFactory<RefundSeasonOptionsNavigator> {
  private final AppModule module;

  private final DaggerProvider<TimeProvider> provider;

  public PaymentFactory(AppModule module, DaggerProvider<TimeProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RefundSeasonOptionsNavigator get() {
    return provideInstance(module, provider);
  }

  public static PaymentFactory create(AppModule module,
      DaggerProvider<TimeProvider> provider) {
    return new PaymentFactory(module, provider);
  }

  public static RefundSeasonOptionsNavigator provideInstance(AppModule module,
      DaggerProvider<TimeProvider> provider) {
    return proxyProvide(module, provider.get());
  }

  /**
   * A null result fails the check; the navigator is never null.
   */
  public static RefundSeasonOptionsNavigator proxyProvide(AppModule instance,
      TimeProvider timeProvider) {
    return NullChecks.checkNotNull(instance.provideTimeProvider(timeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
