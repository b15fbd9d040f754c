/*
 * Factory that gives the time picker dialog host as its TimePickerCallbacks. It reads the host
 * from the module on each get() and null-checks it.
 */
package app.datepicker;

import app.timepicker.TimePickerCallbacks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenFactory implements Factory<TimePickerCallbacks> {
  private final ActivityModule module;

  public ScreenFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TimePickerCallbacks get() {
    // Nothing is cached, so each call returns whatever host the module holds at that moment.
    return provideScreen(module);
  }

  public static ScreenFactory create(ActivityModule module) {
    return new ScreenFactory(module);
  }

  public static TimePickerCallbacks provideScreen(ActivityModule instance) {
    return provideScreenChecked(instance);
  }

  public static TimePickerCallbacks provideScreenChecked(ActivityModule instance) {
    // Throws when the module was built with a null host.
    return Preconditions.checkNotNull(instance.provideScreen(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
