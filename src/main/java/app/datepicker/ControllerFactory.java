/*
 * Factory that exposes the module's controller binding as a TimePickerPresentation. It takes a
 * TimePickerPresenter from the injected provider, passes it through the module, and null-checks
 * what comes back.
 */
package app.datepicker;

import app.timepicker2.TimePickerPresentation;
import app.timepicker2.TimePickerPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ControllerFactory implements Factory<TimePickerPresentation> {
  private final ActivityModule module;

  private final Provider<TimePickerPresenter> controllerProvider;

  public ControllerFactory(ActivityModule module,
      Provider<TimePickerPresenter> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public TimePickerPresentation get() {
    // The provider is queried on each get(), so any caching depends on the provider itself.
    return provideController(module, controllerProvider);
  }

  public static ControllerFactory create(ActivityModule module,
      Provider<TimePickerPresenter> controllerProvider) {
    return new ControllerFactory(module, controllerProvider);
  }

  public static TimePickerPresentation provideController(ActivityModule instance,
      Provider<TimePickerPresenter> controllerProvider) {
    // The provider is resolved here, before the module is called, so provideControllerChecked can
    // also be called directly with an instance that already exists.
    return provideControllerChecked(instance, controllerProvider.get());
  }

  public static TimePickerPresentation provideControllerChecked(ActivityModule instance,
      TimePickerPresenter controller) {
    // ActivityModule.provideController returns its argument, so this check fails only when the
    // provider supplied null.
    return Preconditions.checkNotNull(instance.provideController(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
