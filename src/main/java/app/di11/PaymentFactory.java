/*
 * Dagger factory whose input and output are both DateTimeUtils. The provided instance is passed
 * through AppModule.provideTimeProvider, and whatever that returns becomes the factory's result,
 * provided it is non-null.
 */
package app.di11;

import datetime.DateTimeUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentFactory implements Factory<DateTimeUtils> {
  private final AppModule module;

  /**
   * Supplies the DateTimeUtils handed to provideTimeProvider; it is read again on each get().
   */
  private final Provider<DateTimeUtils> provider;

  public PaymentFactory(AppModule module, Provider<DateTimeUtils> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DateTimeUtils get() {
    return provideInstance(module, provider);
  }

  public static PaymentFactory create(AppModule module,
      Provider<DateTimeUtils> provider) {
    return new PaymentFactory(module, provider);
  }

  public static DateTimeUtils provideInstance(AppModule module,
      Provider<DateTimeUtils> provider) {
    return proxyProvide(module, provider.get());
  }

  public static DateTimeUtils proxyProvide(AppModule instance,
      DateTimeUtils timeProvider) {
    return Preconditions.checkNotNull(instance.provideTimeProvider(timeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
