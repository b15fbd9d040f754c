/*
 * Dagger factory that builds a new BookingReferenceNavigator on each get(), passing it the
 * AnalyticsTracker obtained from the provider at that call.
 */
package booking.reference;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics6.AnalyticsTracker;

public final class BookingReferenceNavigator_Factory implements Factory<BookingReferenceNavigator> {
  private final Provider<AnalyticsTracker> navigatorProvider;

  public BookingReferenceNavigator_Factory(Provider<AnalyticsTracker> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static BookingReferenceNavigator_Factory create(
      Provider<AnalyticsTracker> navigatorProvider) {
    return new BookingReferenceNavigator_Factory(navigatorProvider);
  }

  /**
   * Takes the provider rather than the tracker and calls get() on it exactly once.
   */
  public static BookingReferenceNavigator newInstance(Provider<AnalyticsTracker> navigatorProvider) {
    return new BookingReferenceNavigator(navigatorProvider.get());
  }

  @Override
  public BookingReferenceNavigator get() {
    return newInstance(navigatorProvider);
  }
}
