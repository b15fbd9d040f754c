/*
 * Supplies a Context by asking the module each time get() runs; the value is the fragment's
 * activity, null-checked before it is returned.
 */
package app.di.activity;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;

/**
 * This factory creates instances of {@link Context} by invoking the {@link ActivityModule#provideContext()} method.
 */
public final class ContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(ActivityModule module) {
    return provideNonNull(module);
  }

  public static Context provideNonNull(ActivityModule module) {
    // Before the fragment is attached the module returns null and checkNotNull throws
    // NullPointerException with this message.
    return checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextFactory create(ActivityModule module) {
    return new ContextFactory(module);
  }
}
