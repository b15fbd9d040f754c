/*
 * Factory that exposes the module's navigator binding. It resolves a DateTimePickerRouter from its
 * provider and returns it, null-checked, as a TimePickerAnalytics.
 */
package app.datepicker;

import timepicker.DateTimePickerRouter;
import timepicker.TimePickerAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigatorFactory implements Factory<TimePickerAnalytics> {
  private final ActivityModule module;

  private final Provider<DateTimePickerRouter> navigatorProvider;

  public NavigatorFactory(ActivityModule module,
      Provider<DateTimePickerRouter> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TimePickerAnalytics get() {
    // Delegates to the static helper, which resolves the provider again on every call.
    return provideNavigator(module, navigatorProvider);
  }

  public static NavigatorFactory create(ActivityModule module,
      Provider<DateTimePickerRouter> navigatorProvider) {
    return new NavigatorFactory(module, navigatorProvider);
  }

  public static TimePickerAnalytics provideNavigator(ActivityModule instance,
      Provider<DateTimePickerRouter> navigatorProvider) {
    // Splitting the lookup from the check lets callers that already hold a router skip the
    // provider.
    return provideNavigatorChecked(instance, navigatorProvider.get());
  }

  public static TimePickerAnalytics provideNavigatorChecked(ActivityModule instance,
      DateTimePickerRouter navigator) {
    // The module returns the router it is given, so a null router from the provider makes this
    // throw.
    return Preconditions.checkNotNull(instance.provideNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
