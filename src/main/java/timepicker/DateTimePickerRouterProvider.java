/*
 * Factory that builds a new DateTimePickerRouter on each get, fetching the AnalyticsTracker from
 * its provider at that moment rather than at construction.
 */
package timepicker;

import app.analytics6.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateTimePickerRouterProvider implements Factory<DateTimePickerRouter> {
  private final Provider<AnalyticsTracker> navigatorProvider;

  public DateTimePickerRouterProvider(Provider<AnalyticsTracker> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static DateTimePickerRouterProvider create(
      Provider<AnalyticsTracker> navigatorProvider) {
    return new DateTimePickerRouterProvider(navigatorProvider);
  }

  /**
   * Static form usable without a factory instance; get delegates here.
   */
  public static DateTimePickerRouter provide(Provider<AnalyticsTracker> navigator) {
    return new DateTimePickerRouter(navigator.get());
  }

  @Override
  public DateTimePickerRouter get() {
    return provide(navigatorProvider);
  }
}
