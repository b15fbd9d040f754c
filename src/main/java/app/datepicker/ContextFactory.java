/*
 * Factory that produces the module's Context on each get() call. It goes through two static
 * helpers, so the module's result is null-checked before it is returned.
 */
package app.datepicker;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The module is asked again on every call and nothing is cached, so the result follows the
    // host's current activity.
    return provideContext(module);
  }

  public static ContextFactory create(ActivityModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(ActivityModule instance) {
    return provideNonNullContext(instance);
  }

  public static Context provideNonNullContext(ActivityModule instance) {
    // Throws a NullPointerException with this message when the host has no activity.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
