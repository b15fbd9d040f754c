/*
 * Dagger factory for DisruptionView: each get takes a DisruptionViewImpl from pageProvider and
 * passes it through ActivityModule.bindPresenter, which returns the same object under its
 * interface. proxyBooking resolves the provider, and provideBooking takes an instance that is
 * already built and applies the null check.
 */
package app.di.activity2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.disruption2.DisruptionView;
import app.disruption2.DisruptionViewImpl;
import javax.inject.Provider;

public final class BookingPresenterProvider implements Factory<DisruptionView> {
  private final ActivityModule module;
  private final Provider<DisruptionViewImpl> pageProvider;
  public BookingPresenterProvider(ActivityModule module,
      Provider<DisruptionViewImpl> pageProvider) {
    this.module = module;
    this.pageProvider = pageProvider;
  }
  public static BookingPresenterProvider create(ActivityModule module,
      Provider<DisruptionViewImpl> pageProvider) {
    return new BookingPresenterProvider(module, pageProvider);
  }
  public static DisruptionView proxyBooking(ActivityModule instance,
      Provider<DisruptionViewImpl> pageProvider) {
    // pageProvider.get runs on every request, so whether callers share one DisruptionViewImpl
    // depends on that provider.
    return provideBooking(instance, pageProvider.get());
  }
  public static DisruptionView provideBooking(ActivityModule module,
      DisruptionViewImpl booking) {
    return Preconditions.checkNotNull(module.bindPresenter(booking), "Cannot return null from a non-@Nullable @Provides method");
  }
  @Override
  public DisruptionView get() {
    return proxyBooking(module, pageProvider);
  }
}
